/*
 * Walks through the older account screens after the shared login: changing the phone number and
 * the pay password behind an SMS code, changing the Alipay account behind an id check, Alipay
 * binding, and feedback. Codes are read from the backend's last SMS for a number. Each change is
 * checked in the backend's merchant record and, for the phone number, in SharedPreferences too.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.Model.Merchant;
import com.quavalio.b.Alipay;
import com.quavalio.b.AlipayAccountActivity;
import com.quavalio.b.AlipayAccountEditActivity;
import com.quavalio.b.AlipayBindActivity;
import com.quavalio.b.AlipayResetActivity;
import com.quavalio.b.ChangeTelValidateActivity;
import com.quavalio.b.ChangeTellActivity;
import com.quavalio.b.PayPwdEditActivity;
import com.quavalio.b.PhotoValidateActivity;
import com.quavalio.b.SuggestionActivity;
import com.quavalio.b.Validate;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.util.StringUtil;
import org.junit.Test;

/** The older account screens: phone number, pay password, Alipay account, SMS check and feedback. */
public class OldSettingsTest extends OldTest {
    static final String NEW_MOBILE = "13900000099";

    @Test
    public void loginNumberIsChangedAfterTheOldSmsCheck() {
        logInMerchant();
        // Mode "1" picks the phone-number flow; without it, the same screen changes the pay
        // password.
        open(ChangeTelValidateActivity.class, "mode", "1");
        assertEquals("更换手机号", text("actionbar_title"));
        // The number is shown with its middle four digits masked.
        assertEquals("138****0009", text("enctyt_mobile"));
        device.tap("获取验证码");
        assertTrue(showsSoon("验证码已发送至138****0009"));
        // The code is taken from the backend's last SMS to this number, as a person would read it.
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("下一步");
        device.settle(300);
        screen(ChangeTellActivity.class);
        device.type("mobile", NEW_MOBILE).tap("获取验证码");
        assertTrue(showsSoon("验证码已发送至139****0099"));
        device.type("sms_code", server().lastSmsCode(NEW_MOBILE)).tap("确定");
        device.settle(300);
        assertTrue(shows("手机号更换成功"));
        device.settle(1800);
        assertEquals(NEW_MOBILE, server().merchantByMobile(NEW_MOBILE).mobile);
        // The plain and masked forms of the new number both replace the stored ones.
        assertEquals(NEW_MOBILE, SharedPreferencesUtil.getInstance().getString("mobile"));
        assertEquals("139****0099", SharedPreferencesUtil.getInstance().getString("encrypt_mobile"));
    }

    @Test
    public void payPasswordIsSetTwiceAfterTheOldSmsCheck() {
        logInMerchant();
        open(ChangeTelValidateActivity.class);
        assertEquals("修改支付密码", text("actionbar_title"));
        device.tap("获取验证码");
        assertTrue(showsSoon("验证码已发送至138****0009"));
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("下一步");
        device.settle(300);
        screen(PayPwdEditActivity.class);
        typePassword("111111");
        // The first six digits move the pad on to the repeat prompt.
        assertEquals("请再次输入支付密码", text("title"));
        typePassword("222222");
        assertTrue(shows("两次输入密码不一致,请重新输入"));
        // A mismatch starts over at the first prompt.
        assertEquals("请输入支付密码", text("title"));
        // Lets the mismatch prompt close before the pad is used again.
        device.settle(1800);
        typePassword("654321");
        typePassword("654321");
        device.settle(300);
        assertTrue(shows("支付密码修改成功"));
        device.settle(1800);
        // The backend keeps the lowercase MD5 of the new password.
        assertEquals(StringUtil.md5("654321").toLowerCase(), server().merchantByMobile(MOBILE).payPwdMd5);
    }

    @Test
    public void alipayAccountIsChangedAfterTheOwnersIdCheck() {
        logInMerchant();
        open(AlipayAccountActivity.class);
        assertEquals("张三", text("real_name"));
        device.tap("修改");
        device.type("identity", "000000").tap("验证");
        device.settle(300);
        // A rejected id shows an error and stays on the same screen.
        assertTrue(shows("身份证号不正确"));
        device.settle(1800);
        device.type("identity", "071234").tap("验证");
        device.settle(300);
        // Only a passed check opens the edit screen.
        screen(AlipayAccountEditActivity.class);
        device.type("alipay_account", "zhangsan@example.com").tap("提交");
        device.settle(300);
        assertTrue(shows("支付宝账号已保存"));
        device.settle(1800);
        screen(AlipayAccountActivity.class);
        assertEquals("zhangsan@example.com", text("alipay_account"));
        // The new account is both saved on the backend and shown on the account screen.
        assertEquals("zhangsan@example.com", server().merchantByMobile(MOBILE).alipayAccount);
    }

    @Test
    public void alipayBindingAsksAlipayWhichLeavesItUnauthorised() {
        logInMerchant();
        open(AlipayBindActivity.class);
        device.tap("绑定支付宝");
        device.settle(600);
        // Binding ends in the failure toast.
        assertEquals("授权失败", device.newToast());
        open(AlipayResetActivity.class);
        device.tap("更改");
        // The reset screen asks for the identity check before any change.
        assertTrue(shows("请先验证身份后再修改支付宝账号"));
        open(Alipay.class);
        assertTrue(shows("支付宝支付"));
        open(Validate.class);
        assertTrue(shows("身份验证"));
    }

    @Test
    public void smsCheckSendsTheCodeToTheOwnPhoneAndFeedbackIsSent() {
        logInMerchant();
        open(PhotoValidateActivity.class);
        assertEquals("更换手机号", text("actionbar_title"));
        device.tap("获取验证码");
        assertTrue(showsSoon("验证码已发送至138****0009"));
        assertNotNull(server().lastSmsCode(MOBILE));
        open(SuggestionActivity.class);
        device.type("suggestion", "太短").tap("提交");
        // Text under ten characters is refused.
        assertTrue(shows("反馈内容不少于10个字"));
        device.settle(1800);
        device.type("suggestion", "希望可以按周结算工资，方便对账").tap("提交");
        device.settle(300);
        assertTrue(shows("感谢您的反馈"));
        Merchant m = server().merchantByMobile(MOBILE);
        assertEquals("希望可以按周结算工资，方便对账", server().feedback().get(0).content);
        // The feedback is stored with the logged-in merchant's number.
        assertEquals(m.mobile, server().feedback().get(0).mobile);
    }
}
