package com.quavalio.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.splash.SplashActivity;
import org.junit.Test;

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
    public void laterRunGoesHomeAfterTheDelay() {
        SharedPreferencesUtil.getInstance().saveVersionCode(1);
        device.launch().settle(2500);
        screen(MainActivity_.class);
        assertEquals("-", text("statistics_pay_count"));
    }
}
