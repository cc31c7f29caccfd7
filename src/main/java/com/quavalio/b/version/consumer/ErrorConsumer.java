/*
 * RxJava error callback that reduces a failed request either to one message for the subclass's
 * error() or to a re-login prompt. For an HttpException the error body is parsed as BaseResponse.
 * The code SESSION_TIMEOUT_ERROR shows a PromptDialog on the current activity; closing it finishes
 * all activities and opens /app/login, and error() is not called. All other failures are mapped to
 * a message by HandleExceptionUtils.
 */
package com.quavalio.b.version.consumer;

import com.google.gson.Gson;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.version.HandleExceptionUtils;
import com.quavalio.b.version.module.BaseResponse;
import com.ixrerio.baselib.router.RouteNavigator;
import com.ixrerio.baselib.manager.AppManager;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class ErrorConsumer implements IErrorConsumer, Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            // Gson returns null for an empty body, and the check below handles that case.
            // A missing or unparseable body is treated the same way.
            BaseResponse response = null;
            try {
                ResponseBody body = ((HttpException) throwable).response().errorBody();
                response = new Gson().fromJson(body.string(), BaseResponse.class);
            } catch (Exception e) {
                response = null;
            }
            if (response != null && "SESSION_TIMEOUT_ERROR".equals(response.getCode())){
                PromptDialog.getInstance(AppManager.currentActivity(), "请重新登录").setOnFinishListener(new PromptDialog.OnFinishListener() {
                    @Override
                    public void callBack() {
                        AppManager.finishAll();
                        RouteNavigator.navigate("/app/login");
                    }
                }).show();
            }else {
                // Uses the server's message from the parsed body when there is one, and otherwise
                // the exception's own message.
                error(response == null ? throwable.getMessage() : response.getMessage());
             }
        } else {
            error(HandleExceptionUtils.getErrorMsg(throwable));
        }
    }

}
