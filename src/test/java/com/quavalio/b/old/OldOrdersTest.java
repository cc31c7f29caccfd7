/*
 * Covers the older order screens. Orders are made through OldTest's publish and pay requests and
 * moved on by the backend's worker calls, each screen is opened with its extras, and results are
 * checked on screen and in the backend's order and merchant records. The money checks follow from
 * a 200.00 starting balance: paying 29.20 leaves 170.80, and a cancel that returns 20.20 of 25.20
 * leaves 195.00.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Order;
import com.quavalio.b.MineGrabOrderActivity;
import com.quavalio.b.OrderInfoActivity;
import com.quavalio.b.OrderWholeActivity;
import com.quavalio.b.PublishConfirmActivity;
import com.quavalio.b.version.ui.order.cancel.OrderCancelActivity;
import com.quavalio.b.version.ui.order.waitpay.WaitPayActivity;
import java.math.BigDecimal;
import java.time.LocalDate;
import org.junit.Test;

/** The older order screens: to-do lists, all orders, order details with cancel, and paying an unpaid order. */
public class OldOrdersTest extends OldTest {

    @Test
    public void unpaidOrderIsPaidFromTheBalanceOnTheOldConfirmScreen() {
        logInMerchant();
        // publish leaves the order unpaid, which is the state this confirm screen pays from.
        String id = publish("TIMELY", 2);
        open(PublishConfirmActivity.class, "order_id", id, "order_type", "TIMELY");
        assertEquals("工作岗位:服务员", text("postion"));
        assertEquals("工作待遇:包食", text("treatment"));
        // Two people for one hour at 12/h come to 25.20 as priced by the backend.
        assertEquals("25.20", text("total_cost"));
        device.tap("ontime_cost");
        // The ontime option adds 4 to the total, and the paid order is then stored with isTimely
        // "1".
        assertEquals("29.2", text("total_cost"));
        device.tap("pay");
        assertTrue(shows("余额"));
        device.tap("master_balance_pay").tap("pay");
        typePassword(PAY_PWD);
        device.settle(600);
        assertTrue(shows("支付成功"));
        // Waits for the success prompt to finish before the backend is read.
        device.settle(1800);
        Order o = server().order(id);
        assertEquals("grabing_empty", o.status);
        assertEquals("1", o.isTimely);
        // 200.00 − 29.20 = 170.80.
        assertEquals(new BigDecimal("170.80"), server().merchantByMobile(MOBILE).balance);
    }

    @Test
    public void toDoListsShowTheOrdersOfTheirStatusAndOpenTheirScreens() {
        logInMerchant();
        String timely = publish("TIMELY", 1);
        publish("SHORT", 1);
        String paid = paidOrder("TIMELY", 1);
        // tapSeen matters here because rows on other tabs carry the same label, and only the view
        // on the pager's current page gets tapped.
        open(MineGrabOrderActivity.class, "order_status", "un_pay");
        // each tab lists its type; an unpaid row's button opens the old confirm screen with that order
        tapSeen("未付款");
        screen(PublishConfirmActivity.class);
        device.settle(300);
        // A TIMELY order covers today only, while the SHORT one on the long tab spans today to
        // tomorrow.
        assertEquals("服务时间:" + LocalDate.now() + " 09:00~10:00", text("service_time"));
        device.back();
        device.tap("tab_long");
        tapSeen("未付款");
        device.settle(300);
        assertEquals("服务时间:" + LocalDate.now() + "至" + LocalDate.now().plusDays(1) + " 09:00~10:00", text("service_time"));
        device.back();
        // a confirmed order waits for payment: its row opens the live payment screen
        post("/api/billing/confirmOrder", "orderId", timely, "orderType", "TIMELY", "isTimely", "0");
        open(MineGrabOrderActivity.class, "order_status", "wait_pay");
        tapSeen("待付款");
        WaitPayActivity pay = screen(WaitPayActivity.class);
        assertEquals(timely, pay.orderId);
        // a started order's row opens the old details of that order
        server().grabOrder(paid, "bee001");
        // Once grabbed and signed in, the paid order counts as processing.
        server().signIn(paid, "bee001", LocalDate.now() + " 09:00");
        open(MineGrabOrderActivity.class, "order_status", "processing");
        tapSeen("进行中");
        screen(OrderInfoActivity.class);
        device.settle(300);
        assertEquals("1人订单", text("number_of_people"));
    }

    @Test
    public void allOrdersAreFilteredByStatusAndOpenTheOrderDetails() {
        logInMerchant();
        publish("TIMELY", 1);
        String paid = paidOrder("TIMELY", 2);
        server().grabOrder(paid, "bee002");
        open(OrderWholeActivity.class);
        assertEquals(2, rows("listview"));
        device.tap("filter_order_status").tap("待支付").tap("确定");
        // The filter header shows the list's own label for the picked status.
        assertEquals("待付款", text("filter_order_status"));
        assertEquals(1, rows("listview"));
        device.tap("filter_order_status").tap("抢单中").tap("确定");
        // The paid order, with one of its two places grabbed, is still being grabbed.
        assertEquals(1, rows("listview"));
        tapRow("listview", 0);
        screen(OrderInfoActivity.class);
        device.settle(300);
        assertEquals("2人订单", text("number_of_people"));
        assertEquals("（1人抢单）", text("number_of_people_right"));
        assertTrue(shows("阿芳"));
    }

    @Test
    public void orderDetailsCancelATakenOrderOnTheLiveCancelScreen() {
        logInMerchant();
        String id = paidOrder("TIMELY", 2);
        server().grabOrder(id, "bee001");
        open(OrderInfoActivity.class, "order_id", id, "order_type", "TIMELY", "order_status", "grabing_not_empty");
        assertEquals("支付方式:余额", text("pay_way"));
        device.tap("取消订单");
        OrderCancelActivity cancel = screen(OrderCancelActivity.class);
        assertEquals(id, cancel.orderId);
        device.settle(300);
        device.tap("营业计划有变").tap("btnCancel");
        assertTrue(showsSoon("取消成功"));
        Order o = server().order(id);
        // The backend stores both the merchant-cancel status and the cause picked on screen.
        assertEquals("merchant_cancel", o.status);
        assertEquals("营业计划有变", o.cancelCause);
        // 25.20 paid, 5.00 to the worker who took it, 20.20 back to the balance
        assertEquals(new BigDecimal("195.00"), server().merchantByMobile(MOBILE).balance);
    }

    @Test
    public void anOrderPaidFromItsToDoListLeavesTheList() {
        logInMerchant();
        publish("TIMELY", 1);
        publish("TIMELY", 2);
        open(MineGrabOrderActivity.class, "order_status", "un_pay");
        // Both unpaid orders are listed, and the first visible one is the one paid.
        assertEquals(2, rows("listview"));
        tapSeen("未付款");
        screen(PublishConfirmActivity.class);
        device.settle(300);
        device.tap("pay");
        device.tap("master_balance_pay").tap("pay");
        typePassword(PAY_PWD);
        assertTrue(showsSoon("支付成功"));
        // Gives the pay screen time to close and return to the list before rows are counted.
        device.settle(1800);
        screen(MineGrabOrderActivity.class);
        device.settle(300);
        assertEquals(1, rows("listview"));
    }

    @Test
    public void aBranchPaysAnUnpaidOrderFromItsHeadOffice() {
        logInMerchant();
        // Makes the merchant a branch whose head office holds 500.00.
        server().branchOfHeadOffice(MOBILE, "500.00");
        BigDecimal balance = server().merchantByMobile(MOBILE).balance;
        String id = publish("TIMELY", 2);
        open(PublishConfirmActivity.class, "order_id", id, "order_type", "TIMELY");
        device.settle(300);
        device.tap("pay");
        device.tap("master_chain_pay").tap("pay");
        typePassword(PAY_PWD);
        assertTrue(showsSoon("支付成功"));
        // The branch's own balance is untouched; the 25.20 comes off the head office instead,
        // 500.00 − 25.20 = 474.80.
        assertEquals(balance, server().merchantByMobile(MOBILE).balance);
        assertEquals(new BigDecimal("474.80"), server().merchantByMobile(MOBILE).headOfficeAmount);
    }
}
