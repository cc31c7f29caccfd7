/*
 * Root activity base. onCreate runs the initPrepared hook, sets the layout from createLayout,
 * registers with the default EventBus if enabled, and only then calls initActivity, so subclasses
 * find their views inflated. Loading calls go to LoadingHelper, and onDestroy undoes the setup.
 */
package com.ixrerio.baselib.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrerio.baselib.utils.ActivityUtils;
import com.ixrerio.baselib.utils.LoadingHelper;
import com.ixrerio.baselib.mvp.view.LoadingView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

public abstract class SuperActivity extends RxAppCompatActivity implements LoadingView {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, for work that has to come before the layout.
        initPrepared();
        setContentView(createLayout());
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initActivity(savedInstanceState);
    }

    protected void initPrepared() {

    }

    /**
     * Read at both create and destroy, so it must return the same value each time or register and
     * unregister fall out of step.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 初始化view以及事件。
     */
    protected abstract void initActivity(Bundle savedInstanceState);

    /**
     * 返回XML布局文件
     */
    protected abstract int createLayout();

    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.unbind(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
