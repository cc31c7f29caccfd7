/*
 * Builds a request envelope that pairs a JSON body with a header. The constructor fills the header
 * from the stored access token, fixed "android" channel and source values, and device details read
 * through DeviceUtils with the context held by ContextHolder. Callers then attach the body with
 * setReqBody.
 */
package com.quavalio.b.network.request;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.util.SharedPreferencesUtil;
import com.ixrerio.baselib.utils.ContextHolder;
import com.ixrerio.baselib.util.DeviceUtils;

public class RequestInfo {
    /**
     * 请求参数
     */
    private JSONObject reqBody;
    /**
     * 公共部分
     */
    private RequestHeader reqHeader;

    public static RequestInfo mInstance;

    /**
     * Each call constructs a new object and overwrites mInstance, so every request gets a fresh
     * header, for example with the token as it is stored at that moment.
     */
    public static RequestInfo getInstance() {
        mInstance = new RequestInfo();
        return mInstance;
    }

    public JSONObject getReqBody() {
        return reqBody;
    }

    public void setReqBody(JSONObject reqBody) {
        this.reqBody = reqBody;
    }

    public RequestHeader getReqHeader() {
        return reqHeader;
    }

    public void setReqHeader(RequestHeader reqHeader) {
        this.reqHeader = reqHeader;
    }

    public RequestInfo() {
        reqHeader = new RequestHeader();
        // The token is re-read from SharedPreferencesUtil for each new instance, so a token saved
        // after login shows up in the next request built.
        String accessToken = SharedPreferencesUtil.getInstance().getString("access_token");
        reqHeader.setAccessToken(accessToken);
        reqHeader.setChannelId("android");
        reqHeader.setFrom("android");
        reqHeader.setVersion(DeviceUtils.getVersionName(ContextHolder.getContext()));
        reqHeader.setOs(DeviceUtils.getOsVersion());
        reqHeader.setDeviceMark(DeviceUtils.getDeviceId(ContextHolder.getContext()));
        reqHeader.setModel(DeviceUtils.getModel());
        reqHeader.setRequestId("");
    }

    @Override
    public String toString() {
        return "RequestInfo{" +
                "reqBody=" + reqBody +
                ", reqHeader=" + reqHeader +
                '}';
    }
}
