/*
 * Lets the user type feedback, sends it to the feedback endpoint, and shows the server's message
 * in a prompt dialog. The presenter is injected in onCreate. The submit click, bound through
 * ButterKnife, posts the text. The reply comes back through onNetworkSuccess, matched by request
 * URL.
 */
package com.quavalio.b;

import android.os.Bundle;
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

public class SuggestionActivity extends BaseActivity implements MvpView{

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.suggestion)
    EditText suggestion;
    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_suggestion);
        // Injection runs before super.onCreate, so clientPresenter is already set when the base
        // class's onCreate runs.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");

    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Only the feedback URL is handled, so replies for any other URL are ignored here.
        switch (info.getUrl()) {
            case "/api/myCustService/feedback":
                PromptDialog.getInstance(context, info.getMessage()).show();
                break;

        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject reqBody = new JSONObject();
        // The text is sent as typed, so empty input posts an empty string.
        reqBody.put("feedback", suggestion.getText().toString());
        requestInfo.setReqBody(reqBody);
        clientPresenter.post("/api/myCustService/feedback", requestInfo);

    }
}
