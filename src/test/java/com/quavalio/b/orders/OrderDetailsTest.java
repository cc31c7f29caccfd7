/*
 * Opens an order's details from the home tabs and checks the order's figures and how each worker's
 * sign-in is shown. The first test has two workers: one signed in at 09:15 for a 09:00 start, the
 * other not signed in. The second test fills a one-worker order that has not begun.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import org.junit.Test;

/** D3: an order's details with the workers it hired, their sign-ins, lateness and pay. */
public class OrderDetailsTest extends OrdersTest {

    @Test
    public void detailsShowTheOrderAndItsWorkers() {
        merchant();
        String id = paidOrder("TIMELY", 2);
        server().grabOrder(id, "bee001");
        server().grabOrder(id, "bee002");
        // Signing in at 09:15 against the 09:00 start gives the 15 minutes late shown below.
        server().signIn(id, "bee001", LocalDate.now() + " 09:15");
        logInHome();
        device.tap("服务中");
        tapSeen("服务员");
        assertShows("09:15 签到   未签离");
        assertShows("迟到15分钟");
        assertShows("未签到 未签离");
        assertEquals("2人订单", text("tvPeopleCounts"));
        assertEquals("(2人抢单)", text("tvGrabOrderNumber"));
        assertEquals("订单编号：" + server().order(id).code, text("tvOrderCode"));
        // Two workers at 12.60 each: 25.20.
        assertEquals("25.20", text("tvPaySum"));
        assertEquals("支付方式：余额", text("tvPayWay"));
        assertEquals("processing", server().order(id).status);
    }

    @Test
    public void theWorkersOfAFullOrderNotYetStartedShowNotStarted() {
        merchant();
        String id = paidOrder("TIMELY", 1);
        server().grabOrder(id, "bee001");
        // One grab fills a one-worker order.
        assertEquals("grabing_full", server().order(id).status);
        logInHome();
        // Waits 1 s so the not-started tab can load its list before the order is opened.
        device.tap("unstart").settle(1000);
        tapSeen("服务员");
        assertEquals("未开始", shownText("tvStatus"));
    }
}
