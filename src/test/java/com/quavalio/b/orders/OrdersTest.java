package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.AppTest;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.module.TodoModule;
import com.quavalio.b.version.ui.main.MainActivity_;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the order tests: a certified merchant ("小店") with a pay password, whose orders are published
 * and paid with the requests the app sends (publish and pay are another area's screens), then moved on
 * by the workers' side of the backend replacement.
 */
abstract class OrdersTest extends AppTest {
    static final String MOBILE = "13800138000";
    static final String PAY_PWD = "123456";

    private String token;

    /** The merchant, logged in on the server's side (for the set-up requests), with its pay password set. */
    protected void merchant() {
        token = certifiedSession(MOBILE, "小店", PAY_PWD);
    }

    /** Publishes an order for today (TIMELY) or today and tomorrow (SHORT), 09:00-10:00 at 12/h (12.60 to pay a worker): un_pay. */
    protected String publish(String orderType, int people) {
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        boolean timely = "TIMELY".equals(orderType);
        return post("/api/billing/billOrder", "orderType", orderType, "serviceDate", timely ? today : "",
                "serviceStartDate", timely ? "" : today, "serviceEndDate", timely ? "" : tomorrow,
                "workStartTime", "09:00", "workEndTime", "10:00", "workTypeId", "1", "workTypeName", "服务员",
                "isPackLodging", "0", "peopleCounts", String.valueOf(people), "ageRangeFrom", "", "ageRangeTo", "",
                "gender", "UNLIMIT", "isBeeCert", "0", "hourlyServiceSalary", "12", "workClaim", "无")
                .get("orderId").getAsString();
    }

    /** Publishes and pays from the balance with the pay password: the order waits for workers. */
    protected String paidOrder(String orderType, int people) {
        String id = publish(orderType, people);
        post("/api/billing/confirmOrder", "orderId", id, "orderType", orderType, "isTimely", "0");
        post("/api/paypassword/verifyPayPassword", "password", StringUtil.md5(PAY_PWD));
        post("/api/billing/confirmPay", "orderId", id, "orderType", orderType, "payType", "YU");
        return id;
    }

    /** A paid order that these workers took and worked to its end (be_confirmed); bee001 came 15 minutes late on the first day. */
    protected String workedOrder(String orderType, String... bees) {
        String id = paidOrder(orderType, bees.length);
        String today = LocalDate.now().toString(), last = "SHORT".equals(orderType) ? LocalDate.now().plusDays(1).toString() : today;
        for (String bee : bees) server().grabOrder(id, bee);
        for (String bee : bees) server().signIn(id, bee, today + (bee.equals("bee001") ? " 09:15" : " 09:00"));
        for (String bee : bees) server().signOut(id, bee, today + " 10:00");
        if (!last.equals(today)) {
            for (String bee : bees) server().signIn(id, bee, last + " 09:00");
            for (String bee : bees) server().signOut(id, bee, last + " 10:00");
        }
        return id;
    }

    /** Confirms the whole salary of every worker, as the quick confirmation does: the order waits for rating. */
    protected void confirmAll(String id, String orderType) {
        post("/api/todolist/orderConfirm", "orderId", id, "orderType", orderType, "confirmType", "ALL", "isWhole", "1");
    }

    /**
     * Logs in from home through the login screen (on a phone where the merchant has seen home's guide before)
     * and waits for the home screen that the login opens to show the month's figures.
     */
    protected void logInHome() {
        startAtHome();
        SharedPreferencesUtil.getInstance().putString("is_first_login", "1");
        for (int i = 0; i < 50 && !(device.current() instanceof MainActivity_); i++) device.settle(100);
        Activity home = device.current();
        RouteNavigator.navigate("/app/login");
        device.settle(200);
        // the person reads the code once the prompt that it was sent has closed
        device.type("phone_number", MOBILE).tap("获取验证码").settle(1800);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("btn_login");
        for (int i = 0; i < 100 && (device.current() == home || !(device.current() instanceof MainActivity_)
                || "-".equals(text("statistics_order_count"))); i++) device.settle(100);
    }

    /** Lets the phone run until the condition holds (5 s at most): the server's answers come back at their own pace. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) device.settle(100);
    }

    protected void assertListed(String... ids) {
        List<String> want = Arrays.asList(ids);
        await(() -> listed().equals(want));
        assertEquals(want, listed());
    }

    protected void assertShows(String text) {
        await(() -> shows(text));
        assertTrue("not on screen: " + text, shows(text));
    }

    /** The text of the shown view (in any window: dialogs too) with this id name. */
    protected String shownText(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    /** The orders listed on the screen (on the to-do list, its current tab), top first. */
    protected List<String> listed() {
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) seen("refreshView")).getAdapter()).getData())
            ids.add(((TodoModule) row).getOrderId());
        return ids;
    }

    /** The view with this text or id name that is on the screen (on a pager, on its current page), once it shows. */
    protected View seen(String label) {
        View v = seen(device.current().getWindow().getDecorView(), label);
        for (int i = 0; i < 30 && v == null; i++) v = seen(device.settle(100).current().getWindow().getDecorView(), label);
        if (v == null) throw new IllegalStateException("nothing on screen named '" + label + "' on " + device.describe());
        return v;
    }

    /** Taps the view with this text or id name that is on the screen (on a pager, on its current page). */
    protected void tapSeen(String label) {
        View v = seen(label);
        for (View p = v; p != null && !p.performClick(); p = p.getParent() instanceof View ? (View) p.getParent() : null) {
        }
        device.settle(300);
    }

    private static View seen(View v, String label) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (v instanceof ViewPager && (int) ReflectionHelpers.getField(child.getLayoutParams(), "position")
                        != ((ViewPager) v).getCurrentItem()) continue;
                View found = seen(child, label);
                if (found != null) return found;
            }
        }
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        try {
            if (v.getId() > 0 && label.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        } catch (RuntimeException unnamed) {
            return null;
        }
        return null;
    }

    /** Posts {reqHeader, reqBody} as the app does and answers the data; a refused call fails the test. */
    protected JsonObject post(String path, String... keyValues) {
        return postAs(token, path, body(keyValues));
    }

    /** As post, with the request body given as JSON. */
    protected JsonObject postJson(String path, String body) {
        return postAs(token, path, new Gson().fromJson(body, JsonObject.class));
    }
}
