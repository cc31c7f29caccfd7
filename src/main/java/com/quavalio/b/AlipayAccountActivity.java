/*
 * Displays the real name and Alipay account held in GlobVariable and offers a 修改 action that opens
 * ValidateIdentityCardActivity.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.util.StringUtil;

public class AlipayAccountActivity extends BaseActivity {
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.alipay_account)
    TextView alipayAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay_account);
        super.onCreate(savedInstanceState);
        setTitle("支付宝账号");
        addActionButton("修改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ValidateIdentityCardActivity.class);
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are read in onResume rather than once at creation, so values changed while another
        // screen was open show when the user returns. Blank values leave the text from the layout
        // as it is.
        if (StringUtil.isNotBlank(GlobVariable.REAL_NAME)) {
            realName.setText(GlobVariable.REAL_NAME);
        }
        if (StringUtil.isNotBlank(GlobVariable.ALIPAY_ACCOUNT)) {
            alipayAccount.setText(GlobVariable.ALIPAY_ACCOUNT);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
