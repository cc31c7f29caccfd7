/*
 * Confirms the current phone number with an SMS code before the user may change either the login
 * mobile or the payment password. The mode extra picks the flow. "1" uses the loginaccount
 * endpoints and opens ChangeTellActivity on success. Any other value uses the paypassword
 * endpoints and opens PayPwdEditActivity. Both buttons go through request: action 1 asks for a
 * code and action 2 submits the typed code. onNetworkSuccess then reacts according to the reply's
 * URL.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import javax.inject.Inject;

public class ChangeTelValidateActivity extends BaseActivity implements MvpView {

    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.request_sms_code)
    Button requestSmsCode;
    @BindView(R.id.enctyt_mobile)
    TextView enctytMobile;

    /**
     * Read once in onCreate. "1" selects the mobile-change flow; any other value, including null,
     * selects the payment-password flow.
     */
    private String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_change_tel_validate);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        mode = getIntent().getStringExtra("mode");
        // Calling equals on the constant means a missing extra just gives the second title instead
        // of throwing.
        setTitle("1".equals(mode) ? "更换手机号" : "修改支付密码");

    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Shows GlobVariable.ENCRYPT_MOBLIE, while both requests send GlobVariable.MOBILE.
        enctytMobile.setText(GlobVariable.ENCRYPT_MOBLIE);
    }

    @Override
    protected void request(int action) {
        super.request(action);
        RequestInfo requestInfo = new RequestInfo();
        JSONObject reqBody = new JSONObject();
        requestInfo.setReqBody(reqBody);
        // Any action other than 1 or 2 builds the request but sends nothing.
        switch (action) {
            case 1:
                reqBody.put("mobileNumber", GlobVariable.MOBILE);
                clientPresenter.post("1".equals(mode) ? "/api/loginaccount/sendSmsCode" : "/api/paypassword/sendSmsCode", requestInfo);
                break;
            case 2:
                reqBody.put("mobileNumber", GlobVariable.MOBILE);
                // The code is sent exactly as typed, with no local check.
                reqBody.put("smsCode", smsCode.getText().toString());
                clientPresenter.post("1".equals(mode) ? "/api/loginaccount/verifySmsCode" : "/api/paypassword/verifySmsCode", requestInfo);
                break;
        }


    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // Send-code replies only show the server's message. Verify replies open the next screen
        // and finish this one, so pressing back skips it.
        switch (responseInfo.getUrl()) {
            case "/api/loginaccount/sendSmsCode":
                PromptDialog.getInstance(context, responseInfo.getMessage()).show();
                break;
            case "/api/loginaccount/verifySmsCode":
                startActivity(ChangeTellActivity.class);
                finish();
                break;
            case "/api/paypassword/sendSmsCode":
                PromptDialog.getInstance(context, responseInfo.getMessage()).show();
                break;
            case "/api/paypassword/verifySmsCode":
                startActivity(PayPwdEditActivity.class);
                finish();
                break;
        }

    }

    @OnClick({R.id.confirm, R.id.request_sms_code})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id selects the request action.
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
