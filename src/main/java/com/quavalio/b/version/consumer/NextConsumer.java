/*
 * RxJava onNext callback that sorts a BaseResponse into success(data, message), a re-login prompt
 * or fail(message). The checks run in order: isSuccess, then isTokenTimeout, then the code
 * SESSION_TIMEOUT_ERROR. Both timeout cases show the same PromptDialog, which finishes every
 * activity and routes to /app/login, and neither calls fail.
 */
package com.quavalio.b.version.consumer;

import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.version.module.BaseResponse;
import com.ixrerio.baselib.router.RouteNavigator;
import com.ixrerio.baselib.manager.AppManager;

import io.reactivex.functions.Consumer;

/**
 * 需要覆写您业务失败回调，对请求不成功的情况进行相应的处理
 *
 * @param <T>
 */
public abstract class NextConsumer<T> implements INextConsumer<T>, Consumer<BaseResponse<T>> {

    @Override
    public void accept(BaseResponse<T> baseResponse) {
        // Order matters: a reply whose isSuccess is true goes to success even if it also carries a
        // timeout code.
        if (baseResponse.isSuccess()) {
            success(baseResponse.getData(), baseResponse.getMessage());
        } else if (baseResponse.isTokenTimeout()){
            PromptDialog.getInstance(AppManager.currentActivity(), "请重新登录").setOnFinishListener(new PromptDialog.OnFinishListener() {
                @Override
                public void callBack() {
                    AppManager.finishAll();
                    RouteNavigator.navigate("/app/login");
                }
            }).show();
        }else if ("SESSION_TIMEOUT_ERROR".equals(baseResponse.getCode())){
            PromptDialog.getInstance(AppManager.currentActivity(), "请重新登录").setOnFinishListener(new PromptDialog.OnFinishListener() {
                @Override
                public void callBack() {
                    AppManager.finishAll();
                    RouteNavigator.navigate("/app/login");
                }
            }).show();
        }else {
            // Any unsuccessful reply that is not a timeout ends here with the server's message.
            fail(baseResponse.getMessage());
        }
    }

}
