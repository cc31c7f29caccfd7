/*
 * Follows one order from publishing to a reward, both paid from the balance, then checks that the
 * wallet and the bill agree with the server. The workers' side of the order is played on the
 * server between the merchant's screens. payPassword enters the password set on the server before
 * login, once for each payment.
 */
package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;
import backend.Model;
import com.quavalio.b.version.ui.bee.appraise.AppraiseActivity;
import com.quavalio.b.version.ui.bee.comfirm.FastConfirmActivity;
import com.quavalio.b.version.ui.bee.reward.RewardActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.publish.PublishActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import com.quavalio.b.version.ui.setting.notice.NoticeActivity;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.quavalio.b.version.ui.wallet.sheet.details.AccountSheetDetailsActivity;
import java.util.List;
import org.junit.Test;

/** An order paid from the balance and a reward paid from it, both through the app, show in the wallet and the bill. */
public class PaymentInWalletTest extends WalletTestBase {

    private void payPassword() {
        // split("") gives one string per character, so the six digits are tapped in turn.
        for (String digit : "123456".split("")) device.tap(digit);
    }

    @Test
    public void orderPaymentAndRewardShowInBalanceAndBill() {
        // set-up on the server's side: the pay password is already set (the settings' job)
        server().certifiedMerchant(MOBILE, "小店").payPwdMd5 = Model.md5("123456");
        logInHome();
        go("发布订单", PublishActivity.class);
        // The date and time pickers are accepted as they open; only the head count and the hourly
        // pay are typed.
        device.tap("service_starttime").tap("确定").tap("service_endtime").tap("确定");
        device.type("number_of_people", "1").type("salary", "12").tap("publish").settle(1800);
        waitFor(ConfirmOrderActivity.class);
        device.tap("去支付").tap("余额支付").tap("确认支付");
        payPassword();
        device.settle(1800);
        screen(NoticeActivity.class);
        device.tap("我知道了");
        waitFor(MainActivity_.class);
        Model.Order order = server().ordersOf(MOBILE).get(0);
        // 151.20 is the server's paySum for this order, the amount taken from the balance.
        assertEquals("151.20", order.paySum.toPlainString());

        // the workers' side: 小林 takes the order and the service ends; the merchant confirms, then rewards 10.00
        server().grabOrder(order.id, "bee001");
        server().finishOrder(order.id);
        go("待确认", TodoListActivity.class);
        go("快速确认", FastConfirmActivity.class);
        device.tap("确认完成").settle(1800);
        device.back();
        go("待评价", TodoListActivity.class);
        go("快速评价", AppraiseActivity.class);
        go("打赏", RewardActivity.class);
        assertEquals("10", text("etMoney"));
        device.tap("btnReward").tap("余额支付").tap("确认支付");
        // The server honours a password check for one payment only, and only within five minutes,
        // so the reward needs the password again.
        payPassword();
        assertTrue(shows("打赏成功"));
        device.settle(1800).back().back();
        waitFor(MainActivity_.class);
        // 200.00 - 151.20 - 10.00 = 38.80.
        assertEquals("38.80", server().merchantByMobile(MOBILE).balance.toPlainString());

        device.tap("btn_left");
        go("我的钱包", MyWalletActivity.class);
        assertEquals("38.80", text("balance"));
        go("账单", AccountSheetActivity.class);
        // Spending 161.20 is the order's 151.20 plus the 10.00 reward.
        assertEquals("161.20", text("tvPayAmount"));
        assertTrue(shows("打赏-小林") && shows("-10.00"));
        TextView paid = (TextView) device.find("-151.20");
        assertEquals(Color.parseColor("#F57C00"), paid.getCurrentTextColor());
        device.tap("-151.20");
        screen(AccountSheetDetailsActivity.class);
        List<Model.Bill> bills = server().bills(MOBILE);
        // The reward is the newest bill, so the order payment is the one before it; its remark is
        // the head count followed by 人订单.
        Model.Bill payment = bills.get(bills.size() - 2);
        // The type is 订单支付- followed by the order's work type name.
        assertEquals("订单支付-服务员", text("tvTradeType"));
        assertEquals(order.code, text("tvOrderCode"));
        assertEquals(payment.remark, text("tvRemark"));
    }
}
