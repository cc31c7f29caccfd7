package com.quavalio.b.publish;

import backend.Model.Order;
import com.quavalio.b.AppTest;

/** Steps shared by the publish-and-pay tests: a certified merchant publishes an order and pays it. */
public abstract class PublishSteps extends AppTest {
    protected static final String MOBILE = "13800000001";

    /** A certified merchant logs in and waits on home. */
    protected void certifiedAtHome() {
        server().certifiedMerchant(MOBILE, "小店");
        logIn(MOBILE);
    }

    /** From home: a timely order for one 服务员 today/tomorrow 13:00~19:00 at 15 an hour (90.00 + 4.50 fee), on to the confirm page. */
    protected void publishOrder() {
        device.tap("发布订单");
        pickTimes();
        device.type("number_of_people", "1").type("salary", "15");
        device.tap("发布").settle(1800);
    }

    /** Start 13:00 (the wheel opens at 10), end 19:00 (it opens at 22). */
    protected void pickTimes() {
        device.tap("service_starttime").tap("first 13").tap("确定");
        device.tap("service_endtime").tap("first 19").tap("确定");
    }

    /** On the pay-password keypad (screen or dialog). */
    protected void pin(String digits) {
        for (char c : digits.toCharArray()) device.tap(String.valueOf(c));
    }

    /** Pay tapped without a pay password: the app's own screen sets one (typed twice), then back to the order. */
    protected void setPayPassword(String digits) {
        pin(digits);
        pin(digits);
        device.settle(1800);
    }

    /** In the pay dialog: choose the way, confirm, and type the pay password unless it is Alipay. */
    protected void payWith(String way, String password) {
        device.tap(way).tap("确认支付");
        if (password != null) pin(password);
        device.settle(500);
    }

    /** The text of the topmost shown view with this id name (dialogs included). */
    protected String shown(String idName) {
        return ((android.widget.TextView) device.find(idName)).getText().toString();
    }

    protected Order newestOrder() {
        return server().ordersOf(MOBILE).get(0);
    }
}
