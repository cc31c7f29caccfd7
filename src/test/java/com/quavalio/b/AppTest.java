package com.quavalio.b;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendServer;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.util.SharedPreferencesUtil;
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
    }

    /** Logs in from home through the login screen, with the SMS code the backend replacement sent. */
    protected void logIn(String mobile) {
        startAtHome();
        RouteNavigator.navigate("/app/login");
        device.settle(200);
        // a person reads the code after the sent-prompt has closed (its close also runs the login prompt's listener)
        device.type("phone_number", mobile).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(mobile)).tap("btn_login");
        device.settle(1800);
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
