/*
 * Drives an SMS verification screen used either to change the phone number or to change the
 * payment password, chosen by the "oper_mode" intent extra. onCreate sets the layout and has
 * Dagger fill clientPresenter before the base activity's setup runs. Click handling goes through
 * onViewClicked: the request button posts to "/api/merchant/sendSmsCode" via the presenter. The
 * presenter's result returns through onNetworkSuccess, which routes on the response URL and shows
 * the server's message in a PromptDialog.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.quavalio.b.ui.dialog.PromptDialog;

import javax.inject.Inject;

/**
 * 短信验证（更换手机号 / 修改支付密码）
 */
public class PhotoValidateActivity extends BaseActivity implements MvpView {

    @Inject
    ClientPresenter clientPresenter;

    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.sms_code)
    EditText smsCode;
    @BindView(R.id.request_sms_code)
    Button requestSmsCode;

    /**
     * Only the value 1 selects the phone-number title; any other value selects the
     * payment-password title.
     */
    private int operMode=1;//1、修改手机号2、修改支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_tel_validate);
        // Must run before any click can reach onViewClicked, because the request branch
        // dereferences clientPresenter.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 1, so the screen defaults to the phone-number flow.
        operMode=getIntent().getIntExtra("oper_mode",1);
        setTitle(operMode==1?"更换手机号":"修改支付密码");

        operMode=getIntent().getIntExtra("oper_mode",1);

    }

    @OnClick({R.id.confirm, R.id.request_sms_code})
    public void onViewClicked(View view) {
        // A fresh body per click; for request_sms_code it stays an empty JSON object.
        JSONObject jsonObject=new JSONObject();
        RequestInfo requestInfo=new RequestInfo();
        switch (view.getId()) {
            case R.id.confirm:
                jsonObject.put("smsCode",smsCode.getText().toString());
                requestInfo.setReqBody(jsonObject);
                break;
            case R.id.request_sms_code:
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchant/sendSmsCode", requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // Routes on the request path echoed in the response; responses for any other path fall
        // through with no action.
        switch (responseInfo.getUrl()) {
            case "/api/merchant/sendSmsCode":
                PromptDialog.getInstance(context, responseInfo.getMessage()).show();
                break;
        }
    }
}
