/*
 * Fragment base in which the subclass creates its presenter inside initFragment. It fails fast if
 * mPresenter stays null and detaches the presenter from fragmentDestroyed.
 */
package com.ixrerio.baselib.mvp.view.fragment;

import com.ixrerio.baselib.mvp.presenter.BasePresenter2;

public abstract class BaseMVPFragment<T extends BasePresenter2> extends BaseFragment {
    protected T mPresenter;

    @Override
    protected void initFragment() {
        super.initFragment();
        // Called every time the view is created, not only the first time, because initFragment
        // runs from onCreateView.
        createPresenter();
        if (mPresenter == null) {
            throw new IllegalStateException("Please call mPresenter in AppCompatActivity(createPresenter) to " +
                    "initialize!");
        }
    }

    @Override
    protected void fragmentDestroyed() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    protected abstract void createPresenter();
}
