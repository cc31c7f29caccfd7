/*
 * Checks the wallet's balance and deposit against the server, then the recharge screen's amount
 * checks and a recharge left unpaid in Alipay.
 */
package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.recharge.RechargeActivity;
import org.junit.Test;

/** F1 the wallet's balance and credit deposit; F2 recharge through Alipay (whose stand-in answers unpaid). */
public class WalletTest extends WalletTestBase {

    @Test
    public void walletShowsBalanceAndCreditDeposit() {
        server().certifiedMerchant(MOBILE, "小店");
        openWallet();
        screen(MyWalletActivity.class);
        assertEquals("200.00", text("balance"));
        assertEquals("50.00", text("advance_funds"));
        assertEquals("200.00", server().merchantByMobile(MOBILE).balance.toPlainString());
        assertEquals("50.00", server().merchantByMobile(MOBILE).preDeposit.toPlainString());
    }

    @Test
    public void rechargeLeftUnpaidCreditsNothing() {
        server().certifiedMerchant(MOBILE, "小店");
        openWallet();
        go("充值", RechargeActivity.class);
        device.tap("下一步");
        assertTrue(shows("请输入充值金额"));
        device.settle(1800).type("etMoney", "0").tap("下一步");
        // An empty field and 0 get the same message from the screen before anything is sent; the
        // server's own refusal reads differently.
        assertTrue(shows("请输入充值金额"));

        device.settle(1800).type("etMoney", "30.5").tap("下一步").settle(300);
        // Alipay's stand-in answers that the person left the payment: the screen stays and says so
        screen(RechargeActivity.class);
        assertTrue(shows("用户中途取消"));
        assertEquals("200.00", server().merchantByMobile(MOBILE).balance.toPlainString());
        // A recharge only opens a pending trade on the server, so no bill joins the two opening
        // ones and the balance stays 200.00.
        assertEquals(2, server().bills(MOBILE).size());

        device.settle(1800).back();
        screen(MyWalletActivity.class);
        assertEquals("200.00", text("balance"));
    }
}
