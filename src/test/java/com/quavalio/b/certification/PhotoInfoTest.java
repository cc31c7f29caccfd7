/*
 * Picks three shop photos in one album pass, opens the in-store slot full screen, deletes the
 * photo shown there, then sends step 1 and counts the in-store photos the backend received.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;

import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.PhotoInfoActivity;
import org.junit.Test;

/** B6: a picked shop photo opens full screen and is deleted there; the shop is sent with the photos left. */
public class PhotoInfoTest extends CertTest {

    @Test
    public void deletedPhotoIsNotSent() {
        locateAt(39.915, 116.4113);
        logIn("13800000061");
        fillShopFields("老北京火锅");
        device.tap("area").tap("btnSend");
        pickPhoto("master_photo", "facade.png", "inside.png", "kitchen.png");

        device.tap("master_photo2");
        screen(PhotoInfoActivity.class);
        assertEquals("2 / 3", text("indicator"));
        device.tap("del");
        // After the deletion the viewer stays on the last remaining photo, 2 of 2.
        assertEquals("2 / 2", text("indicator"));
        device.tap("back");

        screen(AuthencationInfoActivity.class);
        device.tap("publish").settle(1000);
        screen(AuthencationLicenceActivity.class);
        // One in-store photo reaches the backend, so the deleted one was dropped from what is
        // sent.
        assertEquals(1, server().merchantByMobile("13800000061").inStorePhotos.size());
    }
}
