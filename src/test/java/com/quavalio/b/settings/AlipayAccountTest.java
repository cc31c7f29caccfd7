/*
 * Tests the Alipay account part of settings: showing the bound account, the identity certification
 * it needs, the principal's ID check, and saving the account. The binding tests reach the edit
 * screen only after the ID check on IDVerificationActivity passes.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.version.ui.certification.IDCardActivity;
import com.quavalio.b.version.ui.setting.SettingActivity;
import com.quavalio.b.version.ui.setting.alipay.AliPayAccountActivity;
import com.quavalio.b.version.ui.setting.alipay.edit.AliPayAccountEditActivity;
import com.quavalio.b.version.ui.setting.verification.IDVerificationActivity;
import org.junit.Test;

/** G6 the bound Alipay account, G7 the principal's ID check, G8 binding the account. */
public class AlipayAccountTest extends SettingsTestBase {

    @Test
    public void showTheBoundAccount() {
        openSettings();
        device.tap("支付宝账号");
        screen(AliPayAccountActivity.class);
        // With no account bound the screen shows 暂无 and the title button reads 绑定; after binding
        // it reads 修改.
        assertEquals("暂无", text("tvAccount"));
        assertEquals("绑定", text("titleBar_rightText_id"));
        device.tap("绑定");
        screen(IDVerificationActivity.class);
    }

    @Test
    public void alipayNeedsTheOwnersIdCheckedFirst() {
        // This mobile has not completed identity certification, so settings stays open and offers
        // certification instead of the account screen.
        logIn("13700137000");
        device.back();
        device.tap("btn_left").tap("设置").tap("支付宝账号");
        screen(SettingActivity.class);
        assertTrue(shows("您还未完成身份认证，是否前往认证？"));
        device.tap("去认证");
        screen(IDCardActivity.class);
    }

    @Test
    public void checkThePrincipalsIdNumber() {
        openSettings();
        device.tap("支付宝账号").tap("绑定");
        device.tap("btnConfirm");
        assertTrue(shows("请输入负责人身份证号"));
        waitPrompt();
        // 123456 is refused while 071234 passes. Both have six digits, so the check is on the
        // value, not the length.
        device.type("etIdCard", "123456").tap("btnConfirm");
        assertTrue(shows("身份证号不正确"));
        waitPrompt();
        device.type("etIdCard", "071234").tap("btnConfirm");
        assertTrue(shows("验证成功"));
        waitPrompt();
        screen(AliPayAccountEditActivity.class);
    }

    @Test
    public void bindTheAccount() {
        openSettings();
        device.tap("支付宝账号").tap("绑定");
        device.type("etIdCard", "110101199003071234").tap("btnConfirm");
        waitPrompt();
        screen(AliPayAccountEditActivity.class);
        device.tap("btnConfirm");
        assertTrue(shows("请输入负责人支付宝账号"));
        waitPrompt();
        device.type("etAliPayAccount", "shop@example.com").tap("btnConfirm");
        assertTrue(shows("支付宝账号已保存"));
        waitPrompt();
        screen(AliPayAccountActivity.class);
        assertEquals("shop@example.com", text("tvAccount"));
        assertEquals("修改", text("titleBar_rightText_id"));
        // The account is saved both on the server and in the app's local store under
        // alipay_account.
        assertEquals("shop@example.com", server().merchantByMobile(MOBILE).alipayAccount);
        assertEquals("shop@example.com", stored("alipay_account"));
    }
}
