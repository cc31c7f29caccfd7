/*
 * Tests paying a published order. It covers setting a pay password first, the ways to pay the
 * dialog offers, paying from the own balance, Alipay, paying from a head-office balance as a
 * branch, and the notice page after paying. publishAndOpenThePayDialog chains publishing, setting
 * the password and the second 去支付, so tests that use it start on the dialog with password 123456.
 * Server state is read back through newestOrder and lastBill to check status, pay type, balances
 * and bills. The merchant's own balance starts at 200.00.
 */
package com.quavalio.b.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Model.Bill;
import backend.Model.Order;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import com.quavalio.b.version.ui.order.waitpay.WaitPayActivity;
import com.quavalio.b.version.ui.setting.notice.NoticeActivity;
import com.quavalio.b.version.ui.setting.verify.paypwd.ModifyPayPwdActivity;
import java.util.List;
import org.junit.Test;

/** C4 confirm and choose the way to pay, C5 pay from the balance, C6 Alipay, C7 pay a waiting order, C9 the notice page. */
public class PayTest extends PublishSteps {

    /** From home: publish, pay (which asks for a pay password first), set 123456, and open the pay dialog. */
    private void publishAndOpenThePayDialog() {
        publishOrder();
        device.tap("去支付");
        // The first 去支付 lands on the password screen. After the password is set the app returns to
        // the confirm page, so 去支付 is tapped again.
        setPayPassword("123456");
        device.tap("去支付");
    }

    private Bill lastBill() {
        List<Bill> bills = server().bills(MOBILE);
        // The newest bill is taken to be the last one in the list the server returns for the
        // mobile.
        return bills.get(bills.size() - 1);
    }

    @Test
    public void confirmingWithoutAPayPasswordSetsOneThenOffersTheWaysToPay() {
        certifiedAtHome();
        publishOrder();
        device.tap("去支付");
        screen(ModifyPayPwdActivity.class);
        assertEquals("设置支付密码", text("titleBar_center_title_id"));
        assertEquals("wait_pay", newestOrder().status);
        setPayPassword("123456");
        screen(ConfirmOrderActivity.class);
        assertFalse(server().merchantByMobile(MOBILE).payPwdMd5.isEmpty());

        device.tap("去支付");
        assertTrue(shows("选择支付方式"));
        assertEquals("94.50 200.00", shown("money") + " " + shown("balance_pay"));
        assertTrue(shows("支付宝支付"));
        // Without a head office, the head-office way to pay is not offered.
        assertFalse(shows("总店账户支付"));
    }

    @Test
    public void paysFromTheOwnBalanceOnlyWithTheRightPayPassword() {
        certifiedAtHome();
        publishAndOpenThePayDialog();
        payWith("余额支付", "654321");
        assertTrue(shows("支付密码错误"));
        // A wrong password leaves the order wait_pay and the balance at 200.00.
        assertEquals("wait_pay 200.00", newestOrder().status + " " + server().merchantByMobile(MOBILE).balance);
        device.settle(1600);
        // The password step offers 忘记密码？, which leads to the pay-password screen; back returns so
        // the payment can be made.
        device.tap("余额支付").tap("确认支付").tap("忘记密码？");
        screen(ModifyPayPwdActivity.class);
        device.back();

        payWith("余额支付", "123456");
        assertTrue(shows("支付成功"));
        Order o = newestOrder();
        assertEquals("grabing_empty YU", o.status + " " + o.payType);
        // 200.00 less 94.50 leaves 105.50. The bill records the negative amount against the
        // balance account, with the order code.
        assertEquals("105.50", server().merchantByMobile(MOBILE).balance.toString());
        Bill b = lastBill();
        assertEquals("-94.50 balance 订单支付-服务员 " + o.code, b.amount + " " + b.account + " " + b.title + " " + b.orderCode);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        certifiedAtHome();
        publishAndOpenThePayDialog();
        // null skips the keypad, since payWith types no password for Alipay.
        payWith("支付宝支付", null);
        assertTrue(shows("用户中途取消"));
        screen(ConfirmOrderActivity.class);
        Order o = newestOrder();
        // paidTime must print as empty, hence the two spaces in the expected text. The newest bill
        // is still the account-opening gift, so no bill was written.
        assertEquals("wait_pay  200.00", o.status + " " + o.paidTime + " " + server().merchantByMobile(MOBILE).balance);
        assertEquals("平台开户赠送", lastBill().title);
    }

    @Test
    public void paysAWaitingOrderFromTheHeadOfficeBalance() {
        certifiedAtHome();
        // Makes the merchant a branch with 500.00 in its head-office account, which adds the
        // head-office option to the dialog.
        server().branchOfHeadOffice(MOBILE, "500.00");
        publishOrder();
        device.tap("去支付");
        setPayPassword("123456");
        device.back();
        device.tap("unpay").settle(1000);
        device.tap("1人订单").settle(1000);
        // After 去支付 the order is wait_pay, and its row opens WaitPayActivity rather than the
        // confirm page that the un_pay row in ConfirmOrderTest opens.
        screen(WaitPayActivity.class);
        assertEquals("94.50", text("tvPaySum"));

        device.tap("去支付");
        assertEquals("500.00 200.00", shown("chain_pay") + " " + shown("balance_pay"));
        payWith("总店账户支付", "123456");
        assertTrue(shows("付款成功"));
        device.settle(1800);
        screen(TodoListActivity.class);
        assertFalse(shows("1人订单"));
        Order o = newestOrder();
        assertEquals("grabing_empty TOTAL", o.status + " " + o.payType);
        // The 94.50 comes off the head office's 500.00, leaving 405.50, while the own balance
        // stays at 200.00.
        assertEquals("405.50 200.00", server().merchantByMobile(MOBILE).headOfficeAmount + " " + server().merchantByMobile(MOBILE).balance);
        assertEquals("-94.50 总店余额", lastBill().amount + " " + lastBill().payMethod);

        device.back();
        // The paid order leaves the unpaid list and shows under unstart as 未接单.
        device.tap("unstart").settle(1000);
        assertTrue(shows("1人订单"));
        assertTrue(shows("未接单"));
    }

    @Test
    public void theNoticeAfterPayingCanOnlyBeLeftByItsButtonToHome() {
        certifiedAtHome();
        publishAndOpenThePayDialog();
        payWith("余额支付", "123456");
        device.settle(1800);
        screen(NoticeActivity.class);
        // Back does nothing on the notice page; only 我知道了 leaves it, and it goes home.
        device.back();
        screen(NoticeActivity.class);
        device.tap("我知道了").settle(1000);
        screen(MainActivity_.class);
        // Home statistics count the one paid order and its 94.50.
        assertEquals("94.50 1", text("statistics_pay_count") + " " + text("statistics_order_count"));
    }
}
