/*
 * Runs steps 1 and 2 with the shared helpers, then step 3: the agreement link, the three required
 * contact fields in order, and a full send. Automatic review is off, so the shop waits. Both the
 * backend's record and the publish gate show that it waits.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Merchant;
import com.quavalio.b.AuthencationLinkmanActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import org.junit.Test;

/** B5: step 3 of the shop certification, the contact person; the merchant service agreement; then the platform's review. */
public class ShopLinkmanTest extends CertTest {

    @Test
    public void contactIsSentAndTheShopWaitsForReview() {
        // Turned off so the account status stays at 1 after the send, the state that the publish
        // gate answers with the waiting message.
        server().setAutoReview(false);
        passStepOne("13800000051");
        passStepTwo();
        screen(AuthencationLinkmanActivity.class);
        device.tap("shop_protocol");
        assertEquals("商家服务协议", screen(WebPageActivity.class).getIntent().getStringExtra("pageTitle"));
        device.back();

        device.tap("submit");
        assertTrue(shows("联系人分能为空"));
        device.settle(1800).type("linkman", "李四").tap("submit");
        assertTrue(shows("联系人电话不能为空"));
        device.settle(1800).type("tel", "13912345678").tap("submit");
        assertTrue(shows("联系人餐厅身份不能为空"));
        device.settle(1800);
        // The position picker sends an id rather than its label: 经理 reaches the backend as 2.
        device.tap("postion").tap("经理").tap("确定");
        device.type("leading_name", "王五").type("market_tel", "010-65123456");
        device.tap("submit").settle(800);

        // The success message comes as a toast while the app returns home.
        assertEquals("认证完成，请等待平台审核", device.newToast());
        screen(MainActivity_.class);
        Merchant m = server().merchantByMobile("13800000051");
        assertEquals("李四", m.contactName);
        assertEquals("13912345678", m.contactMobile);
        assertEquals("2", m.identityId);
        assertEquals("王五", m.principalName);
        assertEquals("010-65123456", m.marketTel);
        assertEquals("COMPLETE", m.nodeStatus);
        assertEquals("1", m.accountStatus);
        device.tap("publish");
        assertTrue(shows("餐厅正在认证中，请耐心等待！"));
    }
}
