/*
 * Reaches step 2 through the shared step 1 and checks the licence form. It sees the three
 * empty-field messages in order, then a licence number of the wrong length, then a valid
 * 18-character number that moves the shop to step 3.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Merchant;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.AuthencationLinkmanActivity;
import org.junit.Test;

/** B4: step 2 of the shop certification, the business licence: number, company name and photo. */
public class ShopLicenceTest extends CertTest {

    @Test
    public void licenceIsCheckedThenSent() {
        passStepOne("13800000041");
        screen(AuthencationLicenceActivity.class);
        device.tap("submit");
        assertTrue(shows("营业执照编号不能为空"));
        device.settle(1800).type("licence_number", "12345").tap("submit");
        assertTrue(shows("单位名称不能为空"));
        device.settle(1800).type("shop_name", "北京老火锅餐饮有限公司").tap("submit");
        assertTrue(shows("营业执照不能为空"));
        device.settle(1800);
        pickPhoto("photo", "licence.png");
        // The 5-character number passes the empty checks and is refused only once all three fields
        // are present.
        device.tap("submit").settle(500);
        assertTrue(shows("统一社会信用代码应为15或18位数字或字母"));
        // The refused number leaves the backend at SECOND.
        assertEquals("SECOND", server().merchantByMobile("13800000041").nodeStatus);

        device.settle(1800).type("licence_number", "91110101MA01ABCD2X").tap("submit").settle(1000);
        screen(AuthencationLinkmanActivity.class);
        Merchant m = server().merchantByMobile("13800000041");
        assertEquals("91110101MA01ABCD2X", m.creditCode);
        assertTrue(m.licenseImg.endsWith(".png"));
        // THIRD is the node the backend sets once the licence is accepted.
        assertEquals("THIRD", m.nodeStatus);
    }
}
