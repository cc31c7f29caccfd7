/*
 * Plain activity base whose setup step calls initData and then bindListener;
 * SuperActivity.onCreate runs that step after the layout is set.
 */
package com.ixrerio.baselib.mvp.view.activity;

import android.os.Bundle;

public abstract class BaseActivity extends SuperActivity {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initData(savedInstanceState);
        bindListener();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindListener();
}
