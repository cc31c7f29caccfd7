/*
 * Activity base that gets a presenter before the subclass's initData and bindListener run. It
 * fails fast when createPresenter leaves mPresenter null, and it detaches that presenter on
 * destroy.
 */
package com.ixrerio.baselib.mvp.view.activity;

import android.os.Bundle;

import com.ixrerio.baselib.mvp.presenter.BasePresenter2;

public abstract class BaseMVPActivity<T extends BasePresenter2> extends SuperActivity {
    public T mPresenter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // createPresenter must assign mPresenter itself. It is skipped when a presenter has
        // already been set.
        if (mPresenter == null) {
            createPresenter();
        }
        if (mPresenter == null) {
            throw new IllegalStateException("Please call mPresenter in AppCompatActivity(createPresenter) to " +
                    "initialize!");
        }
        initData(savedInstanceState);
        bindListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    protected abstract void createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindListener();
}
