/*
 * Endpoint catalogue for the backend. HOST is the API base: it is read once from the backend.host
 * system property with a fixed default, and JobApplication.onCreate hands it to HttpClient. The
 * other constants are paths under /api/ that getUrl appends to HOST, grouped under the Chinese
 * section headings; those headings do not follow path prefixes. RESOURCES and WEB_PAGE_BASE_URL
 * name a host separate from HOST's default.
 */
package com.quavalio.b.application.constant;

/**
 * 所有的请求地址
 */
public class HttpUrls {

    /**
     * host渠道
     */

    public static final String RESOURCES = "http://h5.jobapp.example/";

    /**
     * Evaluated once when the class is initialised, so backend.host must be set before HttpUrls is
     * first used; a later change has no effect. HOST has no trailing slash because every path
     * below starts with one.
     */
    public  static final String HOST = System.getProperty("backend.host", "https://api.jobapp.example");

    public  static final String WEB_PAGE_BASE_URL = "http://h5.jobapp.example/";

    public  static final String SERVER = "";


    /**
     * 添加主机地址
     *
     * @param url 地址
     * @return 合成地址
     */
    public static String getUrl(String url) {
        // Plain concatenation: getUrl(LOGIN) gives HOST followed by /api/merchant/loginOrRegister.
        // A path without a leading slash is joined straight onto the host name, and a null url
        // appends the text null.
        return HOST + url;
    }


    /**
     * --------------------  登陆注册 --------------------------
     */
    public static final String LOGIN = "/api/merchant/loginOrRegister";//登陆注册
    /**
     * SMS_CODE, CHANGE_PAY_PWD_SMS_CODE and CHANGE_TEL_SMS_CODE all end in sendSmsCode but sit
     * under /api/merchant/, /api/paypassword/ and /api/loginaccount/, so each is a separate
     * endpoint; choose by the full path.
     */
    public static final String SMS_CODE = "/api/merchant/sendSmsCode";//发送验证码
    public static final String UPLOAD_IMG = "/api/common/uploadImg";//上传图片
    public static final String IDENTIFY_ID_CARD = "/api/merchantinfo/realAuthentication";//实名认证
    public static final String MARKER_MANAGER = "/api/myCustService/findMarketManager";//我的营销经理页面
    public static final String EXCHANGE_USERID = "/api/merchant/exchangeUserId";
    public static final String CITY_LIST = "/api/busicity/findCityList";//开通城市列表
    public static final String LOGOUT = "/api/merchant/logout";//退出登录
    /**
     * Shares the /api/merchantaccount/ prefix with BALANCE_SEARCH, which is filed in a different
     * section.
     */
    public static final String WALLET_INFO = "/api/merchantaccount/findMerchantAccount";//钱包信息


    /**
     * --------------------  认证相关 ----------------------------
     */

    public static final String AUTH_LINKMAN = "/api/merchantinfo/updateContactInfo";//保存紧急联系人
    public static final String VALIDATE_IDCARD = "/api/merchantinfo/validateIdCardLaterSix";//校验身份证
    public static final String AUTH_INFO = "/api/merchantinfo/initMerchantInfo";//真实姓名初始化
    /**
     * Under /api/merchant/, unlike the other paths in this section, which use /api/merchantinfo/
     * or /api/buzzlicense/.
     */
    public static final String ALIPAY_AUTH = "/api/merchant/appAuthorize";//支付宝授权
    public static final String AUTH_LICENCE = "/api/buzzlicense/saveBuzzLicense";//保存执照
    public static final String SHOP_AUTH_FAIL_INFO = "/api/merchantinfo/promptInfo";//执照审核失败回填


    /**
     * --------------------  用户相关 ----------------------------
     */

    public static final String VERIFY_PAY_PWD = "/api/paypassword/verifyPayPassword";//验证支付密码
    public static final String SET_PAY_PWD = "/api/paypassword/setUpPayPassword";//设置支付密码
    public static final String CHANGE_PAY_PWD_SMS_CODE = "/api/paypassword/sendSmsCode";//修改支付密码手机号码
    /**
     * Same last segment, verifySmsCode, as CHANGE_TEL_VALIDATE_SMS_CODE, but under
     * /api/paypassword/ instead of /api/loginaccount/.
     */
    public static final String CHANGE_PAY_PWD_VALIDATE_SMS_CODE = "/api/paypassword/verifySmsCode";//修改支付密码验证手机随机密码
    public static final String CHANGE_PAY_PWD = "/api/paypassword/changePayPassword";//修改支付密码
    public static final String ALIPAY_ACOUNT_EDIT = "/api/loginaccount/updateAlipayAccount";//更新支付宝账号
    public static final String CHANGE_TEL_SMS_CODE = "/api/loginaccount/sendSmsCode";//更改登陆手机号
    public static final String CHANGE_TEL_VALIDATE_SMS_CODE= "/api/loginaccount/verifySmsCode";//验证登陆手机号是否可用
    public static final String CHANGE_TEL = "/api/loginaccount/replaceMobileNumber";//替换登录手机号码
    public static final String FEED_BACK = "/api/suggest/submitSuggest";//意见反馈
    public static final String VERSION_UPDATE = "/api/merchant/newVersionUpdate";//版本更新

    /**
     * --------------------  黑名单相关 ----------------------------
     */

    public static final String BLACKLIST = "/api/merchantbeeblack/findBeeByPage";//黑名单列表分页查询
    public static final String BLACKLIST_DEL = "/api/merchantbeeblack/unDefriend";//黑名单取消拉黑
    public static final String BLACKLIST_ADD = "/api/merchantbeeblack/addDefriend";//黑名单拉黑


    /**
     * --------------------  订单列表 ----------------------------
     */

    public static final String SYSTEM_GRAB_ORDER_PROMPT = "/api/home/newGrabOrderInfo";//平台抢单提示
    public static final String SCHEDULE_WAITPAY_ORDER = "/api/todolist/findPendPayOrderDetails";//订单待支付
    public static final String SCHEDULE_UPPAY_ORDER = "/api/todolist/findUnPayOrderDetails";//订单待支付
    public static final String CANCEL_ORDER = "/api/todolist/cancelOrder";//取消订单
    public static final String CANCEL_ORDER_UNPAY = "/api/todolist/pendPayFrontCancel";//待支付订单取消
    public static final String CANCEL_REASON_LIST = "/api/todolist/reasonList";//获取取消原因
    public static final String PAY_BALANCE = "/api/billing/confirmPay";//余额支付
    public static final String PAY_ALIPAY = "/api/billing/payOrder";//支付宝
    public static final String SINGLE_CONFIRM_INFO = "/api/todolist/singleConfirmDetails";//单确认详情
    public static final String FAST_APPRAISE_INFO = "/api/todolist/quickEvaluatDetails";//快速评论详情
    public static final String FAST_CONFIRM_INFO = "/api/todolist/quickConfirmDetails";//快速确认详情
    public static final String FAST_APPRAISE = "/api/todolist/orderEvaluat";//快速评论
    public static final String FAST_CONFIRM = "/api/todolist/orderConfirm";//快速确认
    public static final String ORDER_APPRAISE_LIST = "/api/todolist/findMyOrderEvaluat";//我的评论列表
    /**
     * Filed in this order section but lives under /api/merchant/balance/ with BALANCE_LIST and
     * BALANCE_RECHARGE.
     */
    public static final String BALANCE_WITHDRAW = "/api/merchant/balance/mentionBalance";//余额提现


    /**
     * --------------------  新首页相关 ----------------------------
     */

    public static final String PUBLISH_ORDER = "/api/billing/billOrder";//发布订单


    /**
     * --------------------  订单列表 ----------------------------
     */

    public static final String SCHEDULE_LIST = "/api/todolist/findOrderByPage";//订单待办
    public static final String MONTH_STATISTICS = "/api/home/monthEmployment";//订单本月工作统计
    public static final String ORDER_INFO = "/api/todolist/findOrderDetails";//订单详情，未分配C端
    public static final String BEE_INFO = "/api/todolist/findBeeDetails";//C端详情
    public static final String BEE_INFO_APPRAISE = "/api/todolist/findBeeComment";//评论详情
    public static final String SIGN_LIST_BEES = "/api/todolist/signBillBeeList";//签到蜜蜂数量及基本信息
    public static final String SIGN_LIST_DETAIL = "/api/todolist/findBeeSignBillList";//签到列表信息
    public static final String PUBLISH_ORDER_CONFIRM = "/api/billing/confirmOrder";//发布订单确认
    public static final String REWARD_PAY = "/api/todolist/rewardBee";//打赏余额支付
    public static final String ALIPAY_REWARD = "/api/todolist/aliPayRewardBee";//打赏支付宝支付
    public static final String WHOLE_ORDER = "/api/allorders/findOrderByPage";//订单全部列表
    public static final String WAIT_GRAB_AND_STAR_ORDER = "/api/todolist/findWaitGrabAndNotStartOrdersByPage";//待抢单订单

    public static final String RECHARGE_CALLBACK = "/api/alipay/callback";//充值成功回调

    /**
     * --------------------  流水明细 ----------------------------
     */
    public static final String KEEPACOUNT_LIST = "/api/merchantbill/findMerchantBillByPage";//查看账单列表

    /**
     * --------------------  预付款 ----------------------------
     */

    public static final String ADVANCE_FUNDS = "/api/merchant/preDeposit/findPreDeposit";//预付款状态
    /**
     * Like BLACKLIST, WAIT_GRAB_AND_STAR_ORDER, KEEPACOUNT_LIST and BALANCE_LIST, this is a ByPage
     * query; the paging parameters are not part of any constant here.
     */
    public static final String ADVANCE_FUNDS_LIST = "/api/merchant/preDeposit/findPreDepositRecordByPage";//预付款明细
    public static final String RECHARGE_ADVANCE_FUNDS = "/api/merchant/preDeposit/rechargePreDeposit";//充值预付款
    public static final String ADVANCE_FUNDS_WITHDRAW ="/api/merchant/preDeposit/refundApply";//预付款提现
    /**
     * Under /api/home/ with SYSTEM_GRAB_ORDER_PROMPT and MONTH_STATISTICS, not under
     * /api/merchant/preDeposit/ like the rest of this section.
     */
    public static final String ADVANCE_FUNDS_ENOUGH = "/api/home/findPreDepositAmple";//是否预存款充足




    /**
     * --------------------  余额流水 ----------------------------
     */


    public static final String BALANCE_LIST = "/api/merchant/balance/findBalanceRecordByPage";//余额充值流水
    public static final String BALANCE_RECHARGE = "/api/merchant/balance/rechargeBalance";//余额充值
    public static final String BALANCE_SEARCH = "/api/merchantaccount/findHeadOfficeBranch";//查询总店分店




}
