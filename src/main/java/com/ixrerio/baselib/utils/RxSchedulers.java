package com.ixrerio.baselib.utils;

import com.ixrerio.baselib.callback.DelayedCallback;
import com.ixrerio.baselib.callback.TimerCallback;
import com.ixrerio.baselib.mvp.view.LoadingView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stream helpers for presenters: work on the io scheduler, results on the main thread, the
 * stream bound to the view's lifecycle (it ends when the screen is destroyed); the WithLoading
 * variants also show the view's loading indicator from subscription until the stream ends.
 */
public class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final LoadingView view) {
        return upstream -> {
            Observable<T> stream = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return view == null ? stream : stream.compose(view.<T>bindToLifecycle());
        };
    }

    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(final LoadingView view) {
        return upstream -> upstream.compose(RxSchedulers.<T>applySchedulers(view))
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading);
    }

    public static <T> FlowableTransformer<T, T> applyFlowableSchedulers(final LoadingView view) {
        return upstream -> {
            Flowable<T> stream = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return view == null ? stream : stream.compose(view.<T>bindToLifecycle());
        };
    }

    /**
     * Calls back once on the main thread after the given milliseconds.
     */
    public static Disposable delay(long millis, final DelayedCallback callback) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> callback.delayed());
    }

    /**
     * Counts seconds on the main thread: start(n) with n = 0..count-1, the first at once and then
     * one a second, then stop().
     */
    public static Disposable countDown(final int count, final TimerCallback callback) {
        return Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::start, throwable -> callback.stop(), callback::stop);
    }
}
