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

    /*
     * In-memory copies used by the older screens. init(context), called when the application is
     * created, loads them from the stored values (SPKeys) and reloads them whenever a stored value
     * changes (the login screen only stores them); screens that change one also store it.
     */
    public static String ACCSEE_TOKEN = "";
    public static String MOBILE = "";
    public static String ENCRYPT_MOBLIE = "";
    public static String NAME = "";
    public static String REAL_NAME = "";
    public static String FACADE_PATH = "";
    public static String ALIPAY_ACCOUNT = "";
    public static String ALREADY_PAY_PWD = "";
    public static String ACCOUNT_STATUS = "";
    public static String NODE_STATUS = "COMPLETE";
    /** Version code of the installed app. */
    public static int VERSION_CODE = 0;
    /** Set by a logout so the home screen redraws its logged-out state. */
    public static boolean IS_CHANGE_LOGIN_STATUS = false;
    /** Set by JobService when it starts. */
    public static volatile boolean SERVICE_IS_START = false;
    /** Last location from JobService. */
    public static volatile String LATITUDE = "";
    public static volatile String LONGITUDE = "";
    public static volatile String ADDRESS = "";
    public static volatile String CITY_NAME = "";

    /** Held here: SharedPreferences keeps its listeners only weakly. */
    private static final android.content.SharedPreferences.OnSharedPreferenceChangeListener RELOAD =
            (preferences, key) -> load();

    /**
     * Loads the copies above from the stored values and the installed package, and keeps them
     * following the stored values.
     */
    public static void init(android.content.Context context) {
        load();
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(RELOAD);
        try {
            VERSION_CODE = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            VERSION_CODE = 0;
        }
    }

    private static void load() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        ACCSEE_TOKEN = sp.getString(SPKeys.ACCESS_TOKEN);
        MOBILE = sp.getString(SPKeys.MOBILE);
        ENCRYPT_MOBLIE = sp.getString(SPKeys.ENCRYPT_MOBILE);
        NAME = sp.getString(SPKeys.NAME);
        REAL_NAME = sp.getString(SPKeys.REAL_NAME);
        FACADE_PATH = sp.getString(SPKeys.FACADE_PATH);
        ALIPAY_ACCOUNT = sp.getString(SPKeys.ALIPAY_ACCOUNT);
        ALREADY_PAY_PWD = sp.getString(SPKeys.ALREADY_PAY_PWD);
        ACCOUNT_STATUS = sp.getString(SPKeys.ACCOUNT_STATUS);
        NODE_STATUS = sp.getString(SPKeys.NODE_STATUS, "COMPLETE");
        LATITUDE = sp.getString(SPKeys.LATITUDE);
        LONGITUDE = sp.getString(SPKeys.LONGITUDE);
    }

    /**
     * 是否已定位: true once a latitude and longitude are known.
     */
    public static boolean isLocation() {
        return StringUtil.isNotBlank(LATITUDE) && StringUtil.isNotBlank(LONGITUDE);
    }
}
