package com.ixrerio.baselib.http.download;

import com.ixrerio.baselib.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File download over the library's OkHttp client.
 */
public class DownloadUtils {
    private DownloadUtils() {
    }

    /**
     * GETs the URL on the io scheduler and emits the response body; subscribe a DownloadObserver,
     * which writes it to its file. An HTTP error status ends the stream with an error.
     */
    public static Observable<ResponseBody> download(final String url) {
        return Observable.fromCallable(() -> {
            Response response = HttpClient.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                throw new java.io.IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body();
        }).subscribeOn(Schedulers.io());
    }
}
