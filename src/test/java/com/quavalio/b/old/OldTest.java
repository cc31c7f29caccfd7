package com.quavalio.b.old;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ixrerio.baselib.router.RouteNavigator;
import com.quavalio.b.AppTest;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.util.StringUtil;
import java.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests of the older screens, which nothing in the app reaches any more: a certified merchant
 * ("老店") with a pay password logs in through the login screen, and each screen is then started by an
 * intent with the extras its old callers put. Orders are set up with the requests the app sends (publish and
 * pay are the live screens' jobs) and moved on by the workers' side of the backend replacement.
 */
abstract class OldTest extends AppTest {
    static final String MOBILE = "13800000009";
    static final String PAY_PWD = "123456";

    private String token;

    /** The certified merchant with its pay password, logged in on the phone (home is shown). */
    protected void logInMerchant() {
        token = certifiedSession(MOBILE, "老店", PAY_PWD);
        startAtHome();
        Activity home = device.current();
        RouteNavigator.navigate("/app/login");
        device.settle(200);
        device.type("phone_number", MOBILE).tap("获取验证码");
        // the prompt of the sent code closes first (a person takes longer to read the code)
        for (int i = 0; i < 50 && shows("验证码已发送"); i++) device.settle(100);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("btn_login");
        // the login screen opens a new home once its prompt has closed
        for (int i = 0; i < 100 && (device.current() == home || !(device.current() instanceof MainActivity_)); i++) device.settle(100);
        device.settle(200);
    }

    /** Starts a screen as the host does for an intent, with extras as name/value pairs. */
    protected Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        device.start(intent);
        device.settle(400);
        return device.current();
    }

    /** Publishes an order for today (TIMELY) or today and tomorrow (SHORT), 09:00-10:00 at 12/h: un_pay. */
    protected String publish(String orderType, int people) {
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        boolean timely = "TIMELY".equals(orderType);
        return post("/api/billing/billOrder", "orderType", orderType, "serviceDate", timely ? today : "",
                "serviceStartDate", timely ? "" : today, "serviceEndDate", timely ? "" : tomorrow,
                "workStartTime", "09:00", "workEndTime", "10:00", "workTypeId", "1", "workTypeName", "服务员",
                "isPackLodging", "1", "peopleCounts", String.valueOf(people), "ageRangeFrom", "", "ageRangeTo", "",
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

    /** A paid TIMELY order the workers took, worked and ended today: it waits for the merchant's confirmation. */
    protected String workedOrder(String... bees) {
        String id = paidOrder("TIMELY", bees.length);
        String today = LocalDate.now().toString();
        for (String bee : bees) server().grabOrder(id, bee);
        for (String bee : bees) server().signIn(id, bee, today + " 09:00");
        for (String bee : bees) server().signOut(id, bee, today + " 10:00");
        return id;
    }

    /** A worked order whose salaries are confirmed: it waits for the rating. */
    protected String ratableOrder(String... bees) {
        String id = workedOrder(bees);
        post("/api/todolist/orderConfirm", "orderId", id, "orderType", "TIMELY", "confirmType", "ALL", "isWhole", "1");
        return id;
    }

    /** Posts a request as the merchant's other session; the answer is the data of a "200" reply. */
    protected JsonObject post(String path, String... body) {
        return postAs(token, path, body(body));
    }

    /** Taps the view with this text or id name that is on the screen (on a pager, on its current page). */
    protected void tapSeen(String label) {
        View v = seen(device.current().getWindow().getDecorView(), label);
        if (v == null) throw new IllegalStateException("nothing on screen named '" + label + "'\n" + device.screenText());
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
        return null;
    }

    /** Taps the row at this position of the list with this id name. */
    protected void tapRow(String listIdName, int position) {
        AdapterView<?> list = (AdapterView<?>) device.find(listIdName);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        device.settle(300);
    }

    /** The text of the shown view with this id name, in the topmost window that has one (dialogs too). */
    protected String shownText(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    /** Rows in the list with this id name. */
    protected int rows(String listIdName) {
        return ((AdapterView<?>) device.find(listIdName)).getCount();
    }

    /** Types a pay password on the number pad of the dialog or screen shown on top. */
    protected void typePassword(String pwd) {
        for (char c : pwd.toCharArray()) device.tap(String.valueOf(c));
    }
}
