/*
 * Lets the user pick one reason row, optionally type free text, confirm, and post a refund
 * application through the injected presenter. Clicks arrive in onViewClicked, and setChecked keeps
 * the single selection in checkedMaster along with the row's label text and tag. After
 * confirmation, request(1) reads that state to build the body. The presenter reports back through
 * onNetworkSuccess, which matches the response URL and opens the next screen. Injection happens
 * before super.onCreate, so clientPresenter is set before the base class's onCreate code runs.
 */
package com.quavalio.b;

import com.quavalio.b.version.ui.wallet.TransactionActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.OperateDialog;
import com.quavalio.b.ui.dialog.PromptDialog;

import javax.inject.Inject;

/**
 * Refund request screen. The user picks one reason row, confirms in a dialog, and the reason is
 * posted. On success it opens TransactionActivity (the submitted page).
 */
public class AdvanceRundsWithdrawActivity extends BaseActivity implements MvpView {
    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @BindView(R.id.master_no_buiness)
    RelativeLayout masterNoBuiness;
    @BindView(R.id.master_stop_business)
    RelativeLayout masterStopBusiness;
    @BindView(R.id.master_service_low_quality)
    RelativeLayout masterServiceLowQuality;
    @BindView(R.id.master_other_ditch)
    RelativeLayout masterOtherDitch;
    @BindView(R.id.master_other)
    RelativeLayout masterOther;
    @BindView(R.id.withdraw)
    Button withdraw;

    /**
     * Row currently chosen as the reason; it is null until the first row click, and the withdraw
     * button checks it before confirming.
     */
    private RelativeLayout checkedMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and injection both come before super.onCreate, so they are in place
        // before the base class runs its setup.
        setContentView(R.layout.activity_advance_runds_withdraw);
        DaggerUserComponent.builder().userModule(new UserModule(this))
                .build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("申请退款");
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.withdraw, R.id.master_no_buiness, R.id.master_stop_business, R.id.master_service_low_quality,
            R.id.master_other_ditch, R.id.master_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw:
                // With no row chosen, reason and reasonId would still be null, so a prompt is
                // shown and nothing is sent.
                if (checkedMaster == null) {
                    PromptDialog.getInstance(context, "请选择取消原因").show();
                    return;
                }
                OperateDialog.getInstance().setTitle("确定申请退款").setText("")
                        .setPostive("确定", new OperateDialog.OnPostiveListener() {
                            @Override
                            public void callBack() {
                                // Sends only after the dialog's positive button is pressed; method
                                // 1 is the refund post in request.
                                request(1);
                            }
                        })
                        .show();
                break;
            case R.id.master_no_buiness:
            case R.id.master_stop_business:
            case R.id.master_service_low_quality:
            case R.id.master_other_ditch:
                // The four fixed reasons hide the free-text box. Any text already typed stays, but
                // the request ignores it because checkedMaster is not masterOther.
                setChecked((RelativeLayout)view);
                suggestion.setVisibility(View.GONE);
                break;
            case R.id.master_other:
                setChecked((RelativeLayout)view);
                // Only this row shows the suggestion box; its typed text replaces the row label in
                // the request when it is not empty.
                suggestion.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Label text and tag of the chosen row, set together in setChecked and read by request.
     */
    private String reason;
    private String reasonId;

    /**
     * Expects each reason row to hold its label TextView as child 0 and its check ImageView as
     * child 1, and the label must carry a tag, which becomes reasonId. Clicking the same row again
     * just marks it checked again.
     */
    private void setChecked(RelativeLayout masterRlyt) {
        // Unmarks the previous row first, so at most one row shows the checked icon.
        if (checkedMaster != null) {
            ((ImageView) checkedMaster.getChildAt(1)).setImageResource(R.drawable.ic_publish_unchecked);
        }
        ImageView imageView = (ImageView) masterRlyt.getChildAt(1);
        TextView textView = (TextView) masterRlyt.getChildAt(0);
        imageView.setImageResource(R.drawable.ic_publish_checked);
        reason = textView.getText().toString();
        reasonId = textView.getTag().toString();
        checkedMaster = masterRlyt;
    }


    @Override
    protected void request(int method) {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject body = new JSONObject();
        super.request(method);
        if (method == 1) {
            // The body is attached before its fields are put; because it is the same object, the
            // later puts still reach the request.
            requestInfo.setReqBody(body);
            // Example: with masterOther chosen and "late" typed, opinion is "late". With
            // masterOther chosen and the box empty, or with any other row chosen, opinion is the
            // row's label.
            body.put("opinion", checkedMaster == masterOther && suggestion.length() > 0 ? suggestion.getText().toString() : reason);
            body.put("reasonId", reasonId);
            clientPresenter.post("/api/merchant/preDeposit/refundApply", requestInfo);
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        String url = responseInfo.getUrl();
        // Dispatches on the response URL; only the refund application path has a handler, and
        // other URLs do nothing.
        switch (url) {
            case "/api/merchant/preDeposit/refundApply":
                // Passes the pair transType / "1" to the next screen through the base class
                // helper.
                startActivity(TransactionActivity.class, "transType", "1");
                break;
        }
    }

}
