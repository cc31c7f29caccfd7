/*
 * Seeds a paid short-term order with two workers who each sign in and out today and tomorrow, then
 * checks the sign-record screen for each worker and day. Today bee001 signs in at 09:15 and bee003
 * at 09:05, so the lateness text tells them apart.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavalio.b.SignListActivity;
import java.time.LocalDate;
import org.junit.Test;

/** D5: the sign-in records of a short-term order, per worker and per day. */
public class SignListTest extends OrdersTest {

    @Test
    public void signRecordsPerWorkerAndDay() {
        merchant();
        String id = paidOrder("SHORT", 2);
        LocalDate today = LocalDate.now(), tomorrow = today.plusDays(1);
        server().grabOrder(id, "bee001");
        server().grabOrder(id, "bee003");
        for (String bee : new String[]{"bee001", "bee003"}) {
            // The ternary gives bee001 09:15 and bee003 09:05 today; tomorrow both sign in at
            // 09:00.
            server().signIn(id, bee, today + (bee.equals("bee001") ? " 09:15" : " 09:05"));
            server().signOut(id, bee, today + " 10:00");
            server().signIn(id, bee, tomorrow + " 09:00");
            server().signOut(id, bee, tomorrow + " 10:00");
        }
        logInHome();
        device.tap("待确认").tap("短期单");
        tapSeen("服务员");
        tapSeen("签单记录");
        screen(SignListActivity.class);
        assertShows("签到时间：09:15");
        assertEquals("小林", text("nickname"));
        assertEquals(today + " 至 " + tomorrow, text("service_date"));
        assertEquals("迟到15分钟", text("late_time"));

        // Day cells are tapped by their day-of-month number; after tomorrow's 09:00 sign-in no
        // late_time view exists at all.
        device.tap(String.valueOf(tomorrow.getDayOfMonth()));
        assertEquals("签到时间：09:00", text("signin_time_real"));
        assertEquals("签退时间：10:00", text("signout_time_real"));
        assertNull(device.find("late_time"));

        // Switches to the other worker: 09:05 matches bee003, shown as 大刘 and 5 minutes late.
        device.tap("icon");
        assertShows("签到时间：09:05");
        assertEquals("大刘", text("nickname"));
        assertEquals("迟到5分钟", text("late_time"));
        // Viewing the records leaves the order in be_confirmed.
        assertEquals("be_confirmed", server().order(id).status);
    }
}
