/*
 * Checks the monthly bill screen and one entry's details for a merchant with a bound Alipay
 * account, whose withdrawals are made directly on the server by withdrawElsewhere. The totals and
 * list pages come from the server's bill query for the chosen month. The details test compares the
 * screen with the newest bill the server wrote.
 */
package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.Model;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.quavalio.b.version.ui.wallet.sheet.details.AccountSheetDetailsActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;

/** F5 the monthly bill (month picker, totals, paging), F6 one entry's details. */
public class AccountSheetTest extends WalletTestBase {

    /**
     * The list inside the refresh layout; its adapter's count shows how many entries are loaded.
     */
    private RecyclerView rows() {
        return (RecyclerView) device.find("refreshView");
    }

    @Test
    public void monthlyBillShowsTotalsAndPagesAndOtherMonths() throws Exception {
        server().certifiedMerchant(MOBILE, "小店").alipayAccount = "shop@example.com";
        openWallet();
        // nine withdrawals of 1.00 .. 9.00: with the two opening entries, eleven entries this month
        for (int i = 1; i <= 9; i++) withdrawElsewhere(i + ".00");
        go("账单", AccountSheetActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年", text("year"));
        assertEquals(today.getMonthValue() + "月", text("month"));
        // Spending 45.00 is 1+2+...+9, since the server counts each negative amount as spending;
        // only ten of the eleven entries come on the first page.
        assertEquals("250.00", text("tvIncomeAmount"));
        assertEquals("45.00", text("tvPayAmount"));
        assertEquals(10, rows().getAdapter().getItemCount());

        View list = device.find("refreshLayout");
        swipeUp(list);  // to the list's end
        swipeUp(list);  // pulls up: the next page
        // The second page adds the eleventh entry; the totals cover the whole month, not just the
        // loaded pages.
        assertEquals(11, rows().getAdapter().getItemCount());
        assertEquals("250.00", text("tvIncomeAmount"));

        // an earlier month: January of last year holds nothing
        device.tap("month").tap("year " + (today.getYear() - 1)).tap("确定").settle(300);
        assertEquals((today.getYear() - 1) + "年", text("year"));
        // Only the year was changed in the picker, and the month then shows 01.
        assertEquals("01月", text("month"));
        assertEquals("0.00", text("tvIncomeAmount"));
        assertEquals("0.00", text("tvPayAmount"));
        // No bill that month: both totals are 0.00 and the empty list's message shows.
        assertTrue(shows("暂无数据"));
    }

    @Test
    public void entryDetailsShowTheWithdrawal() throws Exception {
        server().certifiedMerchant(MOBILE, "小店").alipayAccount = "shop@example.com";
        openWallet();
        withdrawElsewhere("66.60");
        go("账单", AccountSheetActivity.class);
        device.tap("-66.60");
        screen(AccountSheetDetailsActivity.class);
        List<Model.Bill> bills = server().bills(MOBILE);
        // The withdrawal is the server's newest bill, so its time and trade number are what the
        // details must show.
        Model.Bill withdrawal = bills.get(bills.size() - 1);
        assertEquals("余额提现", text("tvTradeType"));
        assertEquals("-66.60", text("tvTradeAmount"));
        assertEquals("交易成功", text("tvCurrentStatus"));
        assertEquals(withdrawal.time, text("business_time"));
        assertEquals(withdrawal.tradeNo, text("tvTradeNo"));
        // a withdrawal's entry shows its trade number, no order code and no remark
        assertNotNull(device.find("master_business_stream"));
        assertNull(device.find("master_order_code"));
        assertNull(device.find("master_remark"));
    }
}
