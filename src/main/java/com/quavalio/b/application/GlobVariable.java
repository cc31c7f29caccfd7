package com.quavalio.b.application;

import com.quavalio.b.application.constant.SPKeys;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;

/**
 * 全局变量
 */
public class GlobVariable {

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Logged in means a non-blank stored access token.
        return StringUtil.isNotBlank(SharedPreferencesUtil.getInstance().getString(SPKeys.ACCESS_TOKEN));
    }

    /**
     * 是否认证
     */
    public static boolean isAuth() {
        // Only a stored status of "2" counts as authenticated. A missing value gives false.
        return "2".equals(SharedPreferencesUtil.getInstance().getString(SPKeys.ACCOUNT_STATUS)) ? true : false;
    }

    /**
     * 认证表单是否填写完整
     */
    public static boolean authComplete() {
        // A missing node status defaults to "COMPLETE", so a fresh install reads as complete.
        return "COMPLETE".equals(SharedPreferencesUtil.getInstance().getString(SPKeys.NODE_STATUS, "COMPLETE")) ? true : false;
    }

    /**
     * 是否首次开机
     */
    public static boolean isFirstStarup() {
        // A missing value defaults to "0", so this is true only after "1" has been written.
        return "1".equals(SharedPreferencesUtil.getInstance().getString(SPKeys.IS_FIRST_STARTUP, "0")) ? true : false;
    }
}
