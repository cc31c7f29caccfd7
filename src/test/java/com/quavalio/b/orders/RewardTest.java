/*
 * Drives the reward screen reached from a finished timely order's rating screen, then checks what
 * it shows and what the server records. openReward builds the order with the shared order helpers,
 * walks to the screen and returns the order id. pay opens the payment dialog and types a password,
 * so each test calls openReward before pay. The balance reads 174.80 wherever it is checked before
 * paying, so each expected figure afterwards is a difference from that amount.
 */
package com.quavalio.b.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Model.Bill;
import com.quavalio.b.version.ui.bee.appraise.AppraiseActivity;
import com.quavalio.b.version.ui.bee.reward.RewardActivity;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

/** D9: rewarding a worker from the rating screen: presets and stepper, paid from the balance with the pay password. */
public class RewardTest extends OrdersTest {

    /** The reward screen for bee001, opened from its rating screen (order details, 评价, 打赏). */
    private String openReward() {
        merchant();
        // Two workers take part so the test can show that only the rewarded one, bee001, gets a
        // reward while bee002 stays unrewarded.
        String id = workedOrder("TIMELY", "bee001", "bee002");
        confirmAll(id, "TIMELY");
        logInHome();
        device.tap("待评价");
        tapSeen("服务员");
        tapSeen("评价");
        tapSeen("打赏");
        screen(RewardActivity.class);
        assertEquals("小林", text("tvNickName"));
        // The amount field opens preset at 5, before any preset or the stepper is used.
        assertEquals("5", text("etMoney"));
        return id;
    }

    private void pay(String mode, String password) {
        device.tap("btnReward");
        assertShows("确认支付");
        assertEquals("174.80", shownText("balance_pay"));
        device.tap(mode).tap("pay");
        for (char digit : password.toCharArray()) device.tap(String.valueOf(digit));
    }

    @Test
    public void rewardAWorkerFromTheBalance() {
        String id = openReward();
        // The 10 preset plus one step of the stepper gives 11.
        device.tap("10").tap("ivIncrease");
        assertEquals("11", text("etMoney"));
        pay("master_balance_pay", PAY_PWD);
        assertShows("打赏成功");
        device.settle(1800);
        screen(AppraiseActivity.class);
        assertFalse(shows("确认支付"));

        // 174.80 less the 11 reward leaves 163.80, and the newest bill records the same 11 as a
        // negative amount titled with the worker's nickname.
        assertEquals(new BigDecimal("163.80"), server().merchantByMobile(MOBILE).balance);
        List<Bill> bills = server().bills(MOBILE);
        Bill last = bills.get(bills.size() - 1);
        assertEquals("打赏-小林", last.title);
        assertEquals(new BigDecimal("-11.00"), last.amount);
        assertEquals(new BigDecimal("11.00"), server().order(id).bee("bee001").reward);
        assertFalse(server().order(id).bee("bee002").rewarded);
    }

    @Test
    public void theStepperStepsATypedDecimalAmountByOne() {
        openReward();
        device.type("etMoney", "5.5").tap("ivIncrease");
        assertEquals("6.5", text("etMoney"));
        device.tap("ivDecrease").tap("ivDecrease");
        assertEquals("4.5", text("etMoney"));
    }

    @Test
    public void aWrongPasswordOrAnUnpaidAlipayRewardNothing() {
        String id = openReward();
        pay("master_balance_pay", "654321");
        assertShows("支付密码错误");
        device.settle(1800);
        // After the error prompt fades the same dialog is still open, so Alipay is picked in it
        // directly. Its cancelled answer also leaves the balance at 174.80 and bee001 unrewarded.
        device.tap("master_alipay").tap("pay");
        assertShows("用户中途取消");
        device.settle(1800);
        screen(RewardActivity.class);
        assertEquals(new BigDecimal("174.80"), server().merchantByMobile(MOBILE).balance);
        assertFalse(server().order(id).bee("bee001").rewarded);
    }
}
