/*
 * Checks the settings hub and what leads from it, all against the test server. Three tests log in
 * a certified merchant through openSettings; the certification test logs in a number with no
 * merchant set up, which lands on certification first. The version test publishes a version on the
 * server between two checks. The logout test reads both the app's stored values and the server's
 * session for the same merchant.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.R;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.setting.SettingActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** G1 the settings hub, G11 shop certification from it, G12 the version check, G13 log out and in again. */
public class SettingsHubTest extends SettingsTestBase {

    @Test
    public void hubShowsTheCertificationStateAndVersion() {
        openSettings();
        screen(SettingActivity.class);
        assertEquals("V1.0.0", text("version_code"));
        assertEquals("安全退出", text("btnSetting"));
        ImageView icon = (ImageView) device.find("icon_auth");
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The drawable is identified by the resource it was created from, which Robolectric's
        // shadow records.
        assertEquals(R.drawable.icon_already_auth, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // a certified shop has nothing left to certify: 商家认证 stays here
        device.tap("商家认证");
        screen(SettingActivity.class);
    }

    @Test
    public void shopCertificationResumesAtTheStoredStep() {
        // No merchant is set up for this number, so the login registers a new one and opens
        // certification.
        logIn("13700137000");
        screen(AuthencationInfoActivity.class);
        device.back();
        device.tap("btn_left").tap("设置");
        // The step stored at login matches the server's nodeStatus, and 商家认证 resumes at that step.
        assertEquals("FIRST", stored("node_status"));
        device.tap("商家认证");
        screen(AuthencationInfoActivity.class);
        assertEquals("FIRST", server().merchantByMobile("13700137000").nodeStatus);
    }

    @Test
    public void checkForANewVersion() throws Exception {
        openSettings();
        device.tap("master_version_code");
        // With nothing published, the server answers with the latest-version message.
        assertTrue(shows("已是最新版本"));
        waitPrompt();
        byte[] apk = {'P', 'K', 3, 4, 1, 2};
        // Version "2" is compared as a number with the one the app sends; false makes the update
        // optional (isUpdate "2" rather than "3").
        server().publishVersion("2", false, "修复了一些问题", apk);
        device.tap("master_version_code");
        assertTrue(shows("版本更新") && shows("修复了一些问题"));
        device.tap("版本升级").settle(500);
        // The last intent the app sent out is expected to be the install of the downloaded file.
        Intent install = device.sentOut().get(device.sentOut().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "haimian/haimianApk");
        // The file saved on the device must hold exactly the bytes the server published.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void logOutAndLogInAgain() {
        openSettings();
        device.tap("安全退出").settle(500);
        screen(MainActivity_.class);
        assertEquals("未登录", text("slide_name"));
        assertEquals("-", text("statistics_pay_count"));
        assertEquals("", stored("access_token"));
        assertEquals("", stored("mobile"));
        assertEquals("", stored("name"));
        // Logging out also ends the merchant's session on the server, which empties its token.
        assertEquals("", server().merchantByMobile(MOBILE).token);

        device.tap("btn_left");
        screen(LoginActivity.class);
        device.type("phone_number", MOBILE).tap("获取验证码").settle(1600);
        device.type("sms_code", server().lastSmsCode(MOBILE)).tap("btn_login").settle(1800);
        screen(MainActivity_.class);
        assertEquals("小店", text("slide_name"));
        // The new login issues a new token, and the app stores that one.
        assertEquals(server().merchantByMobile(MOBILE).token, stored("access_token"));
    }
}
