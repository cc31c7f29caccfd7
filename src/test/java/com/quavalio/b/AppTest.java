package com.quavalio.b;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendServer;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import org.junit.Before;
import device.Device;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the app runs on the phone stand-in against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Device device = new Device();

    @Before
    public void cleanServer() {
        server().reset();
    }

    /** Starts the app past its splash screen (a later run: no guide) and waits for home. */
    protected void startAtHome() {
        SharedPreferencesUtil.getInstance().saveVersionCode(1);
        device.launch().settle(2300);
        waitUntil(() -> device.current() instanceof MainActivity_);
    }

    /**
     * Logs in from home through the login screen, with the SMS code the backend replacement sent, and waits for
     * the screen the login opens (routes run through ARouter's interceptors on its own threads).
     */
    protected void logIn(String mobile) {
        startAtHome();
        Activity home = device.current();
        RouteNavigator.navigate("/app/login");
        waitUntil(() -> device.current() instanceof LoginActivity);
        // a person reads the code after the sent-prompt has closed (its close also runs the login prompt's listener)
        device.type("phone_number", mobile).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(mobile)).tap("btn_login");
        waitUntil(() -> device.current() != home && !(device.current() instanceof LoginActivity));
        device.settle(300);
    }

    /** Lets the phone run until the condition holds, for up to ten seconds. */
    protected void waitUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) device.settle(100);
    }

    protected static BackendServer server() {
        return BackendServer.start();
    }

    /** The text of the current screen's view with this id name, shown or not. */
    protected String text(String idName) {
        Activity a = device.current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected boolean shows(String text) {
        return device.screenText().contains(text);
    }

    /** Whether the text shows within a few seconds (answers come later on a loaded machine). */
    protected boolean showsSoon(String text) {
        for (int i = 0; i < 30 && !shows(text); i++) device.settle(100);
        return shows(text);
    }

    protected <T> T screen(Class<T> type) {
        return type.cast(device.current());
    }
}
