/*
 * Shows the reset screen, injects the presenter and adds a titled action button through the base
 * class. Clicks on that button and network responses both arrive here but produce no effect.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;

import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;

import javax.inject.Inject;

public class AlipayResetActivity extends BaseActivity implements MvpView {
    @Inject
    ClientPresenter clientPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_alipay);
        // Injection precedes super.onCreate, so the presenter is set before the base setup runs.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);

        addActionButton("更改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {

    }

}
