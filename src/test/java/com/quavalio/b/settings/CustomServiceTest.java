/*
 * Tests the customer-service screen's entries: two call buttons, web pages for the guide and the
 * common problems, and the feedback form. Calls are checked through the last intent the device
 * sent out. Pages are checked through the URL the WebView last loaded, read with Robolectric's
 * shadow.
 */
package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.quavalio.b.version.ui.setting.custom.CustomServiceActivity;
import com.quavalio.b.version.ui.setting.problem.CommonProblemActivity;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import org.junit.Test;

/** H1-H5 customer service: the market manager, the hotline, the newbie guide, common problems, feedback. */
public class CustomServiceTest extends SettingsTestBase {

    private void openCustomService() {
        logInCertified();
        device.tap("btn_left").tap("客服中心");
        screen(CustomServiceActivity.class);
    }

    private Intent lastSentOut() {
        // The intent list is in send order, so its last entry comes from the latest tap.
        return device.sentOut().get(device.sentOut().size() - 1);
    }

    private String loadedUrl() {
        return shadowOf((WebView) device.find("webView")).getLastLoadedUrl();
    }

    @Test
    public void callTheMarketManager() {
        openCustomService();
        device.tap("联系客户经理");
        assertTrue(shows("王经理"));
        String number = ((TextView) device.find("text")).getText().toString();
        assertEquals("4006001234", number);
        device.tap("拨打");
        // ACTION_DIAL with a tel: URI only fills in the dialer, with the number shown in the
        // manager's dialog.
        assertEquals(Intent.ACTION_DIAL, lastSentOut().getAction());
        assertEquals("tel:" + number, lastSentOut().getDataString());
    }

    @Test
    public void callTheHotline() {
        openCustomService();
        device.tap("联系客服");
        assertTrue(shows("10000000000"));
        device.tap("拨打");
        assertEquals(Intent.ACTION_DIAL, lastSentOut().getAction());
        assertEquals("tel:10000000000", lastSentOut().getDataString());
    }

    @Test
    public void readTheNewbieGuide() {
        openCustomService();
        device.tap("新手指南");
        screen(WebPageActivity.class);
        assertEquals("新手引导", text("titleBar_center_title_id"));
        // Only the start and end of the guide's URL are checked, leaving the middle free.
        assertTrue(loadedUrl().startsWith("http://h5.site.example/") && loadedUrl().endsWith("/bssp-b/guide/guide.html"));
    }

    @Test
    public void readTheCommonProblems() {
        openCustomService();
        device.tap("常见问题");
        screen(CommonProblemActivity.class);
        // Each row holds the row's view id, the expected page title, and the path between the
        // fixed prefix and .html.
        String[][] rows = {{"rlTimely", "及时达服务协议", "protocols/intime_protocol"}, {"rlSendOrder", "如何发单", "tips/billing_tips"},
                {"rlAliPay", "如何更改支付宝账号", "tips/alipay_tips"}, {"rlAdvance", "信用金充值及疑问", "tips/deposit_tips"}};
        for (String[] row : rows) {
            device.tap(row[0]);
            assertEquals(row[1], text("titleBar_center_title_id"));
            assertEquals("http://h5.site.example/bssp-b/" + row[2] + ".html", loadedUrl());
            // Back returns to the list before the next row is tapped.
            device.back();
        }
    }

    @Test
    public void sendFeedback() {
        openCustomService();
        device.tap("意见反馈");
        device.tap("btnSubmit");
        assertTrue(shows("请输入反馈内容"));
        waitPrompt();
        // This text has eight characters, under the ten the prompt asks for, so nothing reaches
        // the server.
        device.type("etFeedback", "希望增加导出功能").tap("btnSubmit");
        assertTrue(shows("请输入10字以上的反馈内容"));
        waitPrompt();
        assertEquals(0, server().feedback().size());
        // Thirteen characters, enough to pass; the feedback is stored with the merchant's mobile.
        String content = "希望增加按月导出账单的功能";
        device.type("etFeedback", content).tap("btnSubmit");
        assertTrue(shows("感谢您的反馈"));
        waitPrompt();
        screen(CustomServiceActivity.class);
        assertEquals(content, server().feedback().get(0).content);
        assertEquals(MOBILE, server().feedback().get(0).mobile);
    }
}
