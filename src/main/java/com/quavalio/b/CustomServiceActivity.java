/*
 * On creation, asks the server for the market manager's details through the injected
 * ClientPresenter and keeps the returned JSON for later. Taps open the guide page, a dial dialog
 * for a fixed service number, a dial dialog for the manager built from the stored JSON, the
 * common-problem list, or the suggestion screen. The manager entry depends on the network reply:
 * until onNetworkSuccess has stored data with a non-blank mobileNumber, tapping it shows a prompt
 * instead.
 */
package com.quavalio.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.quavalio.b.ui.dialog.DialDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.PhoneFuncUtil;
import com.quavalio.b.util.StringUtil;

import javax.inject.Inject;

public class CustomServiceActivity extends BaseActivity implements MvpView {
    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.guide)
    TextView guide;
    @BindView(R.id.link_custom_service)
    TextView linkCustomService;
    @BindView(R.id.link_manager)
    TextView linkManager;
    /**
     * Data object from the market-manager reply; it is null until onNetworkSuccess stores one and
     * is replaced by each later reply for that path.
     */
    private JSONObject mJson;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.suggestion)
    TextView suggestion;

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_custom_service);
        // Injection runs before super.onCreate and onload, since onload calls clientPresenter and
        // would fail on a null field.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(bundle);
        setTitle("我的客服");
        onload();
    }

    @Override
    protected void onload() {
        super.onload();
        RequestInfo requestInfo = new RequestInfo();
        // The request carries an empty JSON body; this method returns nothing, and the reply is
        // handled in onNetworkSuccess, which matches it by the same path.
        requestInfo.setReqBody(new JSONObject());
        this.clientPresenter.postData("/api/myCustService/findMarketManager", requestInfo);
    }

    @OnClick({R.id.link_manager, R.id.question, R.id.suggestion, R.id.link_custom_service, R.id.guide})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.guide:
                intent.setClass(this.context, WebPageActivity.class);
                intent.putExtra("url", "/bssp-b/guide/guide.html");
                intent.putExtra("title", "新手引导");
                startActivity(intent);
                return;
            case R.id.link_custom_service:
                DialDialog dialDialog = new DialDialog(this.context);
                dialDialog.setText("4000000000");
                dialDialog.setTitle("海绵客服");
                dialDialog.setPostive("拨打", new DialDialog.OnPostiveListener() {
                    public void callBack() {
                        // The number is passed again to callPhone here rather than read back from
                        // the dialog.
                        PhoneFuncUtil.callPhone(CustomServiceActivity.this.context, "4000000000");
                    }
                });
                dialDialog.show();
                return;
            case R.id.link_manager:
                DialDialog managerDialog = new DialDialog(this.context);
                JSONObject json = this.mJson;
                // Example: a tap before any reply has been stored finds json null and shows the
                // prompt, and a reply whose mobileNumber StringUtil.isNotBlank rejects ends the
                // same way.
                if (json == null || !StringUtil.isNotBlank(json.getString("mobileNumber"))) {
                    PromptDialog.getInstance(this.context, "电话号码不正确").show();
                    return;
                }
                managerDialog.setText(this.mJson.getString("mobileNumber"));
                managerDialog.setTitle(this.mJson.getString("managerName"));
                managerDialog.setPostive("拨打", new DialDialog.OnPostiveListener() {
                    public void callBack() {
                        // mJson is read again when the call button is pressed, so a reply stored
                        // while the dialog is open changes the number dialed.
                        PhoneFuncUtil.callPhone(CustomServiceActivity.this.context, CustomServiceActivity.this.mJson.getString("mobileNumber"));
                    }
                });
                managerDialog.show();
                return;
            case R.id.question:
                // Opens the screen by class through a startActivity overload, so the prepared
                // intent is not used on this branch.
                startActivity(CommonProblemActivity.class);
                return;
            case R.id.suggestion:
                intent.setClass(this.context, SuggestionActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        String url = responseInfo.getUrl();
        // Only the market manager lookup is handled here
        if (!url.equals("/api/myCustService/findMarketManager")) {
            return;
        }
        // The data object is stored whole; its mobileNumber and managerName keys are read only
        // when the manager entry is tapped.
        this.mJson = responseInfo.getData();
    }
}
