/*
 * Walks the change-of-mobile flow from settings: an SMS check of the current number, then the new
 * number with its own SMS code. Codes are read from the server's last SMS for each number. After
 * the change the merchant is found only under the new number, on the server and locally.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.version.ui.setting.SettingActivity;
import com.quavalio.b.version.ui.setting.verify.VerifyMobileActivity;
import com.quavalio.b.version.ui.setting.verify.mobile.ChangeMobileActivity;
import org.junit.Test;

/** G4 verify the old phone by SMS, G5 change to a new phone with its SMS code. */
public class ChangeMobileTest extends SettingsTestBase {
    private static final String NEW_MOBILE = "13900139000";

    @Test
    public void verifyTheOldPhone() {
        openSettings();
        device.tap("更换手机号");
        screen(VerifyMobileActivity.class);
        assertEquals("更换手机号", text("titleBar_center_title_id"));
        device.tap("confirm");
        assertTrue(shows("请输入验证码"));
        waitPrompt();
        device.tap("获取验证码");
        // The prompt masks the middle four digits of the current number.
        assertTrue(shows("验证码已发送至138****8000"));
        device.settle(1600);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("confirm");
        screen(ChangeMobileActivity.class);
    }

    @Test
    public void changeToANewPhone() {
        openSettings();
        device.tap("更换手机号");
        verifyBySms(MOBILE);
        screen(ChangeMobileActivity.class);
        // confirming with nothing filled in: the server's answer
        device.tap("confirm");
        assertTrue(shows("请输入新手机号"));
        waitPrompt();
        device.tap("获取验证码");
        assertTrue(shows("请输入新的手机号码"));
        // Asking for a code with no number filled in sends nothing to the new number.
        assertNull(server().lastSmsCode(NEW_MOBILE));
        waitPrompt();
        device.type("mobile", NEW_MOBILE).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(NEW_MOBILE)).tap("confirm");
        assertTrue(shows("手机号更换成功"));
        waitPrompt();
        screen(SettingActivity.class);
        // The record moves with the number: the old number finds no merchant, and the new one
        // finds the same shop.
        assertNull(server().merchantByMobile(MOBILE));
        assertEquals("小店", server().merchantByMobile(NEW_MOBILE).merchantName);
        assertEquals(NEW_MOBILE, stored("mobile"));
        // the SMS check now shows the new number
        device.tap("支付密码");
        // 13900139000 is shown as 139****9000, keeping the first three and last four digits.
        assertEquals("139****9000", text("enctyt_mobile"));
    }
}
