/*
 * Turns a request failure into a short Chinese message for the user. HTTP errors and connect,
 * timeout or unknown-host errors first ask NetworkUtils whether the app context from ContextHolder
 * has a network, and show a check-your-network hint when it has none; JSON and text parse errors
 * get a fixed data-processing message.
 */
package com.quavalio.b.version;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.quavalio.b.util.NetworkUtils;
import com.ixrerio.baselib.utils.ContextHolder;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class HandleExceptionUtils {
    public static String getErrorMsg(Throwable throwable) {
        // Kept for any other throwable, and may be null because Throwable.getMessage can return
        // null.
        String errorMsg = throwable.getMessage();
        if (throwable instanceof HttpException) {
            Context context= ContextHolder.getContext();
            errorMsg = NetworkUtils.isNetworkAvailable(context) ? "服务器连接异常" : "请检查您的网络配置";
        } else if (throwable instanceof JSONException || throwable instanceof JsonParseException
                || throwable instanceof ParseException) {
            errorMsg = "数据处理异常";
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof UnknownHostException) {
            Context context=ContextHolder.getContext();
            // When the network is up, these three failures all read as a connection timeout,
            // including an unknown host.
            errorMsg = NetworkUtils.isNetworkAvailable(context) ? "连接超时" : "请检查您的网络配置";
        }
        return errorMsg;
    }
}
