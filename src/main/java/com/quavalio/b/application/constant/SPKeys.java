/*
 * Names of the SharedPreferences entries the app stores; GlobVariable reads most of them. The
 * strings are the stored entry names, so renaming one leaves data saved under the old name unread.
 */
package com.quavalio.b.application.constant;

/**
 * 本地缓存key
 */
public class SPKeys {
    public static final String MOBILE = "mobile";                     //手机号
    public static final String ACCESS_TOKEN = "access_token";         //access_token
    public static final String REAL_NAME = "real_name";               //真实姓名
    public static final String ENCRYPT_MOBILE = "encrypt_mobile";     //加密手机号码
    public static final String IS_FIRST_LOGIN = "is_first_login";     //是否第一次登录
    public static final String ALREADY_PAY_PWD = "already_pay_pwd";   //是否已经设置支付密码

    public static final String FACADE_PATH = "facade_path";           //face face上传路径
    public static final String SHOP_AUTH_FAIL_FIRST = "shop_auth_fail_first"; //执照审核失败1次
    public static final String SHOP_AUTH_FAIL_TWO = "shop_auth_fail_two";//执照审核失败2次
    public static final String SHOP_AUTH_FAIL_THREE = "shop_auth_fail_three";//执照审核失败3次
    /**
     * GlobVariable.isAuth is true only when this entry holds the string 2.
     */
    public static final String ACCOUNT_STATUS = "account_status"; //账户状态
    public static final String IS_AUTH = "isAuthentic"; //是否实名认证返回
    public static final String ALIPAY_ACCOUNT = "alipay_account"; //支付宝账号
    /**
     * Read with a default of COMPLETE, so a missing entry counts as complete.
     */
    public static final String NODE_STATUS = "node_status"; //认证表单是否填写完整
    /**
     * GlobVariable.isFirstStarup is true only for the string 1; a missing entry reads as 0.
     */
    public static final String IS_FIRST_STARTUP = "is_first_startup";//是否首次开机


    /**
     * Written by JobApplication.initCloudChannel.
     */
    public static final String DEVICE_ID = "device_id"; //阿里云推送设备号
    public static final String CITY_NAME = "city_name";
    /**
     * GlobVariable.isLocation needs both LATITUDE and LONGITUDE to be non-blank.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String NAME = "name";

    public static final String IS_DEPOSIT_AMPLE = "is_deposit_ample"; //预付款是否充足






}
