/*
 * Turns view requests into OkHttpService calls and routes each result back to the MvpView the
 * presenter was built with. Every request method passes an anonymous CallBack whose hooks map one
 * to one onto view methods: success, failure, error, network closed and token timeout, while
 * onComplete calls hideLoading. post and postImage call showLoading before sending; postData does
 * not. download hands the url to OkHttpService with a fixed folder and the caller's own listener,
 * bypassing the view.
 */
package com.quavalio.b.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.quavalio.b.application.constant.HttpUrls;
import com.quavalio.b.model.OnDownloadListener;
import com.quavalio.b.mvp.core.BasePresenter;
import com.quavalio.b.mvp.core.CallBack;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.model.UserModel;
import com.quavalio.b.network.OkHttpService;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;

public class ClientPresenter extends BasePresenter {

    /**
     * The view given here receives every callback from the request methods below.
     */
    public ClientPresenter(MvpView mView) {
        this.mView = mView;
    }

    UserModel userModel;

    /**
     * Sends requestInfo as JSON to url, which OkHttpService.postOperate resolves through
     * HttpUrls.getUrl; the url is logged on every call.
     */
    public void post(String url, RequestInfo requestInfo) {
        Log.e("RequestParams", "*****HTTP REQUEST******");
        Log.e("RequestParams", "HTTP URL = " + url);
        // The isLoggable guard means toJSONString runs only when DEBUG logging is enabled for this
        // tag; the dump itself is written with Log.e.
        if (Log.isLoggable("RequestParams", Log.DEBUG)) {
            Log.e("RequestParams", "request param = " + requestInfo.getReqBody().toJSONString());
        }
        // Loading is shown before the call; every path in postOperate, including offline,
        // transport failure and parse errors, leads to onComplete, which hides it.
        mView.showLoading();
        // Hooks arrive on the UI thread through OkHttpService, except the offline case, which is
        // reported directly on the calling thread.
        OkHttpService.postOperate(url, requestInfo, new CallBack() {
            @Override
            public void onSuccess(ResponseInfo data) {
                if (Log.isLoggable("RequestParams", Log.DEBUG)) {
                    Log.d("RequestParams", "reponse param = " + data.getData().toJSONString());
                }
                mView.onNetworkSuccess(data);
            }

            @Override
            public void onFailure(String exception) {
                Log.d("RequestParams", "onFailure message = " + exception);
                mView.onNetworkFailure(exception);
            }

            @Override
            public void onError(String catchException) {
                Log.d("RequestParams", "onError message = " + catchException);
                mView.onNetworkError(catchException);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onNetworkClose() {
                mView.onNetworkClose();
            }

            @Override
            public void tokenTimeOut() {
                mView.tokenTimeOut();
            }
        });
    }

    /**
     * Same flow as post, but OkHttpService.postImage uses url as a full address instead of
     * resolving it, and the response data is logged without the DEBUG guard.
     */
    public void postImage(String url, RequestInfo requestInfo) {
        mView.showLoading();
        OkHttpService.postImage(url, requestInfo, new CallBack() {
            @Override
            public void onSuccess(ResponseInfo data) {
                Log.d("RequestParams", "reponse param = " + data.getData().toJSONString());
                mView.onNetworkSuccess(data);
            }

            @Override
            public void onFailure(String exception) {
                Log.d("RequestParams", "onFailure message = " + exception);
                mView.onNetworkFailure(exception);
            }

            @Override
            public void onError(String catchException) {
                Log.d("RequestParams", "onError message = " + catchException);
                mView.onNetworkError(catchException);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onNetworkClose() {
                mView.onNetworkClose();
            }

            @Override
            public void tokenTimeOut() {
                mView.tokenTimeOut();
            }
        });
    }

    /**
     * Sends requestInfo through OkHttpService.postData, which also copies the request body into
     * the response; no showLoading is called here, although onComplete still calls hideLoading.
     */
    public void postData(String url, RequestInfo requestInfo) {
        Log.e("RequestParams", "*****HTTP REQUEST******");
        // The logged url is the one resolved by HttpUrls.getUrl, matching what
        // OkHttpService.postData requests.
        Log.e("RequestParams", "HTTP URL = " + HttpUrls.getUrl(url));
        Gson gson = new Gson();
        // Gson serializes the whole RequestInfo for the log, while the request itself is encoded
        // with fastjson in OkHttpService.
        if (Log.isLoggable("RequestParams", Log.DEBUG)) {
            Log.e("RequestParams", "request Json = " + gson.toJson(requestInfo));
        }

        OkHttpService.postData(url, requestInfo, new CallBack() {
            @Override
            public void onSuccess(ResponseInfo data) {
                if (Log.isLoggable("RequestParams", Log.DEBUG)) {
                    Log.e("RequestParams", "reponse param = " + data.getData().toJSONString());
                }
                mView.onNetworkSuccess(data);
            }

            @Override
            public void onFailure(String exception) {
                mView.onNetworkFailure(exception);
            }

            @Override
            public void onError(String catchException) {
                mView.onNetworkError(catchException);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }

            @Override
            public void onNetworkClose() {
                mView.onNetworkClose();
            }

            @Override
            public void tokenTimeOut() {
                mView.tokenTimeOut();
            }
        });
    }

    /**
     * Saves into a fixed folder under external storage; listener methods are called on OkHttp's
     * worker thread, not the UI thread.
     */
    public void download(String url, OnDownloadListener onDownloadListener) {
        OkHttpService.download(url, "/haimian", onDownloadListener);
    }
}
