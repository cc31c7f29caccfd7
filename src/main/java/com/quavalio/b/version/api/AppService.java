/*
 * Declares the merchant app's backend calls for Retrofit, which builds the implementation from
 * these annotations. Every method is a POST whose body object is serialized by the configured
 * converter: RequestInfo for login, getSmsCode and checkDeposit, and ReqMessage for the rest. Each
 * returns an RxJava stream that sends the request when it is subscribed. Almost all emit a
 * BaseResponse<T>, which NextConsumer splits into success, fail or a re-login prompt, while
 * network and HTTP failures reach ErrorConsumer. getSmsCode instead emits a plain ResponseInfo,
 * and verifyPay is a Flowable rather than an Observable.
 */
package com.quavalio.b.version.api;

import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.version.module.AccountModule;
import com.quavalio.b.version.module.AccountSheetPageData;
import com.quavalio.b.version.module.BalanceModule;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.BeeDetailsInfoModule;
import com.quavalio.b.version.module.BeeListData;
import com.quavalio.b.version.module.BlackListData;
import com.quavalio.b.version.module.ChangeMobileModule;
import com.quavalio.b.version.module.CommentListModule;
import com.quavalio.b.version.module.DepositModule;
import com.quavalio.b.version.module.EmploymentModule;
import com.quavalio.b.version.module.FastConfirmModule;
import com.quavalio.b.version.module.IdentifyModule;
import com.quavalio.b.version.module.LoginModule;
import com.quavalio.b.version.module.ManagerModule;
import com.quavalio.b.version.module.NormalModule;
import com.quavalio.b.version.module.OrderCancelModule;
import com.quavalio.b.version.module.OrderConfirmModule;
import com.quavalio.b.version.module.OrderDetailsModule;
import com.quavalio.b.version.module.OrderModule;
import com.quavalio.b.version.module.PageData;
import com.quavalio.b.version.module.PayModule;
import com.quavalio.b.version.module.PublishModule;
import com.quavalio.b.version.module.SingleBeeModule;
import com.quavalio.b.version.module.TodoModule;
import com.quavalio.b.version.module.VerifyMobileModule;
import com.quavalio.b.version.module.VersionModule;
import com.quavalio.b.version.module.body.ReqMessage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AppService {
    /**
     * 登录或注册
     *
     * @param reqInfo
     * @return
     */
    @POST("/api/merchant/loginOrRegister")
    Observable<BaseResponse<LoginModule>> login(@Body RequestInfo reqInfo);

    /**
     * 获取手机验证码
     *
     * @param reqInfo
     * @return
     */
    @POST("/api/merchant/sendSmsCode")
    Observable<ResponseInfo> getSmsCode(@Body RequestInfo reqInfo);

    /**
     * 是否能交易押金
     *
     * @param reqInfo
     * @return
     */
    @POST("/api/home/findPreDepositAmple")
    Observable<BaseResponse<DepositModule>> checkDeposit(@Body RequestInfo reqInfo);

    /**
     * 查询用户的交易保障押金资格
     *
     * @param reqInfo
     * @return
     */
    @POST("/api/home/findPreDepositAmple")
    Observable<BaseResponse<IdentifyModule>> findPreDepositAmple(@Body ReqMessage reqInfo);

    /**
     * 获取待办订单列表
     *
     * @param url     完整的请求url
     * @param reqBody 请求参数
     * @return
     */
    @POST
    Observable<BaseResponse<PageData<TodoModule>>> getPageData(@Url String url, @Body ReqMessage reqBody);

    /**
     * 获取验证手机号信息
     *
     * @param url     完整的请求url
     * @param reqBody 请求参数
     * @return
     */
    @POST
    Observable<BaseResponse<VerifyMobileModule>> getVerifyCode(@Url String url, @Body ReqMessage reqBody);

    /**
     * 校验短信验证码
     *
     * @param url     完整的请求url
     * @param reqBody 请求参数
     * @return
     */
    @POST
    Observable<BaseResponse<NormalModule>> verifySmsCode(@Url String url, @Body ReqMessage reqBody);

    /**
     * 更换手机号
     *
     * @param reqInfo
     * @return
     */
    @POST("/api/loginaccount/replaceMobileNumber")
    Observable<BaseResponse<ChangeMobileModule>> modifyMobile(@Body ReqMessage reqInfo);

    /**
     * 支付宝支付
     *
     * @param reqBody
     * @return
     */
    @POST("/api/billing/payOrder")
    Observable<BaseResponse<PayModule>> aliPay(@Body ReqMessage reqBody);

    /**
     * 支付宝支付后验证回调
     *
     * @param reqBody
     * @return
     */
    @POST("/api/alipay/callback")
    Flowable<BaseResponse<Object>> verifyPay(@Body ReqMessage reqBody);

    /**
     * 个人钱包可用余额支付
     *
     * @param reqBody
     * @return
     */
    @POST("/api/billing/confirmPay")
    Observable<BaseResponse<NormalModule>> balancePay(@Body ReqMessage reqBody);

    /**
     * 确认订单
     *
     * @param reqBody
     * @return
     */
    @POST("/api/billing/confirmOrder")
    Observable<BaseResponse<OrderConfirmModule>> confirmOrder(@Body ReqMessage reqBody);

    /**
     * 查询钱包账户信息
     *
     * @return
     */
    @POST("/api/merchantaccount/findMerchantAccount")
    Observable<BaseResponse<AccountModule>> queryWalletInfo(@Body ReqMessage reqInfo);

    /**
     * 查询钱包余额
     *
     * @param reqBody
     * @return
     */
    @POST("/api/merchantaccount/findHeadOfficeBranch")
    Observable<BaseResponse<BalanceModule>> queryBalance(@Body ReqMessage reqBody);

    /**
     * 查询个人账单明细
     *
     * @param reqBody
     * @return
     */
    @POST("/api/merchantbill/findMerchantBillByPage")
    Observable<BaseResponse<AccountSheetPageData>> queryAccountSheet(@Body ReqMessage reqBody);

    /**
     * 非交易保证金充值
     *
     * @return
     */
    @POST("/api/merchant/preDeposit/rechargePreDeposit")
    Observable<BaseResponse<PayModule>> rechargeCredit(@Body ReqMessage requestInfo);

    /**
     * 查询非交易保证金
     *
     * @return
     */
    @POST("/api/merchant/preDeposit/findPreDeposit")
    Observable<BaseResponse<DepositModule>> queryDeposit(@Body ReqMessage requestInfo);

    /**
     * 个人账户提现
     *
     * @return
     */
    @POST("/api/merchant/balance/mentionBalance")
    Observable<BaseResponse<NormalModule>> withdraw(@Body ReqMessage requestInfo);

    /**
     * 个人钱包余额充值
     *
     * @return
     */
    @POST("/api/merchant/balance/rechargeBalance")
    Observable<BaseResponse<PayModule>> recharge(@Body ReqMessage requestInfo);

    /**
     * 更改支付密码
     *
     * @return
     */
    @POST("/api/paypassword/changePayPassword")
    Observable<BaseResponse<NormalModule>> modifyPayPwd(@Body ReqMessage requestInfo);

    /**
     * 验证支付密码
     *
     * @return
     */
    @POST("/api/paypassword/verifyPayPassword")
    Observable<BaseResponse<NormalModule>> verifyPayPwd(@Body ReqMessage requestInfo);

    /**
     * 发布帮派订单
     *
     * @return
     */
    @POST("/api/billing/billOrder")
    Observable<BaseResponse<PublishModule>> publish(@Body ReqMessage requestInfo);

    /**
     * 查询未支付订单详情
     *
     * @return
     */
    @POST("/api/todolist/findUnPayOrderDetails")
    Observable<BaseResponse<OrderModule>> checkOrderDetails(@Body ReqMessage request);

    /**
     * 取消原因列表
     *
     * @return
     */
    @POST("/api/todolist/reasonList")
    Observable<BaseResponse<OrderCancelModule>> getReasonList(@Body ReqMessage request);

    /**
     * 付款前页面点击取消
     *
     * @return
     */
    @POST("/api/todolist/pendPayFrontCancel")
    Observable<BaseResponse<NormalModule>> cancelOrder(@Body ReqMessage request);

    /**
     * 取消订单
     *
     * @return
     */
    @POST("/api/todolist/cancelOrder")
    Observable<BaseResponse<Object>> cancelOrderWithReason(@Body ReqMessage request);

    /**
     * 蜜蜂选择
     *
     * @return
     */
    @POST("/api/todolist/quickEvaluatDetails")
    Observable<BaseResponse<BeeListData>> queryBeeList(@Body ReqMessage request);

    /**
     * 点击确认接单
     *
     * @return
     */
    @POST("/api/todolist/orderConfirm")
    Observable<BaseResponse<Object>> confirmBeeOrder(@Body ReqMessage request);

    /**
     * 处理黑名单数据
     *
     * @param url     完整的请求url
     * @param reqBody 请求的参数
     * @return
     */
    @POST
    Observable<BaseResponse<NormalModule>> modifyBeeBlackStatus(@Url String url, @Body ReqMessage reqBody);

    /**
     * 查询蜜蜂评价列表
     *
     * @return
     */
    @POST("/api/todolist/findBeeComment")
    Observable<BaseResponse<CommentListModule>> getBeeCommentList(@Body ReqMessage reqBody);

    /**
     * 去评价
     *
     * @return
     */
    @POST("/api/todolist/orderEvaluat")
    Observable<BaseResponse<NormalModule>> doAppraise(@Body ReqMessage requestInfo);

    /**
     * 获取蜜蜂具体信息
     *
     * @return
     */
    @POST("/api/todolist/findBeeDetails")
    Observable<BaseResponse<BeeDetailsInfoModule>> getBeeDetailsInfo(@Body ReqMessage reqBody);

    @POST("/api/todolist/singleConfirmDetails")
    Observable<BaseResponse<SingleBeeModule>> getSingleBeeDetails(@Body ReqMessage requestInfo);

    /**
     * 快速确认订单
     *
     * @return
     */
    @POST("/api/todolist/orderConfirm")
    Observable<BaseResponse<Object>> fastConfirmOrder(@Body ReqMessage requestInfo);

    /**
     * 支付宝打赏
     *
     * @param requestInfo
     * @return
     */
    @POST("/api/todolist/aliPayRewardBee")
    Observable<BaseResponse<PayModule>> aliPayByReward(@Body ReqMessage requestInfo);

    /**
     * 获取订单详情(用于待支付)
     *
     * @param req_body
     * @return
     */
    @POST("/api/todolist/findPendPayOrderDetails")
    Observable<BaseResponse<OrderDetailsModule>> getOrderDetailsForWaitPay(@Body ReqMessage req_body);

    /**
     * Updates the Alipay account under /api/loginaccount, the same path group as modifyMobile. The
     * result type is Object, so the reply's data is not mapped to a model class and reaches
     * NextConsumer.success untyped; the outcome is carried by the BaseResponse success flag and
     * message.
     */
    @POST("/api/loginaccount/updateAlipayAccount")
    Observable<BaseResponse<Object>> editAliPayAccount(@Body ReqMessage body);


    @POST("/api/todolist/rewardBee")
    Observable<BaseResponse<Object>>balancePayByReward(@Body ReqMessage requestInfo);

    /**
     * 获取打工时长
     *
     * @return
     */
    @POST("/api/home/monthEmployment")
    Observable<BaseResponse<EmploymentModule>> queryEmployment(@Body ReqMessage requestInfo);

    /**
     * 获取订单详情
     *
     * @param reqBody
     * @return
     */
    @POST("/api/todolist/findOrderDetails")
    Observable<BaseResponse<OrderDetailsModule>> getOrderDetails(@Body ReqMessage reqBody);

    /**
     * 查询快速接单的可选蜜蜂信息详情
     *
     * @return
     */
    @POST("/api/todolist/quickConfirmDetails")
    Observable<BaseResponse<FastConfirmModule>> queryFastConfirmDetails(@Body ReqMessage requestInfo);

    /**
     * 查询黑名单列表
     *
     * @param reqBody
     * @return
     */
    @POST("/api/merchantbeeblack/findBeeByPage")
    Observable<BaseResponse<BlackListData>> doGetBlackList(@Body ReqMessage reqBody);

    @POST("/api/merchantbeeblack/unDefriend")
    Observable<BaseResponse<NormalModule>> doRemoveBee(@Body ReqMessage reqBody);

    /**
     * 实名认证
     *
     * @return
     */
    @POST("/api/merchantinfo/realAuthentication")
    Observable<BaseResponse<Object>> idCardIdentify(@Body ReqMessage requestInfo);

    /**
     * 校验身份证后六位
     *
     * @return
     */
    @POST("/api/merchantinfo/validateIdCardLaterSix")
    Observable<BaseResponse<Object>> idCardVerification(@Body ReqMessage requestInfo);

    /**
     * 检测当前版本信息
     *
     * @return
     */
    @POST("/api/merchant/newVersionUpdate")
    Observable<BaseResponse<VersionModule>> checkVersion(@Body ReqMessage requestInfo);

    /**
     * Posts to /api/merchant/preDeposit/refundApply, the same endpoint as drawback at the end of
     * this interface. doRefund parses the data as NormalModule while drawback leaves it as Object,
     * and both declarations must change together if the path moves.
     */
    @POST("/api/merchant/preDeposit/refundApply")
    Observable<BaseResponse<NormalModule>> doRefund(@Body ReqMessage reqBody);

    /**
     * 加载专属客服信息
     *
     * @param reqBody
     * @return
     */
    @POST("/api/myCustService/findMarketManager")
    Observable<BaseResponse<ManagerModule>> doGetManagerInfo(@Body ReqMessage reqBody);

    /**
     * 用户退出登录
     *
     * @param reqBody
     * @return
     */
    @POST("/api/merchant/logout")
    Observable<BaseResponse<Object>> doLogout(@Body ReqMessage reqBody);

    /**
     * 用户意见反馈
     *
     * @param reqBody
     * @return
     */
    @POST("/api/suggest/submitSuggest")
    Observable< BaseResponse<Object>> doFeedback(@Body ReqMessage reqBody);



    /**
     * 退款申请接口
     *
     * @return
     */
    @POST("/api/merchant/preDeposit/refundApply")
    Observable<BaseResponse<Object>> drawback(@Body ReqMessage reqMessage);
}
