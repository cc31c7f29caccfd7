/*
 * Drives the pay-password part of the settings against the test server: the SMS check that guards
 * the change, then the six-digit password typed twice. Both tests reach the SMS screen by tapping
 * 支付密码 after openSettings, and typeDigits feeds each password one key at a time.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.util.StringUtil;
import com.quavalio.b.version.ui.setting.SettingActivity;
import com.quavalio.b.version.ui.setting.verify.VerifyMobileActivity;
import com.quavalio.b.version.ui.setting.verify.paypwd.ModifyPayPwdActivity;
import org.junit.Test;

/** G2 verify the phone by SMS before a pay-password change, G3 set the six-digit pay password, typed twice. */
public class PayPasswordTest extends SettingsTestBase {

    /**
     * Taps one key per character, each found by its digit as text.
     */
    private void typeDigits(String digits) {
        for (char c : digits.toCharArray()) device.tap(String.valueOf(c));
    }

    @Test
    public void verifyThePhoneBySms() {
        openSettings();
        device.tap("支付密码");
        screen(VerifyMobileActivity.class);
        assertEquals("修改支付密码", text("titleBar_center_title_id"));
        assertEquals("138****8000", text("enctyt_mobile"));
        device.tap("confirm");
        assertTrue(shows("请输入验证码"));
        waitPrompt();
        // a code typed before asking for one: the server refuses it
        device.type("sms_code", "000000").tap("confirm");
        assertTrue(shows("验证码错误，请重新输入"));
        waitPrompt();
        // The wait lets the code-sent prompt close first; the code typed is the last one the
        // server sent to this number.
        device.tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("confirm");
        screen(ModifyPayPwdActivity.class);
    }

    @Test
    public void setThePayPasswordTypedTwice() {
        openSettings();
        device.tap("支付密码");
        verifyBySms(MOBILE);
        screen(ModifyPayPwdActivity.class);
        typeDigits("123456");
        assertEquals("请再次输入支付密码", text("tv_title"));
        // A different second entry: the screen reports the mismatch and starts over at the first
        // entry, as its title shows.
        typeDigits("654321");
        assertTrue(shows("两次输入密码不一致,请重新输入"));
        assertEquals("请输入支付密码", text("tv_title"));
        waitPrompt();
        typeDigits("135790");
        typeDigits("135790");
        assertTrue(shows("支付密码设置成功"));
        waitPrompt();
        screen(SettingActivity.class);
        // The server accepts only a 32-character hex value and keeps it lowercased, so this checks
        // that the app sends the MD5 of the digits, not the digits.
        assertEquals(StringUtil.md5("135790"), server().merchantByMobile(MOBILE).payPwdMd5);
        assertEquals("1", stored("already_pay_pwd"));
    }
}
