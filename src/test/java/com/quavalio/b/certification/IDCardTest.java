/*
 * Runs the owner's real-name check from both entries that lead to it, the home badge and the
 * Alipay account setting, and reads the backend's merchant record after each. The first test walks
 * the form's checks in order: empty name, empty number, then a malformed number, before a valid
 * number is accepted.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Model.Merchant;
import com.quavalio.b.version.ui.certification.IDCardActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.setting.alipay.AliPayAccountActivity;
import org.junit.Test;

/** B1: the owner's real-name certification, from the home badge and from the Alipay account's check. */
public class IDCardTest extends CertTest {

    @Test
    public void fromTheHomeBadge() {
        logIn("13800000011");
        device.tap("跳过");
        screen(MainActivity_.class);
        device.tap("ivAuth");
        screen(IDCardActivity.class);
        device.tap("btnConfirm");
        assertTrue(shows("请输入真实姓名"));
        device.settle(1800).type("etRealName", "张三").tap("btnConfirm");
        assertTrue(shows("请输入身份证号"));
        // A 14-digit number is refused, and the backend's isAuthentic stays 0.
        device.settle(1800).type("etIdCard", "11010119900307").tap("btnConfirm").settle(300);
        assertTrue(shows("身份证号格式不正确"));
        assertEquals("0", server().merchantByMobile("13800000011").isAuthentic);

        // An 18-character number ending in a lowercase x is accepted; the backend stores it with
        // an upper-case X, as the last assertion shows.
        device.settle(1800).type("etIdCard", "11010119900307123x").tap("btnConfirm").settle(300);
        assertTrue(shows("认证成功"));
        device.settle(1800);
        screen(MainActivity_.class);
        // Once certified, the badge is gone from home.
        assertNull(device.find("ivAuth"));
        Merchant m = server().merchantByMobile("13800000011");
        assertEquals("1", m.isAuthentic);
        assertEquals("张三", m.realName);
        assertEquals("11010119900307123X", m.idNumber);
    }

    @Test
    public void beforeTheAlipayAccount() {
        logIn("13800000012");
        // Goes through the side menu to settings and then the Alipay account, which first asks for
        // the missing certification.
        device.tap("跳过").tap("btn_left").tap("slide_setting").tap("alipay");
        assertTrue(shows("您还未完成身份认证，是否前往认证？"));
        device.tap("去认证");
        // After certifying, the app carries on to the Alipay account screen it was headed for.
        device.type("etRealName", "李四").type("etIdCard", "110101199003071234").tap("btnConfirm").settle(2000);
        screen(AliPayAccountActivity.class);
        assertEquals("1", server().merchantByMobile("13800000012").isAuthentic);
    }
}
