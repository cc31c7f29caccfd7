package com.quavalio.b.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.quavalio.b.R;
import com.quavalio.b.version.ui.setting.blacklist.BlackListActivity;
import java.util.Collections;
import org.junit.Test;

/** G9 the blacklist: the blocked workers, one removed. */
public class BlackListTest extends SettingsTestBase {

    /** Set-up as the app blocks a worker (the worker profile's 屏蔽): POST addDefriend with the merchant's token. */
    private void block(String beeId) {
        postAs(server().merchantByMobile(MOBILE).token, "/api/merchantbeeblack/addDefriend", body("beeId", beeId));
    }

    @Test
    public void removeAWorkerFromTheBlacklist() throws Exception {
        logInCertified();
        block("bee001");
        block("bee002");
        device.tap("btn_left").tap("设置").tap("屏蔽名单");
        screen(BlackListActivity.class);
        assertTrue(shows(server().bee("bee001").nickname) && shows(server().bee("bee002").nickname));
        // the last row's 移除
        device.tap("ivDelete");
        // on the answer the row shows 已移除 in place of its 移除
        waitUntil(() -> shows("已移除"));
        View row = (View) device.find("tvDeleted").getParent();
        assertFalse(row.findViewById(R.id.ivDelete).isShown());
        assertEquals(Collections.singleton("bee001"), server().merchantByMobile(MOBILE).blacklist);
    }
}
