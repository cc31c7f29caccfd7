/*
 * Drives the home screen: its dashboard figures, the month picker, the first-login guide overlay,
 * the banner, the side menu and the double back to exit. Orders are made by calling the backend's
 * JSON API directly with the token the app stored at login, so figures change without the ordering
 * screens. The dashboard shows those figures only after a refresh or a month change. Several tests
 * start logged out at home and log in from the screen that a guarded button opens.
 */
package com.quavalio.b.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavalio.b.AppTest;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.TimeUtil;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.order.OrderActivity;
import com.quavalio.b.version.ui.setting.SettingActivity;
import com.quavalio.b.version.ui.setting.custom.CustomServiceActivity;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.io.IOException;
import java.security.Permission;
import java.time.LocalDate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A2, A3, A5, A6, A7, A11: the home screen. */
public class HomeTest extends AppTest {
    private static final String PHONE = "13900000002";

    /** On the login screen: asks for the code and logs in with it. */
    private void logInHere(String mobile) {
        screen(LoginActivity.class);
        // The pause after asking for the code lets the request reach the backend before its last
        // code is read.
        device.type("phone_number", mobile).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(mobile)).tap("btn_login");
        // Gives the login time to finish and leave the login screen.
        device.settle(1800);
    }

    /** One of the backend's calls, made with the logged-in person's token. */
    private static JsonObject call(String path, String body) throws IOException {
        // Wraps the body in the envelope the backend expects, with the stored access token in the
        // header; for example confirmOrder posts
        // {"reqHeader":{"accessToken":...},"reqBody":{"orderId":...}}.
        String json = "{\"reqHeader\":{\"accessToken\":\"" + SharedPreferencesUtil.getInstance().getString("access_token")
                + "\"},\"reqBody\":" + body + "}";
        Request request = new Request.Builder().url(server().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            // The whole answer is the failure message, so a refused call shows the backend's own
            // reason; only the data object is returned.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.getAsJsonObject("data");
        }
    }

    /** Today's 4-hour order for 2 at 20/h (168.00 with the fee), paid from the balance and taken by one worker. */
    private String paidOrderTakenToday() throws IOException {
        // The calls must run in this order: bill, confirm, set and verify a pay password, pay from
        // the balance (YU), then the backend's test hook hands the order to worker bee001. The
        // total is 2 people × 4 hours × 20 = 160, plus 8 of fee = 168.00.
        String id = call("/api/billing/billOrder", "{\"orderType\":\"TIMELY\",\"serviceDate\":\"" + LocalDate.now()
                + "\",\"workStartTime\":\"09:00\",\"workEndTime\":\"13:00\",\"workTypeName\":\"服务员\",\"peopleCounts\":\"2\","
                + "\"hourlyServiceSalary\":\"20\"}").get("orderId").getAsString();
        call("/api/billing/confirmOrder", "{\"orderId\":\"" + id + "\",\"isTimely\":\"0\"}");
        String md5 = "\"e10adc3949ba59abbe56e057f20f883e\"";
        // The same hashed string is used to set, confirm and verify the pay password.
        call("/api/paypassword/setUpPayPassword", "{\"password\":" + md5 + ",\"confirmPassword\":" + md5 + "}");
        call("/api/paypassword/verifyPayPassword", "{\"password\":" + md5 + "}");
        call("/api/billing/confirmPay", "{\"orderId\":\"" + id + "\",\"payType\":\"YU\"}");
        server().grabOrder(id, "bee001");
        return id;
    }

    /** Turns a wheel of the open picker to this value, tapping the shown item nearest to it as a person scrolls. */
    private void turn(String column, int value) {
        // Years are labelled without padding and months with two digits, e.g. "year 2024" but
        // "month 03".
        String format = "year".equals(column) ? "%s %d" : "%s %02d";
        // While the target isn't shown, the search goes outward from it, value+1, value-1, value+2
        // and so on, and taps the first neighbour found, which moves the wheel toward the target.
        // For example, to reach month 03 with only 06 to 10 shown, d=3 finds 06; the loop then
        // repeats until 03 appears.
        while (device.find(String.format(format, column, value)) == null) {
            for (int d = 1; ; d++) {
                if (device.find(String.format(format, column, value + d)) != null) {
                    device.tap(String.format(format, column, value + d));
                    break;
                }
                if (device.find(String.format(format, column, value - d)) != null) {
                    device.tap(String.format(format, column, value - d));
                    break;
                }
            }
        }
        // Once shown, the target itself is tapped to select it.
        device.tap(String.format(format, column, value));
    }

    private void chooseMonth(LocalDate month) {
        // Year is set before month, then the choice is confirmed and the figures get time to
        // reload.
        device.tap("month");
        turn("year", month.getYear());
        turn("month", month.getMonthValue());
        device.tap("确定").settle(500);
    }

    private String figures() {
        // Joins the four dashboard figures with spaces in this order: employment count, employment
        // times, pay count, order count.
        return text("statistics_employment_count") + " " + text("statistics_employment_times") + " "
                + text("statistics_pay_count") + " " + text("statistics_order_count");
    }

    @Test
    public void dashboardShowsTheShopAndTheMonthAndRefreshesOnPull() throws IOException {
        server().certifiedMerchant(PHONE, "好味餐厅");
        logIn(PHONE);
        screen(MainActivity_.class);
        assertEquals("好味餐厅", text("slide_name"));
        assertNull(device.find("ivAuth"));
        assertEquals(TimeUtil.getCurrentYear() + "-" + TimeUtil.getCurrentMonth(), text("month"));
        assertEquals("0 0 0.00 0", figures());

        String id = paidOrderTakenToday();
        // The new order isn't shown until the dashboard refreshes.
        assertEquals("0 0 0.00 0", figures());
        ((SmartRefreshLayout) device.find("refreshLayout")).autoRefresh();
        device.settle(800);
        assertEquals("168.00", server().order(id).paySum.toPlainString());
        // The paid order appears as one employment, 4, 168.00 and one order.
        assertEquals("1 4 168.00 1", figures());
    }

    @Test
    public void choosingAMonthShowsThatMonthsFigures() throws IOException {
        server().certifiedMerchant(PHONE, "好味餐厅");
        startAtHome();
        // Logged out, tapping the month label opens the login screen, which leads back home after
        // logging in.
        device.tap("month");
        logInHere(PHONE);
        screen(MainActivity_.class);
        paidOrderTakenToday();

        // The order is dated today, so last month's figures are all zero and this month's include
        // it.
        LocalDate now = LocalDate.now(), before = now.minusMonths(1);
        chooseMonth(before);
        assertEquals(String.format("%d-%02d", before.getYear(), before.getMonthValue()), text("month"));
        assertEquals("0 0 0.00 0", figures());

        chooseMonth(now);
        assertEquals(String.format("%d-%02d", now.getYear(), now.getMonthValue()), text("month"));
        assertEquals("1 4 168.00 1", figures());
    }

    @Test
    public void firstLoginOfACertifiedShopShowsTheGuideOverlayOnce() {
        server().certifiedMerchant(PHONE, "好味餐厅");
        // the login screen is opened straight: a home under it would resume before the routed
        // home opens (the route runs through the interceptors on a thread) and take the guide
        SharedPreferencesUtil.getInstance().saveVersionCode(1);
        device.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logInHere(PHONE);
        screen(MainActivity_.class);
        assertTrue(showsSoon("点击这里打开个人中心"));
        // The three hints come one after another, each tapped away; afterwards none is left and
        // the stored flag marks the first login as done.
        device.tap("点击这里打开个人中心");
        assertTrue(shows("点击这里发布订单"));
        device.tap("点击这里发布订单");
        device.tap("点击这里查看各状态的订单");
        assertFalse(shows("点击这里"));
        assertEquals("1", SharedPreferencesUtil.getInstance().getString("is_first_login"));

        ((SmartRefreshLayout) device.find("refreshLayout")).autoRefresh();
        // A refresh must not bring the overlay back.
        device.settle(800);
        assertFalse(shows("点击这里"));
    }

    @Test
    public void bannerOpensTheGuidePage() {
        startAtHome();
        device.tap("新手引导");
        screen(WebPageActivity.class);
        assertTrue(shows("新手引导"));
        // The shadow records the last URL the WebView was asked to load; only the ending of the
        // path is checked.
        String url = shadowOf((WebView) device.find("webView")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/bssp-b/guide/guide.html"));
    }

    @Test
    public void sideMenuLeadsToWalletOrdersServiceAndSettings() {
        server().certifiedMerchant(PHONE, "好味餐厅");
        startAtHome();
        // Logged out, this opens login first; after logging in the same tap opens the side menu.
        device.tap("个人中心");
        logInHere(PHONE);
        screen(MainActivity_.class);
        device.tap("个人中心");
        device.tap("我的钱包");
        screen(MyWalletActivity.class);
        device.back().tap("全部订单");
        screen(OrderActivity.class);
        device.back().tap("客服中心");
        screen(CustomServiceActivity.class);
        device.back().tap("设置");
        screen(SettingActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        startAtHome();
        device.back();
        assertEquals("再按一次退出海绵", device.newToast());
        // After 2100 ms the first press has expired, so this back shows the hint again instead of
        // leaving.
        device.settle(2100).back();
        assertEquals("再按一次退出海绵", device.newToast());
        Activity home = screen(MainActivity_.class);

        // A security manager that throws on checkExit catches the app's System.exit, so the test
        // JVM stays up and the status can be checked. Every other permission is allowed so the
        // test keeps running, and the previous manager is put back in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This back comes within two seconds of the one before, so the app exits with status
            // 0.
            device.back();
            fail("the app did not leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The home activity is finishing as well.
        assertTrue(home.isFinishing());
    }
}
