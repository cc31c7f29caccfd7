package com.quavalio.b.certification;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import com.quavalio.b.AppTest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the certification tests: the phone's photo folder and position, step 1 filled in. */
public abstract class CertTest extends AppTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The photo folder that the camera/album stand-in lists (system property photo.dir). */
    @Before
    public void photoFolder() throws IOException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "cert-photos");
        dir.mkdirs();
        for (String name : new String[] {"facade.png", "inside.png", "kitchen.png", "licence.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(PNG);
            }
        }
        System.setProperty("photo.dir", dir.getAbsolutePath());
    }

    /** The phone's last known position (the device's part of locating). */
    protected void locateAt(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Taps a photo slot and picks these files from the album. */
    protected void pickPhoto(String slot, String... files) {
        device.tap(slot).tap("从相册选择");
        for (String file : files) device.tap(file);
        if (device.find(files[0]) instanceof CheckBox) device.tap("确定");
        device.settle(1100);
    }

    /** Step 1's fields but the area and the photos. */
    protected void fillShopFields(String shopName) {
        device.type("name", shopName);
        device.tap("business_time_start").tap("first 09").tap("second 30").tap("确定");
        device.tap("business_time_end").tap("first 21").tap("确定");
        device.tap("type").tap("火锅").tap("确定");
        device.tap("city").tap("北京市").tap("确定");
    }

    /** A new merchant logs in (near Wangfujing) and sends step 1 with the located place; lands on step 2. */
    protected void passStepOne(String mobile) {
        locateAt(39.915, 116.4113);
        logIn(mobile);
        fillShopFields("老北京火锅");
        device.tap("area").tap("btnSend");
        pickPhoto("master_photo", "facade.png");
        pickPhoto("master_photo2", "inside.png");
        device.tap("publish").settle(1000);
    }

    /** After step 1: step 2 with the licence number, the company's name and the licence photo; lands on step 3. */
    protected void passStepTwo() {
        device.type("licence_number", "91110101MA01ABCD2X").type("shop_name", "北京老火锅餐饮有限公司");
        pickPhoto("photo", "licence.png");
        device.tap("submit").settle(1000);
    }
}
