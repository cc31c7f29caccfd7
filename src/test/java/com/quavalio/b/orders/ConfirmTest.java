/*
 * Confirms the pay of two workers on a worked order. The first test confirms both at once from the
 * to-do list, the second confirms one worker from the order's details. Each test then checks the
 * order, each worker's paid salary and the merchant's balance. bee001 came 15 minutes late, which
 * allows a 3.00 deduction. Paying two workers at 12.60 each takes 25.20 of the 200.00 balance and
 * leaves 174.80.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Model.Order;
import com.quavalio.b.version.ui.bee.comfirm.FastConfirmActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import java.math.BigDecimal;
import org.junit.Test;

/** D6 and D7: confirming the workers' pay when the work is over, for all of them at once or for one. */
public class ConfirmTest extends OrdersTest {

    @Test
    public void confirmAllWorkersPayingLessTheLateness() {
        merchant();
        String id = workedOrder("TIMELY", "bee001", "bee002");
        logInHome();
        device.tap("待确认");
        tapSeen("快速确认");
        screen(FastConfirmActivity.class);
        assertShows("小海绵累计迟到 15 分钟，可扣除 3.00 元,确认后预付款余额将退回余额");
        // 12.00 for each of two workers makes 24.00, and 21.00 after the 3.00 deduction.
        assertEquals("24.00", text("tvTotalSalary"));
        assertEquals("21.00", text("tvActualSalary"));
        // Choosing the actual salary pays bee001 9.00 instead of 12.00.
        device.tap("ivActualSalary").tap("btnFastConfirm");
        assertShows("确认成功");
        device.settle(1800);
        screen(TodoListActivity.class);
        assertListed();

        Order o = server().order(id);
        assertEquals("comment", o.status);
        assertEquals(new BigDecimal("9.00"), o.bee("bee001").paidSalary);
        assertEquals(new BigDecimal("12.00"), o.bee("bee002").paidSalary);
        // The 3.00 not paid returns to the balance: 174.80 + 3.00 = 177.80.
        assertEquals(new BigDecimal("177.80"), server().merchantByMobile(MOBILE).balance);
    }

    @Test
    public void confirmOneWorkerFromTheDetails() {
        merchant();
        String id = workedOrder("TIMELY", "bee001", "bee002");
        logInHome();
        device.tap("待确认");
        tapSeen("服务员");
        tapSeen("确认");
        assertShows("小海绵累计迟到15分钟,可扣除3.00元,确认后预付款余额将退回余额");
        assertEquals("12.00", shownText("whole_salary"));
        assertEquals("9.00", shownText("actual_salary"));
        // This confirmation pays the whole 12.00 despite the lateness.
        device.tap("确定");
        assertShows("确认成功");
        assertShows("已确认");

        Order o = server().order(id);
        assertTrue(o.bee("bee001").confirmed);
        assertEquals(new BigDecimal("12.00"), o.bee("bee001").paidSalary);
        assertFalse(o.bee("bee002").confirmed);
        // bee002 is still unconfirmed, so the order keeps waiting for confirmation.
        assertEquals("be_confirmed", o.status);
        // Nothing is returned yet: 200.00 - 25.20.
        assertEquals(new BigDecimal("174.80"), server().merchantByMobile(MOBILE).balance);
    }
}
