/*
 * Lists four help topics and, when one is tapped, opens WebPageActivity with a page path and a
 * title in the url and title extras. Each path is a bare file name with no directory part.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavalio.b.ui.base.BaseActivity;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.advance_funds)
    RelativeLayout advanceFunds;
    @BindView(R.id.change_alipay)
    RelativeLayout changeAlipay;
    @BindView(R.id.send_order)
    RelativeLayout sendOrder;
    @BindView(R.id.timely)
    RelativeLayout timely;

    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_common_problem);
        // ButterKnife.bind runs after setContentView because it looks views up in the layout just
        // set, and it runs before super.onCreate.
        ButterKnife.bind(this);
        super.onCreate(bundle);
        setTitle("常见问题");
    }

    /**
     * Every branch builds the same kind of intent and only the page path and title differ; an id
     * outside the four listed leaves the blank intent unused.
     */
    @OnClick({R.id.advance_funds, R.id.change_alipay, R.id.send_order, R.id.timely})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // Example: a tap on timely passes the first three inequality tests and reaches the
        // innermost check, which opens the timely service page.
        if (id != R.id.advance_funds) {
            if (id != R.id.change_alipay) {
                if (id != R.id.send_order) {
                    if (id == R.id.timely) {
                        intent.setClass(this.context, WebPageActivity.class);
                        intent.putExtra("url", "jishidafuwuxieyi.html");
                        intent.putExtra("title", "及时达服务协议");
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(this.context, WebPageActivity.class);
                    intent.putExtra("url", "fadan.html");
                    intent.putExtra("title", "怎样发单");
                    startActivity(intent);
                }
            } else {
                intent.setClass(this.context, WebPageActivity.class);
                intent.putExtra("url", "genghuanzhifubaozhanghao.html");
                intent.putExtra("title", "怎样更改支付宝账号");
                startActivity(intent);
            }
        } else {
            intent.setClass(this.context, WebPageActivity.class);
            intent.putExtra("url", "yucunjinchongzhi.html");
            intent.putExtra("title", "预存金充值及疑问");
            startActivity(intent);
        }
    }
}
