/*
 * Sends the text of the identity field, under the key laterSix, to the validateIdCardLaterSix
 * endpoint. When that call succeeds it opens AlipayAccountEditActivity. The presenter is injected
 * in onCreate. The submit click builds the request, and the reply returns through
 * onNetworkSuccess, matched by URL.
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

import javax.inject.Inject;

public class ValidateIdentityCardActivity extends BaseActivity implements MvpView{

    @BindView(R.id.identity)
    EditText identity;
    @BindView(R.id.submit)
    Button submit;
    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_validate_identity_card);
        // Injection runs before super.onCreate, so clientPresenter is set when the base class's
        // onCreate runs.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("身份验证");

    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Only the validation URL leads anywhere, so replies for other URLs are ignored here.
        switch (info.getUrl()){
            case "/api/merchantinfo/validateIdCardLaterSix":

                startActivity(AlipayAccountEditActivity.class);

                break;
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.submit:
                RequestInfo requestInfo = new RequestInfo();
                JSONObject requestBody = new JSONObject();
                // The input is sent as typed, with no length or format check on this side.
                requestBody.put("laterSix", identity.getText().toString());
                requestInfo.setReqBody(requestBody);
                clientPresenter.post("/api/merchantinfo/validateIdCardLaterSix",requestInfo);
                break;
        }
    }
}
