/*
 * Covers the confirm page after publishing: its cost lines, the on-time fee tick box, reopening an
 * unpaid order from the to-do list, and cancelling from there. Each test starts with a certified
 * merchant on home who publishes the standard one-person order from PublishSteps.
 */
package com.quavalio.b.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Order;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import com.quavalio.b.version.ui.setting.verify.paypwd.ModifyPayPwdActivity;
import org.junit.Test;

/** C2 review a new order's costs and the on-time fee, C3 open an unpaid order, C8 cancel it before paying. */
public class ConfirmOrderTest extends PublishSteps {

    @Test
    public void reviewsTheCostsAndSendsTheOnTimeFeeWhenTicked() {
        certifiedAtHome();
        publishOrder();
        screen(ConfirmOrderActivity.class);
        // Six hours from 13:00 to 19:00 at 15 an hour give 90.00. Adding the 4.50 fee, 5% of that,
        // makes 94.50; the 2.00 on-time fee counts only once ticked.
        assertEquals("90.00 2.00 4.50 94.50", text("subtotal_salary") + " " + text("ontime_cost") + " " + text("platform_cost") + " " + text("total_cost"));
        // Each tap on ontime_cost toggles the fee, moving the total from 94.50 to 96.50 and back.
        device.tap("ontime_cost");
        assertEquals("96.50", text("total_cost"));
        device.tap("ontime_cost");
        assertEquals("94.50", text("total_cost"));
        // Left ticked before paying, so the order is sent with isTimely 1 and paySum 96.50.
        device.tap("ontime_cost");
        device.tap("timely");
        assertTrue(shows("及时达服务协议"));
        device.back();

        device.tap("去支付");
        Order o = newestOrder();
        assertEquals("1 96.50 wait_pay", o.isTimely + " " + o.paySum + " " + o.status);
        // No pay password is set yet, so 去支付 leads to the pay-password screen.
        screen(ModifyPayPwdActivity.class);
    }

    @Test
    public void opensAnUnpaidOrderFromTheToDoList() {
        certifiedAtHome();
        publishOrder();
        device.back();
        device.tap("unpay").settle(1000);
        assertTrue(shows("未付款"));
        device.tap("1人订单").settle(1000);

        screen(ConfirmOrderActivity.class);
        assertEquals("取消订单", text("titleBar_rightText_id"));
        Order o = newestOrder();
        assertEquals("服务时间：" + o.startDate + "  13:00~19:00", text("service_time"));
        // Only the wage, fee and total are checked here, since the on-time fee was never ticked
        // for this order.
        assertEquals("90.00 4.50 94.50", text("subtotal_salary") + " " + text("platform_cost") + " " + text("total_cost"));
        assertEquals("un_pay", o.status);
    }

    @Test
    public void cancelsTheOrderBeforePayingOnlyWhenConfirmed() {
        certifiedAtHome();
        publishOrder();
        device.back();
        device.tap("unpay").settle(1000);
        device.tap("1人订单").settle(1000);
        device.tap("取消订单");
        assertTrue(shows("确定要取消订单吗？"));
        // 取消 only closes the dialog and the order stays un_pay. 确定 cancels it to un_pay_cancel and
        // returns to a to-do list without it.
        device.tap("取消");
        assertEquals("un_pay", newestOrder().status);

        device.tap("取消订单").tap("确定");
        assertTrue(shows("取消成功"));
        device.settle(1800);
        screen(TodoListActivity.class);
        assertTrue(!shows("1人订单"));
        assertEquals("un_pay_cancel", newestOrder().status);
    }
}
