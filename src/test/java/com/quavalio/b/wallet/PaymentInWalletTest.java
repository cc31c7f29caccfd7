package com.quavalio.b.wallet;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;
import backend.Model;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.publish.PublishActivity;
import com.quavalio.b.version.ui.setting.notice.NoticeActivity;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.quavalio.b.version.ui.wallet.sheet.details.AccountSheetDetailsActivity;
import java.util.List;
import org.junit.Test;

/** An order paid from the balance through the app shows in the wallet's balance, the bill and the entry's details. */
public class PaymentInWalletTest extends WalletTestBase {

    @Test
    public void orderPaidFromBalanceShowsInWalletAndBill() {
        // set-up on the server's side: the pay password is already set (the settings' job)
        server().certifiedMerchant(MOBILE, "小店").payPwdMd5 = Model.md5("123456");
        logInHome();
        go("发布订单", PublishActivity.class);
        device.tap("service_starttime").tap("确定").tap("service_endtime").tap("确定");
        device.type("number_of_people", "1").type("salary", "12").tap("publish").settle(1800);
        waitFor(ConfirmOrderActivity.class);
        device.tap("去支付").tap("余额支付").tap("确认支付");
        for (String digit : "123456".split("")) device.tap(digit);
        device.settle(1800);
        screen(NoticeActivity.class);
        device.tap("我知道了");
        waitFor(MainActivity_.class);

        Model.Order order = server().ordersOf(MOBILE).get(0);
        assertEquals("48.80", server().merchantByMobile(MOBILE).balance.toPlainString());
        assertEquals("151.20", order.paySum.toPlainString());
        device.tap("btn_left");
        go("我的钱包", MyWalletActivity.class);
        assertEquals("48.80", text("balance"));

        go("账单", AccountSheetActivity.class);
        assertEquals("151.20", text("tvPayAmount"));
        TextView amount = (TextView) device.find("-151.20");
        assertEquals(Color.parseColor("#F57C00"), amount.getCurrentTextColor());
        device.tap("-151.20");
        screen(AccountSheetDetailsActivity.class);
        List<Model.Bill> bills = server().bills(MOBILE);
        Model.Bill payment = bills.get(bills.size() - 1);
        assertEquals("订单支付-服务员", text("tvTradeType"));
        assertEquals(order.code, text("tvOrderCode"));
        assertEquals(payment.remark, text("tvRemark"));
    }
}
