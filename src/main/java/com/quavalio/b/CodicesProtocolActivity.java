/*
 * Shows a screen of three protocol entries; tapping one opens WebPageActivity with that entry's
 * page path and title passed as the url and title extras.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.b.ui.base.BaseActivity;

public class CodicesProtocolActivity extends BaseActivity {
    @BindView(R.id.shop_protocol)
    RelativeLayout shopProtocol;
    @BindView(R.id.timely_protocol)
    RelativeLayout timelyProtocol;
    @BindView(R.id.user_protocol)
    RelativeLayout userProtocol;

    /**
     * setContentView comes before super.onCreate, so the layout is already in place when the base
     * class's onCreate runs.
     */
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_codices_protocol);
        super.onCreate(bundle);
        setTitle("法律条款及服务协议");
    }

    /**
     * One handler serves all three rows: the nested id checks pick the page, and a view with any
     * other id does nothing, since startActivity is reached only inside a matching branch.
     */
    @OnClick({R.id.user_protocol, R.id.shop_protocol, R.id.timely_protocol})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // Example: tapping shop_protocol fails this first test at once and takes the outermost
        // else branch, loading the service protocol page.
        if (id != R.id.shop_protocol) {
            if (id != R.id.timely_protocol) {
                if (id == R.id.user_protocol) {
                    intent.setClass(this.context, WebPageActivity.class);
                    intent.putExtra("url", "bssp-b/protocols/user_protocol.html");
                    intent.putExtra("title", "用户服务协议");
                    startActivity(intent);
                }
            } else {
                intent.setClass(this.context, WebPageActivity.class);
                intent.putExtra("url", "bssp-b/protocols/intime_protocol.html");
                intent.putExtra("title", "及时达服务协议");
                startActivity(intent);
            }
        } else {
            intent.setClass(this.context, WebPageActivity.class);
            intent.putExtra("url", "bssp-b/protocols/service_protocol.html");
            intent.putExtra("title", "商家服务协议");
            startActivity(intent);
        }
    }
}
