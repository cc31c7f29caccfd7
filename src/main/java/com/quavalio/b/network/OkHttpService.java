/*
 * Wraps one shared OkHttp client for the app's JSON POST calls and file downloads. Each post
 * method first checks the network against AppManager.currentActivity(); if that check fails it
 * reports offline at once on the calling thread. Otherwise it serializes the RequestInfo with
 * fastjson, posts it asynchronously, parses the body into ResponseInfo and picks a CallBack hook
 * from its code string. Those hooks are posted to the UI thread of whichever activity is current
 * when the result arrives. download streams a body to a file under external storage and reports to
 * its listener on OkHttp's worker thread.
 */
package com.quavalio.b.network;

import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.constant.HttpUrls;
import com.quavalio.b.model.OnDownloadListener;
import com.quavalio.b.mvp.core.CallBack;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.util.NetworkUtils;
import com.quavalio.b.util.StringUtil;
import com.ixrerio.baselib.manager.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpService {
    /**
     * Created lazily by getOkHttpClient and shared by every request here, so they reuse one
     * connection pool and dispatcher.
     */
    private static OkHttpClient mClient;

    /**
     * okhttp 连接池
     *
     * @return okHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        // The first caller builds the client with 5-second connect, read and write timeouts; later
        // calls return the same instance, so changing these timeouts affects every request.
        if (mClient == null) {

            mClient = new OkHttpClient.Builder()
                    //超时
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .readTimeout(5L, TimeUnit.SECONDS)
                    .writeTimeout(5L, TimeUnit.SECONDS)
                    .build();
            return mClient;
        } else {
            //连接池
            return mClient;
        }
    }

    /*
    * 信息交互post
    * */
    public static <T> void postData(final String url, final RequestInfo requestInfo, final CallBack presenterCallBack) {
        // Anything thrown before the call is queued, such as from the network check, URL
        // resolution or serialization, lands in the outer catch, which posts only onComplete to
        // the UI thread.
        try {
            // When the check is false, no request is sent; onComplete and then onNetworkClose run
            // at once on this thread, so loading is hidden before the closed-network hook.
            if (!NetworkUtils.isActiveNetworkMobile(AppManager.currentActivity())) {
                presenterCallBack.onComplete();
                presenterCallBack.onNetworkClose();
            } else {
                OkHttpClient okHttpClient = getOkHttpClient();
                JSONObject jsonObject = new JSONObject();
                // fastjson serializes the whole RequestInfo object, not just its request body, as
                // the payload.
                String json = JSONObject.toJSONString(requestInfo);
                // FormBody.create is the inherited RequestBody.create, so this is a raw JSON body
                // with a JSON content type, not form encoding.
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                //关联
                final Call call = okHttpClient.newCall(new Request.Builder()
                        .url(HttpUrls.getUrl(url))
                        .post(body)
                        .build());
                // enqueue returns at once and OkHttp calls back on a worker thread, which is why
                // each outcome below is wrapped in runOnUIThread before the CallBack is touched.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                presenterCallBack.onComplete();
                                presenterCallBack.onFailure(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            // The body is parsed whatever the HTTP status; a non-JSON body or a
                            // null parse result throws into the catch below, which reports
                            // onError.
                            final ResponseInfo responseInfo = JSONObject.parseObject(response.body().string(), ResponseInfo.class);
                            // The response carries the request body and url it answers, so a
                            // success handler can tell which request it belongs to.
                            responseInfo.setReqBody(requestInfo.getReqBody());
                            responseInfo.setUrl(url);
                            // Dispatch compares the code field as a string: "200" goes to
                            // onSuccess, "10001" and "SESSION_TIMEOUT_ERROR" both go to
                            // tokenTimeOut, and any other code goes to onError with the server's
                            // message.
                            if ("200".equals(responseInfo.getCode())) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onSuccess(responseInfo);
                                    }
                                });
                            } else if ("10001".equals(responseInfo.getCode())) {
                                // onComplete comes first so loading is hidden before tokenTimeOut
                                // runs.
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.tokenTimeOut();
                                    }
                                });
                            } else if ("SESSION_TIMEOUT_ERROR".equals(responseInfo.getCode())) {
                                //请登录
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.tokenTimeOut();
                                    }
                                });
                            } else {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onError(responseInfo.getMessage());
                                    }
                                });
                            }

                        } catch (Exception e1) {
                            // Parse and dispatch errors reach the view through onError with the
                            // exception's message.
                            e1.printStackTrace();
                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenterCallBack.onError(e1.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    presenterCallBack.onComplete();
                }
            });
        }
    }

    /*
    * post请求
    * */
    public static <T> void postOperate(final String url, final RequestInfo info, final CallBack presenterCallBack) {
        // Same flow as postData except that onComplete is posted as soon as any response arrives,
        // the request body is not copied into ResponseInfo, and transport failures report a fixed
        // message.
        try {
            if (!NetworkUtils.isActiveNetworkMobile(AppManager.currentActivity())) {
                presenterCallBack.onComplete();
                presenterCallBack.onNetworkClose();
            } else {
                OkHttpClient okHttpClient = getOkHttpClient();
                JSONObject jsonObject = new JSONObject();
                String json = JSONObject.toJSONString(info);
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                //关联
                final Call call = okHttpClient.newCall(new Request.Builder()
                        .url(HttpUrls.getUrl(url))
                        .post(body)
                        .build());
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                presenterCallBack.onComplete();
                                // The view gets this fixed string instead of the IOException
                                // message.
                                presenterCallBack.onFailure("请求网络异常");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            // Posted before parsing so hideLoading runs for any response,
                            // including one that fails to parse.
                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenterCallBack.onComplete();
                                }
                            });
                            // Parsing happens on the worker thread; only the chosen hooks are sent
                            // to the UI thread.
                            final ResponseInfo responseInfo = JSONObject.parseObject(response.body().string(), ResponseInfo.class);
                            responseInfo.setUrl(url);
                            if ("200".equals(responseInfo.getCode())) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.onSuccess(responseInfo);
                                    }
                                });
                            } else if ("10001".equals(responseInfo.getCode())) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.tokenTimeOut();
                                    }
                                });
                            } else if ("SESSION_TIMEOUT_ERROR".equals(responseInfo.getCode())) {
                                //请登录
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.tokenTimeOut();
                                    }
                                });
                            } else {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.onError(responseInfo.getMessage());
                                    }
                                });
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenterCallBack.onComplete();
                                    presenterCallBack.onError(e1.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    presenterCallBack.onComplete();
                }
            });
        }
    }

    /**
     * Saves the body at url into saveDir under external storage, named by getNameFromUrl. No
     * network check or UI-thread posting is done here, so listener methods run on OkHttp's worker
     * thread and must switch threads before touching views.
     */
    public static void download(final String url, final String saveDir, OnDownloadListener listener) {
        final OnDownloadListener onDownloadListener = listener;
        // url is used as given, without HttpUrls.getUrl.
        Request request = new Request.Builder().url(url).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure before any response, such as no connection, reports onDownloadFailed
                // with no details.
                onDownloadListener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                // Bytes are copied in 2048-byte chunks; len holds each read's count, which becomes
                // -1 at the end of the stream.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(saveDir);
                try {
                    // A non-2xx status closes the response and reports failure without creating a
                    // file, but the directory from isExistDir already exists by this point.
                    if (!response.isSuccessful()) {
                        response.close();
                        onDownloadListener.onDownloadFailed();
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and in that case the
                    // total > 0 check below skips progress reports.
                    long total = response.body().contentLength();
                    // A file with the same name is overwritten, since FileOutputStream opens it
                    // without append.
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is a truncated percentage: with total 4096 and sum 1024,
                            // 1024 * 1.0f / 4096 = 0.25, times 100 gives 25; once sum reaches
                            // total it gives 100.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Log.e("progress", "download progress: " + progress);
                            // 下载中
                            onDownloadListener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    onDownloadListener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any error while reading or writing, including a failed file open, reports
                    // onDownloadFailed, and a partly written file stays on disk.
                    onDownloadListener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private static String getNameFromUrl(String url) {
        // Takes everything after the last slash; with no slash, lastIndexOf gives -1, so the whole
        // url is used. For example, "a/b/app" gives "app".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // ".apk" is appended only when the name contains no ".apk" anywhere: "app" becomes
        // "app.apk", while "app.apk" and "app.apk.tmp" are kept as they are.
        if (StringUtil.isNotBlank(fileName) && fileName.indexOf(".apk") == -1) {
            fileName = fileName + ".apk";
        }
        return fileName;
    }

    /**
     * 创建下载目录并返回其绝对路径
     */
    private static String isExistDir(String saveDir) {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs creates any missing parent directories and leaves an existing directory alone.
        downloadFile.mkdirs();
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * Like postData, but url is sent as given without HttpUrls.getUrl, and only "10001" maps to
     * tokenTimeOut, so "SESSION_TIMEOUT_ERROR" ends in onError. When offline, only onNetworkClose
     * is called, with no onComplete.
     */
    public static <T> void postImage(final String url, final RequestInfo requestInfo, final CallBack presenterCallBack) {
        try {
            if (!NetworkUtils.isActiveNetworkMobile(AppManager.currentActivity())) {
                presenterCallBack.onNetworkClose();
            } else {
                OkHttpClient okHttpClient = getOkHttpClient();
                JSONObject jsonObject = new JSONObject();
                String json = JSONObject.toJSONString(requestInfo);
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                //关联
                final Call call = okHttpClient.newCall(new Request.Builder()
                        .url(url)
                        .post(body)
                        .build());
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                presenterCallBack.onComplete();
                                presenterCallBack.onFailure(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        try {
                            final ResponseInfo responseInfo = JSONObject.parseObject(response.body().string(), ResponseInfo.class);
                            responseInfo.setReqBody(requestInfo.getReqBody());
                            responseInfo.setUrl(url);
                            // Logs the data's absolutePath field when data is present; getString
                            // returns null for a missing key, which String.valueOf prints as
                            // "null".
                            if (responseInfo.getData() != null) {
                                Log.d("ImageUtil", String.valueOf(responseInfo.getData().getString("absolutePath")));
                            }
                            if ("200".equals(responseInfo.getCode())) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onSuccess(responseInfo);
                                    }
                                });
                            } else if ("10001".equals(responseInfo.getCode())) {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onComplete();
                                        presenterCallBack.tokenTimeOut();
                                    }
                                });
                            } else {
                                runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenterCallBack.onError(responseInfo.getMessage());
                                    }
                                });
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenterCallBack.onError(e1.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    presenterCallBack.onComplete();
                }
            });
        }
    }

    /**
     * Posts to the UI thread of whatever activity AppManager reports as current when the result
     * arrives; Activity.runOnUiThread runs the task at once if it is already on that thread.
     */
    private static void runOnUIThread(Runnable runnable) {
        AppManager.currentActivity().runOnUiThread(runnable);
    }
}
