/*
 * Publishes an unpaid SHORT order, a paid order waiting for workers and a worked order. It then
 * filters the all-orders list by state, type and service month, checking the list and the filter
 * label after each change.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import org.junit.Test;

/** D2: all orders, filtered by type, state and service month. */
public class OrderActivityTest extends OrdersTest {

    @Test
    public void allOrdersFilterByTypeStateAndMonth() {
        merchant();
        String unpaid = publish("SHORT", 1);
        String waiting = paidOrder("TIMELY", 1);
        String done = workedOrder("TIMELY", "bee001");
        logInHome();
        device.tap("btn_left").tap("全部订单");
        // The list is newest first.
        assertListed(done, waiting, unpaid);

        device.tap("master_order_status").tap("待确认").tap("确定");
        // Only the worked order waits for confirmation.
        assertListed(done);
        assertEquals("待确认", text("filter_order_status"));
        device.tap("master_order_type").tap("短期单").tap("确定");
        // The worked order is TIMELY, so this state together with the short type matches nothing.
        assertListed();
        assertEquals("短期单", text("filter_order_type"));
        device.tap("master_order_status").tap("全部").tap("确定");
        // With every state allowed, the short type leaves only the unpaid order.
        assertListed(unpaid);

        LocalDate today = LocalDate.now();
        device.tap("master_date").tap("确定");
        assertEquals(String.format("%d-%02d", today.getYear(), today.getMonthValue()), text("filter_date"));
        assertListed(unpaid);
        device.tap("master_date").tap("year " + (today.getYear() - 1)).tap("确定");
        // Picking last year selects its January, which has no orders.
        assertEquals((today.getYear() - 1) + "-01", text("filter_date"));
        assertListed();
        // Filtering leaves the unpaid order's status as it was.
        assertEquals("un_pay", server().order(unpaid).status);
    }
}
