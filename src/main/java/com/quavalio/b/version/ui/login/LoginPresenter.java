/*
 * Turns login screen actions into requests and view callbacks. Each request builds a fastjson
 * body, sets it on RequestInfo, runs the model call on the view's schedulers and registers it with
 * addSubscribe. errorMsg turns failures into text. checkAgreement opens the user agreement page
 * through ARouter.
 */
package com.quavalio.b.version.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.quavalio.b.version.HandleExceptionUtils;
import com.quavalio.b.version.module.BaseResponse;
import com.quavalio.b.version.module.LoginModule;
import com.ixrerio.baselib.mvp.presenter.BasePresenter2;
import com.ixrerio.baselib.utils.RxSchedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginPresenter extends BasePresenter2<LoginContract.Model, LoginContract.View> {

    public LoginPresenter(LoginContract.View view) {
        super(new LoginModel(), view);
    }

    /**
     * Only a code of exactly "200" counts as sent. Any other code, and any failure, goes to
     * resetCountDown with its message.
     */
    public void getSmsCode(String phone) {
        RequestInfo info = RequestInfo.getInstance();
        JSONObject obj = new JSONObject();
        obj.put("mobileNumber", phone);
        info.setReqBody(obj);
        addSubscribe(mModel.getSmsCode(info)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(responseInfo -> {
                    if (responseInfo.getCode().equals("200")) {
                        getView().toastCodeMsg(responseInfo.getMessage());
                    } else {
                        getView().resetCountDown(responseInfo.getMessage());
                    }
                }, throwable -> getView().resetCountDown(errorMsg(throwable))));
    }

    public void login(String phone, String code) {
        RequestInfo info = RequestInfo.getInstance();
        JSONObject obj = new JSONObject();
        obj.put("mobileNumber", phone);
        obj.put("smsCode", code);
        // The device id comes from preferences under "device_id", not from the DeviceUtils call
        // that ReqMessage uses for its header.
        obj.put("deviceMark", SharedPreferencesUtil.getInstance()
                .getString("device_id"));
        info.setReqBody(obj);
        addSubscribe(mModel.login(info)
                .compose(RxSchedulers.applySchedulers(getView()))
                .subscribe(respModule -> {
                    // BaseResponse.isSuccess decides the outcome. On success the message and login
                    // data go to startMain; otherwise the message is shown as a login error.
                    if (respModule.isSuccess()) {
                        getView().startMain(respModule.getMessage(), respModule.getData());
                    } else {
                        getView().toastLoginErrorMsg(respModule.getMessage());
                    }
                }, throwable -> getView().toastLoginErrorMsg(errorMsg(throwable))));
    }

    /**
     * For an HTTP error, the message of its error body parsed as a BaseResponse. Any other
     * throwable, or an error body that is missing or can't be read, gets its text from
     * HandleExceptionUtils.
     */
    private static String errorMsg(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            try {
                BaseResponse<LoginModule> respModue = body == null ? null : new Gson()
                        .fromJson(body.string(), BaseResponse.class);
                if (respModue != null) {
                    return respModue.getMessage();
                }
            } catch (Exception e) {
                // falls back to HandleExceptionUtils below
            }
        }
        return HandleExceptionUtils.getErrorMsg(throwable);
    }

    public void checkAgreement() {
        // greenChannel skips ARouter interceptors. The page url is relative and is passed as is to
        // the web page route.
        ARouter.getInstance().build("/app/webPage")
                .withString("pageTitle", "用户服务协议")
                .withString("pageUrl", "bssp-b/protocols/user_protocol.html")
                .greenChannel()
                .navigation();
    }
}
