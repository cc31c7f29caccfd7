/*
 * Opens each legal agreement from the agreements list and checks that the web page screen shows
 * its title and loads its page, going back to the list after each row.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.quavalio.b.version.ui.setting.protocol.CodicesProtocolActivity;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import org.junit.Test;

/** G10 the agreements, each opened on the web page screen (the page itself is the WebView's). */
public class ProtocolTest extends SettingsTestBase {

    @Test
    public void readTheAgreements() {
        openSettings();
        device.tap("法律条款");
        screen(CodicesProtocolActivity.class);
        // Each row pairs the label tapped with the name inside the page's URL, e.g. 商家服务协议 loads
        // service_protocol.html.
        String[][] rows = {{"用户服务协议", "user"}, {"商家服务协议", "service"}, {"及时达服务协议", "intime"}};
        for (String[] row : rows) {
            device.tap(row[0]);
            screen(WebPageActivity.class);
            assertEquals(row[0], text("titleBar_center_title_id"));
            assertEquals("http://h5.site.example/bssp-b/protocols/" + row[1] + "_protocol.html",
                    shadowOf((WebView) device.find("webView")).getLastLoadedUrl());
            device.back();
        }
        screen(CodicesProtocolActivity.class);
    }
}
