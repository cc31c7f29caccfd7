/*
 * Fragment base that inflates the layout and runs initFragment, then in onViewCreated registers
 * with EventBus if enabled and calls initData and bindListener. It also turns onResume and
 * setUserVisibleHint into visibility callbacks. Whichever of the two arrives while the other
 * condition already holds reports the change, so a fragment in a pager is told only once it is
 * both resumed and shown.
 */
package com.ixrerio.baselib.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerio.baselib.utils.LoadingHelper;
import com.ixrerio.baselib.mvp.view.LoadingView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment implements LoadingView {
    /**
     * Set on first visibility and never cleared, so onLazyLoadOnce runs at most once per fragment
     * instance.
     */
    private boolean isLoadedData;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(createLayout(), null);
        // Runs before the view is returned, so anything initFragment sets up, such as the
        // presenter in BaseMVPFragment, exists by the time initData runs.
        initFragment();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        bindListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint defaults to true, so a fragment outside a pager reports visible on every
        // resume, including the first.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed waits until onResume reads it.
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        fragmentDestroyed();
    }

    protected void initFragment() {

    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Example in a pager: shown the first time, it gets onLazyLoadOnce then onVisibleToUser;
     * swiped away, it gets onInvisibleToUser; swiped back, it gets onVisibleToUser only.
     */
    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (!isLoadedData) {
                isLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    /**
     * Fragment销毁
     */
    protected abstract void fragmentDestroyed();

    protected void onLazyLoadOnce() {
    }

    protected void onVisibleToUser() {
    }

    protected void onInvisibleToUser() {
    }

    protected abstract int createLayout();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindListener();
}
