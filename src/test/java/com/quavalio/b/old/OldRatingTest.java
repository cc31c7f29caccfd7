/*
 * Runs the older settlement screens on orders that OldTest's helpers bring to the needed state:
 * worked and waiting for confirmation, or confirmed and waiting for ratings. It then checks the
 * confirmations, reward bills and comments the backend stored. Each rating flow waits until the
 * rating screen has closed before the backend is read.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Model.Bill;
import backend.Model.Comment;
import backend.Model.Order;
import com.quavalio.b.AppraiseActivity;
import com.quavalio.b.FastAppraiseActivity;
import com.quavalio.b.FastRewardActivity;
import com.quavalio.b.OrderAppraiseActivity;
import com.quavalio.b.OrderInfoActivity;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;
import com.quavalio.b.version.ui.bee.reward.RewardActivity;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

/** The older settlement screens: confirming one worker, rating one or all workers, rewarding them, my ratings. */
public class OldRatingTest extends OldTest {

    @Test
    public void orderDetailsConfirmTheSalaryOfOneWorker() {
        logInMerchant();
        // Two workers give a two-person order, each worked from 09:00 to 10:00 today.
        String id = workedOrder("bee001", "bee002");
        open(OrderInfoActivity.class, "order_id", id, "order_type", "TIMELY", "order_status", "be_confirmed");
        assertTrue(shows("小林"));
        // a worker's row opens the live worker profile
        tapRow("listview", 0);
        // Row 0 is the first worker passed to the helper.
        assertEquals("bee001", screen(BeeInfoActivity.class).beeId);
        device.back();
        device.tap("确认");
        // One worker for one hour at 12/h gives 12.00. The amount sits in the confirm dialog,
        // which is why shownText is used.
        assertEquals("12.00", shownText("whole_salary"));
        device.tap("确定");
        device.settle(300);
        assertTrue(shows("已确认"));
        Order o = server().order(id);
        // Exactly one of the two workers is confirmed, whichever one the button belonged to.
        assertTrue(o.bee("bee001").confirmed != o.bee("bee002").confirmed);
        // The order stays in the awaiting-confirmation status while a worker is still unconfirmed.
        assertEquals("be_confirmed", o.status);
    }

    @Test
    public void oneWorkerIsRatedOnTheOldRatingScreenWhichOpensTheLiveReward() {
        logInMerchant();
        String id = ratableOrder("bee001");
        open(AppraiseActivity.class, "order_id", id, "order_type", "TIMELY", "bee_id", "bee001", "nickname", "小林",
                "icon", "", "is_reward", "0");
        assertEquals("小林", text("name"));
        device.tap("打赏小海绵");
        RewardActivity reward = screen(RewardActivity.class);
        assertEquals(id, reward.orderId);
        assertEquals("小林", text("tvNickName"));
        device.back();
        // Back from the reward screen, the reward entry is no longer shown.
        assertNull(device.find("reward"));
        // a label picked at five stars stays picked at four, the same set
        device.tap("干净利落").tap("4星").tap("准点到达");
        assertTrue(device.find("干净利落").isSelected());
        device.type("suggestion", "来得早，干活利索");
        device.tap("提交评价");
        waitUntil(() -> !(device.current() instanceof AppraiseActivity));
        List<Comment> comments = server().bee("bee001").comments;
        Comment c = comments.get(comments.size() - 1);
        // The last comment in the list is the one just sent.
        assertEquals(4, c.star);
        assertEquals("来得早，干活利索", c.content);
        assertEquals("干净利落", c.labels.get(0).labelName);
        // The second picked label is sent by its id, "4".
        assertEquals("4", c.labels.get(1).labelId);
        assertTrue(server().order(id).bee("bee001").evaluated);
    }

    @Test
    public void allWorkersAreRewardedFromTheBalanceThenRatedAtOnce() {
        logInMerchant();
        String id = ratableOrder("bee001", "bee002");
        open(FastAppraiseActivity.class, "order_id", id, "order_type", "TIMELY");
        assertEquals("评价小海绵共2人", text("title"));
        device.tap("打赏小海绵");
        screen(FastRewardActivity.class);
        assertNull(device.find("master_bee"));
        // The preset 10 plus one step of add gives 11.
        device.tap("10").tap("add");
        assertEquals("11", text("money"));
        device.tap("打赏");
        device.tap("master_balance_pay").tap("pay");
        typePassword(PAY_PWD);
        device.settle(600);
        assertTrue(shows("支付成功"));
        device.settle(1800);
        screen(FastAppraiseActivity.class);
        assertNull(device.find("reward"));
        Bill b = server().bills(MOBILE).get(server().bills(MOBILE).size() - 1);
        assertEquals("4", b.tradeType);
        // The latest bill takes the whole 11.00 off the balance.
        assertEquals(new BigDecimal("-11.00"), b.amount);
        // 11.00 split evenly between two workers is 5.50 each.
        assertEquals(new BigDecimal("5.50"), server().order(id).bee("bee002").reward);
        // three stars take the lower labels
        device.tap("3星").tap("迟到");
        device.tap("提交评价");
        waitUntil(() -> !(device.current() instanceof FastAppraiseActivity));
        Order o = server().order(id);
        assertTrue(o.bee("bee001").evaluated && o.bee("bee002").evaluated);
        // With every worker rated, the order is completed.
        assertEquals("completed", o.status);
        open(OrderAppraiseActivity.class, "order_id", id, "order_type", "TIMELY");
        // The ratings screen lists one row per rated worker.
        assertEquals(2, rows("listview"));
        assertTrue(shows("阿芳"));
        assertTrue(shows("迟到"));
    }

    @Test
    public void aHighLabelPickedBeforeALowerRatingIsNotSent() {
        logInMerchant();
        String id = ratableOrder("bee001");
        open(FastAppraiseActivity.class, "order_id", id, "order_type", "TIMELY");
        device.tap("干净利落").tap("3星").tap("迟到");
        device.tap("提交评价");
        waitUntil(() -> !(device.current() instanceof FastAppraiseActivity));
        List<Comment> comments = server().bee("bee001").comments;
        Comment c = comments.get(comments.size() - 1);
        // Only the label valid at three stars is kept.
        assertEquals(1, c.labels.size());
        assertEquals("迟到", c.labels.get(0).labelName);
    }
}
