/*
 * Request envelope that pairs a header of client details with a typed body. The header is filled
 * once, in the constructor, from the saved access token and device details. generated hands out
 * one shared instance, created lazily.
 */
package com.quavalio.b.version.module.body;

import com.quavalio.b.util.SharedPreferencesUtil;
import com.ixrerio.baselib.utils.ContextHolder;
import com.ixrerio.baselib.util.DeviceUtils;

public class ReqMessage<T> {

    private static ReqMessage sInstance;

    private ReqHeader reqHeader;
    private T reqBody;

    /**
     * The token is read at construction, so a token saved later reaches only messages built
     * afterwards. The request id starts empty.
     */
    public ReqMessage() {
        reqHeader = new ReqHeader();
        String token = SharedPreferencesUtil.getInstance().getString("access_token");
        reqHeader.setAccessToken(token);
        reqHeader.setChannelId("android");
        reqHeader.setFrom("android");
        reqHeader.setVersion(DeviceUtils.getVersionName(ContextHolder.getContext()));
        reqHeader.setOs(DeviceUtils.getOsVersion());
        reqHeader.setDeviceMark(DeviceUtils.getDeviceId(ContextHolder.getContext()));
        reqHeader.setModel(DeviceUtils.getModel());
        reqHeader.setRequestId("");
    }

    /**
     * A double-checked lock creates the instance on the first call. Every later caller gets that
     * same object, so setReqBody on it replaces the body for all of them.
     */
    public static ReqMessage generated() {
        if (sInstance == null) {
            synchronized (ReqMessage.class) {
                if (sInstance == null) {
                    sInstance = new ReqMessage();
                }
            }
        }
        return sInstance;
    }


    public ReqHeader getReqHeader() {
        return reqHeader;
    }

    public void setReqHeader(ReqHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    public T getReqBody() {
        return reqBody;
    }

    public void setReqBody(T reqBody) {
        this.reqBody = reqBody;
    }
}
