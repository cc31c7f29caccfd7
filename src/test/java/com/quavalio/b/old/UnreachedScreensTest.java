/*
 * Opens the map home and the business-information form directly, with a logged-in merchant. The
 * map test puts a last known GPS location on Robolectric's LocationManager shadow before the
 * screen starts. Because the screen only logs the deposit answer, the test reads it back from the
 * captured log. The form test drives the time pickers, the type list and the area chooser, then
 * leaves by skipping.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.quavalio.b.version.ui.auth.AuthBusinessActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.main.home.HomeActivity;
import com.quavalio.b.version.ui.map.activity.ChooseAddressActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** The newer screens nothing reaches: the map home and the business-information form. */
public class UnreachedScreensTest extends OldTest {

    @Test
    public void mapHomeShowsWhereThePhoneIsAndChecksTheDepositOfTheLoggedInMerchant() {
        logInMerchant();
        // The location must be in place before HomeActivity opens so the screen finds it as the
        // last known GPS position.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.240350);
        here.setLongitude(121.490580);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        open(HomeActivity.class);
        device.settle(300);
        // The shown address is resolved from these coordinates and must name the street.
        assertTrue(text("tvLocation").contains("中山东一路"));
        // its deposit check is answered for the session (the screen only logs the answer) and it stays open
        for (int i = 0; i < 50 && depositAnswers().isEmpty(); i++) device.settle(100);
        // Exactly one answer came within the wait of up to 5 s, so the check ran once.
        assertEquals(1, depositAnswers().size());
        device.settle(1800);
        // No login prompt shows within the next 1.8 s, so the session stayed valid.
        assertFalse(shows("请重新登录"));
        screen(HomeActivity.class);
    }

    private static List<ShadowLog.LogItem> depositAnswers() {
        // Filters a copy of the entries under the BaseLib tag and keeps only the deposit-update
        // messages; an empty list means no answer yet.
        List<ShadowLog.LogItem> answers = new ArrayList<>(ShadowLog.getLogsForTag("BaseLib"));
        answers.removeIf(item -> !item.msg.startsWith("updDepositInfo: "));
        return answers;
    }

    @Test
    public void businessFormTakesHoursAndACanteenType() {
        logInMerchant();
        open(AuthBusinessActivity.class);
        device.tap("business_time_start").tap("first 13").tap("确定");
        assertEquals("13:00", text("business_time_start"));
        // The end ends on hour 13, which is not later than the 13:00 start, so it is refused and
        // keeps its placeholder.
        device.tap("business_time_end").tap("first 19").tap("first 16").tap("first 13").tap("确定");
        assertTrue(shows("工作结束时间应晚于工作开始时间"));
        assertEquals("结束时间", text("business_time_end"));
        device.settle(1800);
        device.tap("business_time_end").tap("second 30").tap("确定");
        // This time only the minute column is picked, and the end is taken as 22:30.
        assertEquals("22:30", text("business_time_end"));
        device.tap("type");
        device.settle(300);
        device.tap("item 火锅").tap("确定");
        assertEquals("火锅", text("type"));
        device.tap("area");
        // The area field opens the address chooser, and back returns to the form.
        screen(ChooseAddressActivity.class);
        device.back();
        // Skipping the form leads to the main screen.
        device.tap("跳过");
        screen(MainActivity_.class);
    }
}
