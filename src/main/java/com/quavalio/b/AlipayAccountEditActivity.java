/*
 * Lets the user enter an account string and submit it to the server. The submit button's click
 * handler builds a JSON body with the alipayAccount key and posts it through the injected
 * presenter. When the presenter reports success for that URL, onNetworkSuccess shows a prompt with
 * the server message. Only after that prompt finishes is the account saved globally and in shared
 * preferences, and the next activity opened.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.SharedPreferencesUtil;

import javax.inject.Inject;

public class AlipayAccountEditActivity extends BaseActivity implements MvpView {

    @BindView(R.id.alipay_account)
    EditText alipayAccount;
    @BindView(R.id.submit)
    Button submit;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay_account_edit);
        // Injection runs before super.onCreate, so clientPresenter is already set when the base
        // class setup runs.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("支付宝账号");
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        requestInfo.setReqBody(jsonObject);
        jsonObject.put("alipayAccount", alipayAccount.getText().toString());
        clientPresenter.post("/api/loginaccount/updateAlipayAccount", requestInfo);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        switch (responseInfo.getUrl()){
            case "/api/loginaccount/updateAlipayAccount":
                PromptDialog.getInstance(context,responseInfo.getMessage()).setOnFinishListener(new PromptDialog.OnFinishListener() {
                    @Override
                    public void callBack() {
                        // Reads the field again when the prompt finishes, so the saved value is
                        // whatever the field holds at that moment, which can differ from what was
                        // submitted.
                        GlobVariable.ALIPAY_ACCOUNT=alipayAccount.getText().toString();
                        SharedPreferencesUtil.getInstance().putString("alipay_account", GlobVariable.ALIPAY_ACCOUNT);
                        startActivity(AlipayAccountActivity.class);
                    }
                }).show();
                break;
        }
    }
}
