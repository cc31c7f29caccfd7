/*
 * Drives older screens opened by intent after the shared merchant login. It covers the home
 * statistics and a worker's grab news, the side menu into the wallet and the message centre, a
 * follow dialog built by hand, and the sign-out screen, which reads a GPS fix placed on
 * Robolectric's shadow LocationManager.
 */
package com.quavalio.b.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;
import com.quavalio.b.MainActivity;
import com.quavalio.b.MessageActivity;
import com.quavalio.b.OrderSignActivity;
import com.quavalio.b.ui.dialog.BeeFollowDialog;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The older home screen with its side menu, the sign-in map screen and the follow dialog. */
public class OldHomeTest extends OldTest {

    @Test
    public void oldHomeShowsTheMonthAndTheWorkersNewsAndOpensTheLiveScreens() {
        logInMerchant();
        // One paid two-person order is grabbed by one worker, so home counts one order and its
        // 25.20 price.
        String id = paidOrder("TIMELY", 2);
        server().grabOrder(id, "bee003");
        open(MainActivity.class);
        // Lets the home screen's requests answer before its texts are read.
        device.settle(300);
        assertEquals("1", text("statistics_order_count"));
        assertEquals("25.20", text("statistics_pay_count"));
        assertTrue(shows("大刘 抢到了您的服务员订单"));
        // By this point, home has saved the city name in SharedPreferences.
        assertTrue(SharedPreferencesUtil.getInstance().getString("city_name").contains("北京市"));
        device.tap("个人中心");
        assertTrue(shows("老店"));
        device.tap("我的钱包");
        screen(MyWalletActivity.class);
        device.back();
        // The action bar's right button leads to the message centre.
        device.tap("actionbar_right");
        screen(MessageActivity.class);
        // the follow dialog (nothing shows it) marks what is already done; its rows post nothing
        new BeeFollowDialog(device.current(), 1, 0).show();
        device.settle(100);
        assertTrue(shows("已关注"));
        device.tap("屏蔽");
        assertTrue(shows("已关注"));
    }

    @Test
    public void signScreenShowsTheAddressOfThePhonesLocation() {
        logInMerchant();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915120);
        here.setLongitude(116.411380);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The fix is set before the screen starts, so the screen's first location lookup already
        // finds it.
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        open(OrderSignActivity.class, "type", "signout");
        device.settle(300);
        assertEquals("签离", text("actionbar_title"));
        assertTrue(text("location").contains("王府井大街198号"));
        // Relocating reads the same last-known fix, so the address does not change.
        device.tap("relocation");
        device.settle(300);
        assertTrue(text("location").contains("王府井大街198号"));
    }
}
