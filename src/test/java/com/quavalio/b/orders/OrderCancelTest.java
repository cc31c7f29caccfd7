package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;

import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import java.math.BigDecimal;
import org.junit.Test;

/** D4: cancelling a published order that a worker already took, with a reason; the penalty goes, the rest comes back. */
public class OrderCancelTest extends OrdersTest {

    /** From the to-do list of orders waiting for workers to the order's details and its cancel screen. */
    private String openCancel() {
        merchant();
        String id = paidOrder("TIMELY", 2);
        server().grabOrder(id, "bee004");
        logInHome();
        device.tap("待接单");
        tapSeen("服务员");
        tapSeen("取消订单");
        assertShows("已有1人抢单，现在取消将扣除5.00元作为惩罚！");
        return id;
    }

    @Test
    public void cancelWithAReasonRefundsAllButThePenalty() {
        String id = openCancel();
        device.tap("营业计划有变").tap("btnCancel");
        assertShows("取消成功");
        device.settle(1800);
        screen(TodoListActivity.class);
        assertListed();
        assertEquals("merchant_cancel", server().order(id).status);
        assertEquals("营业计划有变", server().order(id).cancelCause);
        assertEquals(new BigDecimal("195.00"), server().merchantByMobile(MOBILE).balance);
    }

    @Test
    public void cancelNeedsAReasonAndOtherReasonsTenCharacters() {
        String id = openCancel();
        device.tap("btnCancel");
        assertShows("请选择取消原因");
        device.settle(1800);
        device.tap("其他").type("etReason", "临时停电").tap("btnCancel");
        assertShows("请填写10字以上的描述");
        device.settle(1800);
        assertEquals("grabing_not_empty", server().order(id).status);

        device.type("etReason", "店里临时停电今天无法营业").tap("btnCancel");
        assertShows("取消成功");
        assertEquals("merchant_cancel", server().order(id).status);
        assertEquals("店里临时停电今天无法营业", server().order(id).cancelCause);
    }
}
