/*
 * Checks two to-do lists opened from home. The to-confirm list has timely and short-term tabs, and
 * the to-pay list has paging and pull-to-refresh. Orders are created on the server first, and
 * assertListed checks the rows against the expected ids.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;

import com.quavalio.b.version.ui.bee.comfirm.FastConfirmActivity;
import com.quavalio.b.version.ui.order.details.OrderDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** D1: the to-do lists by state, one tab per order type, with refresh and paging; rows and their state buttons lead on. */
public class TodoListTest extends OrdersTest {

    @Test
    public void toConfirmListShowsEachTypeOnItsTabAndLeadsToConfirmationAndDetails() {
        merchant();
        String timely = workedOrder("TIMELY", "bee001", "bee002");
        String shortTerm = workedOrder("SHORT", "bee003");
        logInHome();
        device.tap("待确认");
        assertListed(timely);
        assertEquals("待确认订单", text("titleBar_center_title_id"));
        device.tap("短期单");
        assertListed(shortTerm);
        assertEquals("be_confirmed", server().order(shortTerm).status);

        // 快速确认 on the short-term row opens fast confirmation for that order; back returns to the
        // list.
        tapSeen("快速确认");
        assertEquals(shortTerm, screen(FastConfirmActivity.class).orderId);
        device.back();
        device.tap("即时单");
        tapSeen("服务员");
        assertEquals(timely, screen(OrderDetailsActivity.class).orderId);
        assertEquals("be_confirmed", screen(OrderDetailsActivity.class).orderStatus);
    }

    @Test
    public void toPayListPagesByTenAndRefreshes() {
        merchant();
        List<String> ids = new ArrayList<>();
        // Eleven unpaid orders, one more than a page of ten.
        for (int i = 0; i < 11; i++) ids.add(publish("TIMELY", 1));
        // Reversed because the list shows the newest first, so ids.get(0) is the last order
        // published.
        Collections.reverse(ids);
        logInHome();
        device.tap("待支付");
        assertListed(ids.subList(0, 10).toArray(new String[0]));
        SmartRefreshLayout refresh = (SmartRefreshLayout) seen("refreshLayout");
        refresh.autoLoadMore();
        assertListed(ids.toArray(new String[0]));
        // The first load-more brings in the eleventh order. A second load-more adds nothing, which
        // is checked after a short settle.
        refresh.autoLoadMore();
        device.settle(300);
        assertListed(ids.toArray(new String[0]));

        String newer = publish("TIMELY", 2);
        // A refresh starts again from the first page: the new order is on top and the oldest of
        // the eleven drops off, leaving ten rows.
        ids.add(0, newer);
        refresh.autoRefresh();
        assertListed(ids.subList(0, 10).toArray(new String[0]));
        assertEquals("un_pay", server().order(newer).status);
    }
}
