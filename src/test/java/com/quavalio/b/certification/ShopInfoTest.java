/*
 * Takes a newly registered merchant through certification step 1 twice. One run sends a complete
 * shop and checks every field the backend stores and the move to step 2. The other trips each
 * field check in turn, both the field order and the time order, and shows the shop stays at step
 * 1.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Model.Merchant;
import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import java.util.Arrays;
import org.junit.Test;

/** B2: a new merchant lands on step 1 after logging in and sends the shop's name, hours, category, place and photos. */
public class ShopInfoTest extends CertTest {

    @Test
    public void newMerchantSendsTheShopInfo() {
        locateAt(39.915, 116.4113);
        logIn("13800000021");
        screen(AuthencationInfoActivity.class);

        fillShopFields("老北京火锅");
        // each category name is listed once and sends its own id
        device.tap("type").tap("西餐").tap("确定");
        assertEquals("09:30", text("business_time_start"));
        assertEquals("21:00", text("business_time_end"));
        device.tap("area").tap("btnSend");
        // Sending the located place fills the address with the nearest place's name, which the
        // merchant then types over.
        assertEquals("东来顺饭庄(王府井店)", text("address"));
        device.type("address", "王府井大街198号二层");
        pickPhoto("master_photo", "facade.png");
        // With only the facade photo, publish stops at the missing in-store photo.
        device.tap("publish");
        assertTrue(shows("店内照不能为空"));
        device.settle(1800);
        pickPhoto("master_photo2", "inside.png");
        device.tap("publish").settle(1000);

        screen(AuthencationLicenceActivity.class);
        Merchant m = server().merchantByMobile("13800000021");
        assertEquals("老北京火锅", m.merchantName);
        assertEquals("09:30", m.startBuzzHours);
        assertEquals("21:00", m.endBuzzHours);
        assertEquals("王府井大街198号二层", m.buzzAddress);
        // A single id arrives, so choosing a second category replaced the first instead of adding
        // to it.
        assertEquals(Arrays.asList("8"), m.systemLabelIds);
        assertTrue(m.facadePath.endsWith(".png"));
        assertEquals(1, m.inStorePhotos.size());
        assertEquals("SECOND", m.nodeStatus);
    }

    @Test
    public void stepOneChecksTheFieldsInOrder() {
        logIn("13800000022");
        device.tap("publish");
        assertTrue(shows("餐厅名称不能为空"));
        device.settle(1800);
        device.tap("business_time_end");
        assertTrue(shows("请先选择营业开始时间"));
        device.settle(1800);
        device.tap("business_time_start").tap("first 10").tap("确定");
        // Steps the end-hour wheel down from 19 to 10, the same hour as the start; the check
        // refuses that and clears the field.
        device.tap("business_time_end").tap("first 19").tap("first 16").tap("first 13").tap("first 10").tap("确定");
        assertTrue(shows("营业结束时间应晚于营业开始时间"));
        assertEquals("", text("business_time_end"));
        device.settle(1800);
        // An address typed before an area is chosen is refused and the text cleared.
        device.type("address", "王府井大街1号");
        assertTrue(shows("请先选择所在区域"));
        assertEquals("", text("address"));
        device.settle(1800);
        // With the name now filled, publish goes on to the next empty field in order, the end time
        // cleared above.
        device.type("name", "小馆").tap("publish");
        assertTrue(shows("营业结束时间不能为空"));
        // Nothing was sent, so the backend keeps the shop at FIRST.
        assertEquals("FIRST", server().merchantByMobile("13800000022").nodeStatus);
    }
}
