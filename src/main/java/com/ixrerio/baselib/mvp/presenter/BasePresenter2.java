package com.ixrerio.baselib.mvp.presenter;

import com.ixrerio.baselib.mvp.view.LoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the model and the view, and collects the subscriptions it starts so that
 * detach can dispose them all. After detach getView() returns null.
 */
public class BasePresenter2<M extends Model, V extends LoadingView> {
    protected M mModel;
    private V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter2(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    public void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Disposes every running request, releases the model and drops the view.
     */
    public void detach() {
        mDisposables.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mView = null;
    }
}
