/*
 * Drives the older wallet screens for a logged-in merchant and checks both the screens and the
 * server's records. Each test opens a screen directly and taps and types through it. It then reads
 * the merchant and its bills back from server() to see the money move. The wallet starts with a
 * 200.00 balance and a 50.00 credit deposit.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Model.Bill;
import backend.Model.Merchant;
import com.quavalio.b.AdvanceRundsActivity;
import com.quavalio.b.AdvanceRundsInfoActivity;
import com.quavalio.b.AdvanceRundsWithdrawActivity;
import com.quavalio.b.AdvanceRundsWithdrawInfoActivity;
import com.quavalio.b.BalanceWithDrawActivity;
import com.quavalio.b.WalletActivity;
import com.quavalio.b.version.ui.wallet.TransactionActivity;
import java.math.BigDecimal;
import org.junit.Test;

/** The older wallet screens: balance and withdrawal, the credit deposit with its records, recharge and refund. */
public class OldWalletTest extends OldTest {

    @Test
    public void walletShowsTheBalanceAndWithdrawsItToAlipay() {
        logInMerchant();
        // An Alipay account is set first, since the withdrawal goes to Alipay.
        post("/api/loginaccount/updateAlipayAccount", "alipayAccount", "13800000009");
        open(WalletActivity.class);
        assertEquals("200.00", text("balance"));
        assertEquals("50.00", text("advance_funds"));
        device.tap("提现");
        screen(BalanceWithDrawActivity.class);
        assertEquals("可用余额200元", text("warning"));
        // 250 is above the 200 available, so the warning changes from the available amount to the
        // over-limit message.
        device.type("money", "250");
        assertEquals("金额已超出可提余额", text("warning"));
        // Input with a letter in it is not taken: the field still reads 250 afterwards.
        device.type("money", "12a");
        assertEquals("250", text("money"));
        // Withdrawing all puts the full 200 in place of the typed 250, so the request goes
        // through.
        device.tap("全部提现").tap("下一步");
        device.settle(300);
        screen(TransactionActivity.class);
        assertTrue(shows("申请提现成功"));
        Merchant m = server().merchantByMobile(MOBILE);
        assertEquals(new BigDecimal("0.00"), m.balance);
        // The newest bill is the last in the list: a withdrawal of trade type 1 for minus the
        // whole 200.00.
        Bill b = server().bills(MOBILE).get(server().bills(MOBILE).size() - 1);
        assertEquals("1", b.tradeType);
        assertEquals(new BigDecimal("-200.00"), b.amount);
        // Two backs leave the success screen and then the withdrawal screen, and the wallet shows
        // the emptied balance.
        device.back().back();
        screen(WalletActivity.class);
        assertEquals("0.00", text("balance"));
    }

    @Test
    public void creditDepositShowsItsRecordsAndRechargesThroughAlipay() {
        logInMerchant();
        open(AdvanceRundsActivity.class);
        assertEquals("50.00", text("advance_funds"));
        device.tap("账单明细");
        // The only deposit record is the 50.00 given when the account was opened.
        assertEquals(1, rows("listview"));
        assertTrue(shows("平台开户赠送"));
        tapRow("listview", 0);
        screen(AdvanceRundsInfoActivity.class);
        assertEquals("+50.00", text("money"));
        assertEquals("新商户信用金", text("remark"));
        // The gift record belongs to no order, so there is no order code view.
        assertNull(device.find("master_order_code"));
        device.back().back();
        device.tap("recharge");
        // Recharging with no amount chosen only raises a toast.
        assertEquals("请输入充值金额", device.newToast());
        device.tap("50元");
        assertEquals("50", text("recharge_money"));
        device.tap("recharge");
        device.settle(600);
        // the Alipay stand-in leaves every payment unpaid
        assertEquals("支付已取消", device.newToast());
        // The cancelled payment leaves the deposit at its 50.00.
        assertEquals(new BigDecimal("50.00"), server().merchantByMobile(MOBILE).preDeposit);
    }

    @Test
    public void creditDepositIsRefundedForAReason() {
        logInMerchant();
        open(AdvanceRundsWithdrawActivity.class);
        device.tap("申请退款");
        assertTrue(shows("请选择取消原因"));
        // Waits 1.8 s for the reason prompt to close before choosing a reason.
        device.settle(1800);
        device.tap("其他");
        // Choosing the other reason reveals the suggestion field.
        assertTrue(device.find("suggestion").isShown());
        device.tap("申请退款").tap("确定");
        device.settle(300);
        screen(TransactionActivity.class);
        assertTrue(shows("申请退款成功"));
        Merchant m = server().merchantByMobile(MOBILE);
        assertEquals(new BigDecimal("0.00"), m.preDeposit);
        // The 50.00 deposit goes back into the balance: 200.00 + 50.00 = 250.00.
        assertEquals(new BigDecimal("250.00"), m.balance);
        // The refund's reason is on the second newest bill; with nothing typed, the reason is
        // repeated after the colon.
        assertEquals("其他：其他", server().bills(MOBILE).get(server().bills(MOBILE).size() - 2).remark);
        open(AdvanceRundsWithdrawInfoActivity.class);
        assertTrue(shows("退款完成"));
    }

    @Test
    public void theTypedOtherReasonIsSentWithTheRefund() {
        logInMerchant();
        open(AdvanceRundsWithdrawActivity.class);
        device.tap("其他");
        device.type("suggestion", "店面转让");
        device.tap("申请退款").tap("确定");
        device.settle(300);
        screen(TransactionActivity.class);
        // The typed text follows the reason after the colon.
        assertEquals("其他：店面转让", server().bills(MOBILE).get(server().bills(MOBILE).size() - 2).remark);
    }
}
