/*
 * Checks the gate in front of the publish route in three account states. A shop stopped partway
 * through certification is sent back to the step it reached. A certified shop without enough
 * credit deposit is sent to top up. An account state the gate has no case for ends the navigation
 * as interrupted. The deposit is emptied by a direct backend call made with the app's stored
 * token, not through the wallet's screens.
 */
package com.quavalio.b.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.wallet.advance.AdvanceDepositActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Publishing from home goes through PublishInterceptor: by the account's state, certification, review or deposit. */
public class PublishGateTest extends CertTest {

    @Test
    public void uncertifiedShopResumesAtItsStep() {
        passStepOne("13800000071");
        screen(AuthencationLicenceActivity.class);
        device.tap("跳过");
        screen(MainActivity_.class);
        device.tap("publish");
        assertTrue(shows("您还未完成商家认证，是否前往认证？"));
        device.tap("去认证");
        screen(AuthencationLicenceActivity.class);
        // Step 1 was sent and step 2 skipped, so the backend still has the shop at SECOND, and the
        // prompt reopens step 2.
        assertEquals("SECOND", server().merchantByMobile("13800000071").nodeStatus);
    }

    @Test
    public void certifiedShopNeedsTheDepositAndAKnownState() throws Exception {
        server().certifiedMerchant("13800000072", "小馆");
        logIn("13800000072");
        device.tap("btn_left").tap("slide_wallet");
        // The wallet is opened on screen, but the refund itself goes straight to the backend.
        refundDeposit();
        device.back();
        device.tap("publish");
        assertTrue(shows("您的信用金不足，请先充值后再发布订单"));
        device.tap("去充值");
        screen(AdvanceDepositActivity.class);
        device.back();

        // a state the interceptor doesn't know, with enough deposit: the navigation ends without opening the page
        SharedPreferencesUtil.getInstance().putString("account_status", "4");
        SharedPreferencesUtil.getInstance().putString("is_deposit_ample", "1");
        final List<String> ends = new ArrayList<>();
        // The route is built directly with a callback so the test can see how the navigation
        // ended, which tapping the publish button would not reveal.
        ARouter.getInstance().build("/app/publish").navigation(device.current(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ends.add("arrival");
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                ends.add("interrupt");
            }
        });
        device.settle(500);
        // Only interrupt is recorded: there is no arrival, and home stays on top.
        assertEquals("[interrupt]", ends.toString());
        screen(MainActivity_.class);
    }

    /** In the wallet, the merchant has the credit deposit refunded to the balance. */
    private void refundDeposit() {
        postAs(SharedPreferencesUtil.getInstance().getString("access_token"), "/api/merchant/preDeposit/refundApply",
                body("reasonId", "0293bbc3f85e4bb3aab6c7aa11e4896a"));
        // A signum of 0 means none of the deposit is left after the refund.
        assertEquals(0, server().merchantByMobile("13800000072").preDeposit.signum());
    }
}
