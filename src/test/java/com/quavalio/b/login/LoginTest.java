/*
 * Covers logging in by SMS code from a logged-out home. A new number registers and lands on
 * certification step 1, and a certified merchant lands home. Bad input is caught before anything
 * is stored. The agreement link opens its page, a guarded route sends a logged-out person to
 * login, and a dropped server session brings a re-login prompt. Outcomes are checked against the
 * app's stored preferences, read through sp, and the backend's merchant record.
 */
package com.quavalio.b.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import backend.Model.Merchant;
import com.quavalio.b.AppTest;
import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import org.junit.Test;

/** A8-A10: log in or register by SMS code from home, the agreement link, and the re-login prompt on a dropped token. */
public class LoginTest extends AppTest {
    private static final String PHONE = "13800000001";

    /** Home, logged out: the person-centre button leads to the login screen. */
    private void openLogin() {
        startAtHome();
        device.tap("个人中心");
        screen(LoginActivity.class);
    }

    private static String sp(String key) {
        return SharedPreferencesUtil.getInstance().getString(key);
    }

    @Test
    public void newNumberRegistersAndGoesToTheFirstCertificationStep() {
        openLogin();
        device.type("phone_number", PHONE).tap("获取验证码");
        // The message masks the middle four digits, 138****0001.
        assertTrue(shows("验证码已发送至138****0001"));
        // The code button has turned into a 60-second countdown.
        assertEquals("60S", text("request_sms_code"));
        device.settle(1600);
        device.type("sms_code", server().lastSmsCode(PHONE)).tap("btn_login");
        assertTrue(shows("注册成功"));
        device.settle(1800);
        screen(AuthencationInfoActivity.class);

        Merchant m = server().merchantByMobile(PHONE);
        // The stored token is the one the backend issued to this merchant.
        assertEquals(m.token, sp("access_token"));
        // A new merchant starts at FIRST, with account status 0 and not authenticated.
        assertEquals("FIRST", sp("node_status"));
        assertEquals("0", sp("account_status"));
        assertEquals(PHONE, sp("mobile"));
        assertEquals("138****0001", sp("encrypt_mobile"));
        assertEquals("0", sp("isAuthentic"));
        // the push channel's device id, set up by the splash screen, goes with the login
        assertFalse(sp("device_id").isEmpty());
        // The backend received the same device id the app stored.
        assertEquals(sp("device_id"), m.deviceMark);
    }

    @Test
    public void certifiedMerchantLogsInToHome() {
        server().certifiedMerchant(PHONE, "好味餐厅");
        openLogin();
        device.type("phone_number", PHONE).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(PHONE)).tap("btn_login");
        assertTrue(shows("登录成功"));
        device.settle(1800);
        screen(MainActivity_.class);
        assertEquals("好味餐厅", text("slide_name"));
        assertEquals("COMPLETE", sp("node_status"));
        // A certified shop is at COMPLETE with account status 2, which lets it go home instead of
        // to certification.
        assertEquals("2", sp("account_status"));
        assertEquals(server().merchantByMobile(PHONE).token, sp("access_token"));
    }

    @Test
    public void loginMistakesAreShownAndNothingIsSent() {
        openLogin();
        // With no number, asking for a code starts no countdown: the button keeps its label.
        device.tap("获取验证码");
        assertEquals("获取验证码", text("request_sms_code"));
        device.tap("btn_login");
        assertTrue(shows("手机号不能为空"));
        device.settle(1800);

        // A 7-digit number fails the format check, and again no countdown starts.
        device.type("phone_number", "1380000").tap("获取验证码");
        assertTrue(shows("请输入正确的手机号"));
        assertEquals("获取验证码", text("request_sms_code"));
        device.settle(1800);

        device.type("phone_number", PHONE).tap("btn_login");
        assertTrue(shows("验证码不能为空"));
        device.settle(1800);

        device.tap("获取验证码");
        // The code request goes to the backend, so the test polls until the sent message appears.
        waitUntil(() -> shows("验证码已发送"));
        String code = server().lastSmsCode(PHONE);
        device.settle(1800);
        // Types a code that always differs from the real one: 000000, or 111111 when the real code
        // is 000000.
        device.type("sms_code", code.equals("000000") ? "111111" : "000000").tap("btn_login");
        assertTrue(shows("验证码错误，请重新输入"));
        device.settle(1800);
        screen(LoginActivity.class);
        // A failed login creates no merchant on the backend and stores no token.
        assertNull(server().merchantByMobile(PHONE));
        assertEquals("", sp("access_token"));
    }

    @Test
    public void guardedRouteSendsALoggedOutPersonToLogin() {
        startAtHome();
        // The message button sits behind the login guard.
        device.tap("消息");
        screen(LoginActivity.class);
    }

    @Test
    public void agreementLinkOpensTheUserAgreement() {
        openLogin();
        device.tap("message");
        screen(WebPageActivity.class);
        assertTrue(shows("用户服务协议"));
        String url = shadowOf((WebView) device.find("webView")).getLastLoadedUrl();
        // Only the ending of the loaded URL's path is checked.
        assertTrue(url, url.endsWith("/bssp-b/protocols/user_protocol.html"));
    }

    @Test
    public void droppedTokenBringsTheReLoginPromptAndTheLoginScreen() {
        server().certifiedMerchant(PHONE, "好味餐厅");
        logIn(PHONE);
        screen(MainActivity_.class);
        // the server forgets every session
        server().reset();

        // The wallet's backend call now carries a token the backend no longer knows; the app shows
        // the prompt and then opens login.
        device.tap("个人中心").tap("我的钱包");
        assertTrue(shows("请重新登录"));
        device.settle(1800);
        screen(LoginActivity.class);
        // every other screen was closed: back leaves the app
        device.back();
        // current() is null once no activity is left.
        assertNull(device.current());
    }
}
