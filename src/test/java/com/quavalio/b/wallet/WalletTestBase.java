package com.quavalio.b.wallet;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.AppTest;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;

/** The wallet's tests: a certified merchant, logged in, opens the wallet from home's side menu. */
public abstract class WalletTestBase extends AppTest {
    protected static final String MOBILE = "13800000001";

    /** Logs in and opens 我的钱包 from home's side menu. */
    protected void openWallet() {
        logInHome();
        device.tap("btn_left").tap("我的钱包");
        waitFor(MyWalletActivity.class);
    }

    /** Routes through interceptors (login, publish) arrive from ARouter's threads: waits up to 5 s for the screen. */
    protected void waitFor(Class<? extends Activity> screen) {
        for (int i = 0; i < 50 && !screen.isInstance(device.current()); i++) device.settle(100);
    }

    /** Taps a view that opens a screen by route and waits for that screen. */
    protected <T extends Activity> T go(String label, Class<T> screen) {
        device.tap(label);
        waitFor(screen);
        return screen(screen);
    }

    /**
     * Logs in from home through the login screen, as AppTest.logIn does, and waits for the home the login opens:
     * the routes to the login screen and back home run through ARouter's interceptors on ARouter's threads.
     * Unlike AppTest.logIn it lets the SMS message close before logging in: its delayed close would otherwise run
     * the login's finish listener as well (one PromptDialog for both), and the login would open home twice.
     */
    protected void logInHome() {
        startAtHome();
        waitFor(MainActivity_.class);
        Activity firstHome = device.current();
        RouteNavigator.navigate("/app/login");
        waitFor(LoginActivity.class);
        // the person reads the SMS while the screen's message about it closes (1.5 s)
        device.type("phone_number", MOBILE).tap("获取验证码").settle(1800);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("btn_login");
        for (int i = 0; i < 100 && (device.current() == firstHome || !(device.current() instanceof MainActivity_)); i++) {
            device.settle(100);
        }
    }

    /** Set-up on the server's side: the merchant asks for a withdrawal from another phone (same account, own session). */
    protected void withdrawElsewhere(String amount) {
        postAs(server().merchantByMobile(MOBILE).token, "/api/merchant/balance/mentionBalance", body("amount", amount));
    }

    /** Drags a finger up across the view (scrolls a list towards its end, or pulls a refresh layout up). */
    protected void swipeUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() * 0.9f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * v.getHeight() * 0.08f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - v.getHeight() * 0.8f, 0));
        device.settle(300);
    }
}
