package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;

import com.quavalio.b.AppTest;
import com.quavalio.b.util.SharedPreferencesUtil;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;

/** The settings area's tests: a certified merchant, logged in, opens the settings from home's side menu. */
public abstract class SettingsTestBase extends AppTest {
    protected static final String MOBILE = "13800138000";
    private final List<Throwable> crashes = new ArrayList<>();

    /** An error thrown in the app's Rx callbacks ends the app on a phone (no handler is set): here it fails the test. */
    @Before
    public void catchCrashes() {
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        RxJavaPlugins.reset();
        assertEquals("errors that end the app on a phone", Collections.<Throwable>emptyList(), crashes);
    }

    /** A certified merchant logs in; home's first-login guide is tapped through. */
    protected void logInCertified() {
        server().certifiedMerchant(MOBILE, "小店");
        logIn(MOBILE);
        for (String hint : new String[]{"点击这里打开个人中心", "点击这里发布订单", "点击这里查看各状态的订单"}) {
            if (device.find(hint) != null) device.tap(hint);
        }
    }

    /** A certified merchant logs in and opens 设置 from home's side menu. */
    protected void openSettings() {
        logInCertified();
        device.tap("btn_left").tap("设置");
    }

    /** On the SMS check screen: asks for the code and enters it once its prompt has closed. */
    protected void verifyBySms(String mobile) {
        device.tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(mobile)).tap("confirm");
    }

    /** Taps a prompt away as a person would after reading it: PromptDialog closes itself after 1.5 s. */
    protected void waitPrompt() {
        device.settle(1800);
    }

    protected static String stored(String key) {
        return SharedPreferencesUtil.getInstance().getString(key);
    }
}
