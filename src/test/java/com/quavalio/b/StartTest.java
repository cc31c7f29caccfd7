package com.quavalio.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.view.ViewPager;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.splash.SplashActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A1: the launcher shows the guide on a version's first run, else goes home after its delay; home shows logged out. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideAndSkipLeadsHome() {
        device.launch();
        assertEquals(SplashActivity.class, device.current().getClass());
        assertTrue(device.find("guideViewPager").isShown());
        device.tap("跳过");
        screen(MainActivity_.class);
        assertEquals("未登录", text("slide_name"));
        assertEquals(1, SharedPreferencesUtil.getInstance().getAppVersionCode());
    }

    @Test
    public void lastGuidePageExperienceButtonLeadsHome() {
        device.launch();
        ((ViewPager) device.find("guideViewPager")).setCurrentItem(2);
        device.settle(100).tap("立即体验");
        screen(MainActivity_.class);
        assertEquals(1, SharedPreferencesUtil.getInstance().getAppVersionCode());
    }

    @Test
    public void laterRunGoesHomeAfterTheDelay() {
        SharedPreferencesUtil.getInstance().saveVersionCode(1);
        // started without settling: a cold, loaded machine may spend the splash's 2 s in the first start-up alone
        Application app = RuntimeEnvironment.getApplication();
        device.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(SplashActivity.class, device.current().getClass());
        device.settle(2500);
        screen(MainActivity_.class);
        assertEquals("-", text("statistics_pay_count"));
    }
}
