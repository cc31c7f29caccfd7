/*
 * Replaces the account's login mobile number. It is opened by ChangeTelValidateActivity once the
 * old number has been verified. Action 1 sends an SMS code to the number typed in the mobile
 * field. Action 2 submits that number and the typed code to replaceMobileNumber. After a
 * successful replace, the server's message is shown. Only when that dialog's finish callback runs
 * are the typed number and the returned encryptMobileNumber stored in GlobVariable and
 * SharedPreferences, after which the screen closes.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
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

public class ChangeTellActivity extends BaseActivity implements MvpView {

    @Inject
    ClientPresenter clientPresenter;

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.request_sms_code)
    Button requestSmsCode;
    @BindView(R.id.sms_code)
    EditText smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_change_tel);
        // The presenter is injected here, before super.onCreate runs and before any button can
        // trigger request.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);

        setTitle("更换手机号");
    }

    @Override
    protected void request(int action) {
        super.request(action);
        // A new body and request are built on each call. Each case fills the body before attaching
        // it, and any other action sends nothing.
        JSONObject reqBody = new JSONObject();
        RequestInfo requestInfo = new RequestInfo();
        switch (action) {
            case 1:
                // Unlike the validate screen, the code goes to the newly typed number, not to
                // GlobVariable.MOBILE.
                reqBody.put("mobileNumber", mobile.getText().toString());
                requestInfo.setReqBody(reqBody);
                clientPresenter.post("/api/loginaccount/sendSmsCode", requestInfo);
                break;
            case 2:
                reqBody.put("mobileNumber", mobile.getText().toString());
                reqBody.put("smsCode", smsCode.getText().toString());
                requestInfo.setReqBody(reqBody);
                clientPresenter.post("/api/loginaccount/replaceMobileNumber", requestInfo);
                break;
        }

    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // Declared final so the dialog callback below can still read it after this method returns.
        final JSONObject resBody = responseInfo.getData();
        switch (responseInfo.getUrl()) {
            case "/api/loginaccount/sendSmsCode":
                PromptDialog.getInstance(context, responseInfo.getMessage()).show();
                break;
            case "/api/loginaccount/replaceMobileNumber":
                PromptDialog.getInstance(context, responseInfo.getMessage())
                        .setOnFinishListener(new PromptDialog.OnFinishListener() {
                            @Override
                            public void callBack() {
                                // The globals and stored values change only inside this callback.
                                // Until the dialog finishes, the old number stays in effect
                                // everywhere.
                                GlobVariable.MOBILE = mobile.getText().toString();
                                SharedPreferencesUtil.getInstance().putString("mobile", GlobVariable.MOBILE);
                                GlobVariable.ENCRYPT_MOBLIE = resBody.getString("encryptMobileNumber");
                                SharedPreferencesUtil.getInstance().putString("encrypt_mobile", GlobVariable.ENCRYPT_MOBLIE);
                                finish();
                            }
                        })
                        .show();
                break;
        }

    }

    @OnClick({R.id.confirm, R.id.request_sms_code})
    public void onViewClicked(View view) {
        // Same mapping as the validate screen: confirm sends action 2 and the code button sends
        // action 1.
        switch (view.getId()) {
            case R.id.confirm:
                request(2);
                break;
            case R.id.request_sms_code:
                request(1);
                break;
        }
    }


}
