/*
 * Drives step 1's place picker twice through the app's screens: first a nearby place from the map
 * opened at the phone's position, then a place found by search. It then checks both what step 1
 * shows and what the backend stores once step 1 is sent. The position is set before logging in so
 * the map opens there.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.PoiSearchActivity;
import com.quavalio.b.version.ui.map.activity.ChooseAddressActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** B3: on step 1 the merchant locates the shop on the map, picks a nearby place, then searches another and picks it. */
@Config(qualifiers = "w360dp-h780dp")
public class ChooseAddressTest extends CertTest {

    @Test
    public void pickedAndSearchedPlacesGoBackToStepOne() {
        locateAt(39.9151, 116.4114);
        logIn("13800000031");
        fillShopFields("外滩小馆");
        device.tap("area");
        screen(ChooseAddressActivity.class);
        assertTrue(shows("北京市东城区王府井大街198号"));
        device.tap("王府井百货大楼").tap("btnSend");
        assertEquals("北京市北京市东城区", text("area"));
        assertEquals("王府井百货大楼", text("address"));

        device.tap("area").tap("搜索地点");
        screen(PoiSearchActivity.class);
        device.type("condition", "外滩").tap("search");
        device.tap("中山东一路");
        screen(ChooseAddressActivity.class);
        assertTrue(shows("东方明珠广播电视塔"));
        device.tap("btnSend");

        screen(AuthencationInfoActivity.class);
        assertEquals("黄浦区", text("area"));
        assertEquals("外滩", text("address"));
        pickPhoto("master_photo", "facade.png");
        pickPhoto("master_photo2", "inside.png");
        device.tap("publish");
        // Sending uploads the photos and waits on the backend, so the test polls until step 2
        // opens rather than settling for a fixed time.
        waitUntil(() -> device.current() instanceof AuthencationLicenceActivity);
        // The stored coordinate is longitude then latitude of the searched place, not the phone's
        // position set at the start, so the second pick replaced the first.
        assertEquals("121.49058,31.24035", server().merchantByMobile("13800000031").gaodeCoord);
        assertEquals("外滩", server().merchantByMobile("13800000031").buzzAddress);
    }
}
