package com.quavalio.b.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.quavalio.b.AppTest;
import com.quavalio.b.version.ui.main.MainActivity_;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A4: home checks the version; an optional update downloads the APK and opens the installer, a forced one can't be skipped. */
public class VersionTest extends AppTest {

    @Test
    public void optionalUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 new version 2".getBytes(StandardCharsets.ISO_8859_1);
        server().publishVersion("2", false, "修复了已知问题", apk);
        startAtHome();
        screen(MainActivity_.class);
        assertTrue(shows("版本更新"));
        assertTrue(shows("修复了已知问题"));

        // tapped without the device's settling, which would take the installer's intent
        device.find("版本升级").performClick();
        Intent install = null;
        for (int i = 0; i < 150 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no installer opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "haimian/haimianApk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void forcedUpdateRefusedLeavesTheApp() {
        server().publishVersion("2", true, "", null);
        startAtHome();
        assertTrue(shows("发现新版本2"));
        device.tap("取消");
        assertNull(device.current());
    }
}
