package com.ixrerio.baselib.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment: PayTask.payV2 blocks, so it runs on the io scheduler; the result arrives on the
 * main thread.
 */
public class AliPayHelper {
    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the signed order string from the server
     */
    public Flowable<PayResult> pay(final String orderInfo) {
        return Flowable.fromCallable(() -> new PayResult(new PayTask(activity).payV2(orderInfo, true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
