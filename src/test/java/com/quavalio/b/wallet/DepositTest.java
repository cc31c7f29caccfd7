/*
 * Covers the credit deposit screen, the warning that sends a merchant from publishing to topping
 * up, the refund of the deposit into the balance, and the refund screen reached only by its route.
 * State is set on the server before login, e.g. a deposit of 20.00 for the short case. Results are
 * checked on screen and in the server's merchant and bills.
 */
package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.advance.AdvanceDepositActivity;
import com.quavalio.b.version.ui.wallet.drawback.DrawbackActivity;
import com.quavalio.b.version.ui.wallet.refund.RefundActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.ixrerio.baselib.router.RouteNavigator;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

/** F7 the credit deposit and its top-up, F8 the deposit refund; the routed refund screen nothing calls. */
public class DepositTest extends WalletTestBase {

    @Test
    public void ampleDepositNeedsNoTopUp() {
        server().certifiedMerchant(MOBILE, "小店");
        openWallet();
        go("master_advance_funds", AdvanceDepositActivity.class);
        assertEquals("50.00", text("advance_funds"));
        // 50.00 is held and nothing is left to top up, so the top-up button only says the deposit
        // is enough.
        assertEquals("0.00", text("tvRecharge"));
        device.tap("btnRecharge");
        assertTrue(shows("您的信用金充足，不需要充值"));
    }

    @Test
    public void shortDepositLeadsFromPublishToTopUpLeftUnpaid() {
        // set-up on the server's side: part of the deposit is gone
        server().certifiedMerchant(MOBILE, "小店").preDeposit = new BigDecimal("20.00");
        logInHome();
        device.tap("发布订单");
        assertTrue(showsSoon("您的信用金不足，请先充值后再发布订单"));
        device.tap("去充值");
        waitFor(AdvanceDepositActivity.class);

        screen(AdvanceDepositActivity.class);
        assertEquals("20.00", text("advance_funds"));
        // The screen asks for 30.00 on top of the 20.00 held.
        assertEquals("30.00", text("tvRecharge"));
        assertTrue(device.find("advance_funds_warning").isShown());
        device.tap("btnRecharge").settle(300);
        assertTrue(shows("用户中途取消"));
        // A deposit top-up only opens a pending trade on the server, and the payment is left
        // unpaid, so the deposit stays 20.00.
        assertEquals("20.00", server().merchantByMobile(MOBILE).preDeposit.toPlainString());
    }

    @Test
    public void refundWithAReasonMovesTheDepositToTheBalance() {
        server().certifiedMerchant(MOBILE, "小店");
        openWallet();
        go("master_advance_funds", AdvanceDepositActivity.class);
        go("btnDrawback", RefundActivity.class);
        device.tap("btnApply");
        // With no reason picked, the screen refuses with its own message, which differs from the
        // server's refusal.
        assertTrue(shows("请选择取消原因"));
        device.settle(1800).tap("其他");
        device.type("etSuggestion", "换了招聘方式").tap("btnApply");
        assertTrue(shows("确定申请退款"));
        device.tap("确定").settle(300);
        assertTrue(shows("申请成功"));

        Model.Merchant m = server().merchantByMobile(MOBILE);
        // The refund moves the whole 50.00 deposit into the balance: 200.00 + 50.00 = 250.00.
        assertEquals("0.00", m.preDeposit.toPlainString());
        assertEquals("250.00", m.balance.toPlainString());
        List<Model.Bill> bills = server().bills(MOBILE);
        // The refund writes two bills, the deposit's first and the balance's last; the deposit's
        // remark joins the reason name and the typed text with "：".
        assertEquals("其他：换了招聘方式", bills.get(bills.size() - 2).remark);

        device.settle(1800);
        screen(AdvanceDepositActivity.class);
        assertEquals("0.00", text("advance_funds"));
        // nothing left to refund
        device.tap("btnDrawback");
        // With no deposit left, the server refuses the refund.
        assertTrue(shows("信用金不足无法退款"));
        device.settle(1800).back();
        screen(MyWalletActivity.class);
        assertEquals("250.00", text("balance"));
        assertEquals("0.00", text("advance_funds"));
        go("账单", AccountSheetActivity.class);
        // Income 300.00 is the two opening entries plus the 50.00 into the balance; spending 50.00
        // is the deposit's outgoing entry.
        assertEquals("300.00", text("tvIncomeAmount"));
        assertEquals("50.00", text("tvPayAmount"));
        assertTrue(shows("信用金退款") && shows("+50.00") && shows("-50.00"));
    }

    @Test
    public void drawbackRouteOpensItsScreen() {
        server().certifiedMerchant(MOBILE, "小店");
        logInHome();
        RouteNavigator.navigate("/app/drawback");
        waitFor(DrawbackActivity.class);
        screen(DrawbackActivity.class);
        assertTrue(shows("信用金退款"));
    }
}
