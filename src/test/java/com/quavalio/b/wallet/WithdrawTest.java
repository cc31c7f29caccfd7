/*
 * Withdraws from the wallet to an Alipay account bound on the server before login: part of the
 * balance, then an amount above it and the whole balance, then with no account bound. Each result
 * is checked on screen and in the server's balance and bills.
 */
package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Model;
import com.quavalio.b.version.ui.setting.alipay.AliPayAccountActivity;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.TransactionActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.quavalio.b.version.ui.wallet.withdraw.WithdrawActivity;
import java.util.List;
import org.junit.Test;

/** F3 withdraw to the bound Alipay account (part or all), F4 the submitted page. */
public class WithdrawTest extends WalletTestBase {

    /** Set-up on the server's side: the merchant's Alipay account is bound before the login that reads it. */
    private void boundMerchant() {
        server().certifiedMerchant(MOBILE, "小店").alipayAccount = "shop@example.com";
    }

    @Test
    public void withdrawPartShowsSubmittedPageAndNewBalance() {
        boundMerchant();
        openWallet();
        go("提现", WithdrawActivity.class);
        assertEquals("可用余额200.00元", text("tvSurPlus"));
        device.type("etMoney", "80").tap("下一步");

        screen(TransactionActivity.class);
        assertTrue(shows("申请提现成功"));
        assertTrue(text("tvPayDes").startsWith("已提交成功，预计1～3个工作日内到达支付宝账户"));
        Model.Merchant m = server().merchantByMobile(MOBILE);
        // 80.00 out of 200.00 leaves 120.00.
        assertEquals("120.00", m.balance.toPlainString());
        List<Model.Bill> bills = server().bills(MOBILE);
        Model.Bill last = bills.get(bills.size() - 1);
        // Trade type 1 is a withdrawal; its amount is negative because it leaves the balance.
        assertEquals("1", last.tradeType);
        assertEquals("-80.00", last.amount.toPlainString());

        device.back();
        screen(MyWalletActivity.class);
        assertEquals("120.00", text("balance"));
        go("账单", AccountSheetActivity.class);
        assertEquals("80.00", text("tvPayAmount"));
        // The entry shows its title 余额提现, and the month's spending is the 80.00.
        assertTrue(shows("余额提现") && shows("-80.00"));
    }

    @Test
    public void overBalanceIsFlaggedAndWithdrawAllTakesTheBalance() {
        boundMerchant();
        openWallet();
        go("提现", WithdrawActivity.class);
        device.type("etMoney", "250");
        assertEquals("金额已超出可提余额", text("tvSurPlus"));
        // the screen refuses it before it reaches the server
        device.tap("下一步").settle(300);
        // The server's own over-balance message never appears, so nothing was sent.
        assertFalse(shows("提现金额超出可提余额"));
        assertEquals("200.00", server().merchantByMobile(MOBILE).balance.toPlainString());

        device.settle(1800).tap("全部提现");
        // 全部提现 fills in the whole 200.00, and the label goes back to showing the available amount.
        assertEquals("200.00", text("etMoney"));
        assertEquals("可用余额200.00元", text("tvSurPlus"));
        device.tap("下一步");
        screen(TransactionActivity.class);
        // Taking the whole balance is allowed: the server refuses only amounts above it.
        assertEquals("0.00", server().merchantByMobile(MOBILE).balance.toPlainString());
    }

    @Test
    public void withoutBoundAccountAsksToBindFirst() {
        server().certifiedMerchant(MOBILE, "小店");
        openWallet();
        go("提现", WithdrawActivity.class);
        device.tap("下一步");
        assertTrue(shows("请输入充值金额"));
        // not money: the field goes back to what it held
        device.settle(1800).type("etMoney", "12.345");
        assertEquals("", text("etMoney"));

        device.type("etMoney", "10").tap("下一步");
        // This is not the server's own refusal text, so the screen stops the withdrawal itself.
        assertTrue(shows("您还未绑定支付宝账号，请先绑定后再提现"));
        go("去绑定", AliPayAccountActivity.class);
        assertEquals("200.00", server().merchantByMobile(MOBILE).balance.toPlainString());
        // Nothing reached the server: the balance and the two opening bills are unchanged.
        assertEquals(2, server().bills(MOBILE).size());
    }
}
