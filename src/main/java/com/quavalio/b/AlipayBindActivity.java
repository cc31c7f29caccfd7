/*
 * Starts an authorization flow: tapping bind calls request(1), which posts an empty JSON body to
 * the appAuthorize endpoint through the presenter. On success, the response data's authUrl is
 * stored in the inherited authInfoStr and the inherited authV2 is invoked. Index 2 posts to
 * exchangeUserId, but this class does not handle that response.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseAlipayActivity;

import javax.inject.Inject;

public class AlipayBindActivity extends BaseAlipayActivity implements MvpView {
    @BindView(R.id.bind)
    Button bind;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay_bind);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("支付宝授权");
    }

    @OnClick({R.id.bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind:
                request(1);
                break;
        }
    }

    @Override
    protected void request(int index) {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        requestInfo.setReqBody(jsonObject);
        super.request(index);
        switch (index){
            case 1:
                clientPresenter.post("/api/merchant/appAuthorize", requestInfo);
                break;
            case 2:
                clientPresenter.post("/api/merchant/exchangeUserId", requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject data=responseInfo.getData();

        switch (responseInfo.getUrl()){
            case "/api/merchant/appAuthorize":
                // Assigned before authV2 is called, so that call sees the new value in
                // authInfoStr.
                authInfoStr=data.getString("authUrl");
                authV2();
                break;
        }
    }
}
