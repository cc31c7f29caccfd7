/*
 * Holds one view and hands it out, either directly or wrapped in a new ClientPresenter built on
 * it, for the generated factory to call.
 */
package com.quavalio.b.mvp.module;

import com.quavalio.b.mvp.core.ActionScope;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.presenter.ClientPresenter;

public class UserModule {
    private MvpView mActivity;

    public UserModule(MvpView mActivity) {
        this.mActivity = mActivity;
    }

    @ActionScope
    public ClientPresenter provideUserPresenter() {
        return new ClientPresenter(mActivity);
    }

    @ActionScope
    public MvpView provideMvpView() {
        return mActivity;
    }
}
