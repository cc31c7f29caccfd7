package com.quavalio.b.network.request;

import com.alibaba.fastjson.JSONObject;

/**
 * Answer of an old-style request: the envelope {code, message, data} parsed from the body, plus
 * url (the request path) and reqBody (what was sent), which OkHttpService sets so screens can tell
 * answers apart. code is "200" on success.
 */
public class ResponseInfo {
    private String code;
    private String message;
    private JSONObject data;
    private String url;
    private JSONObject reqBody;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getReqBody() {
        return reqBody;
    }

    public void setReqBody(JSONObject reqBody) {
        this.reqBody = reqBody;
    }

    @Override
    public String toString() {
        return "ResponseInfo{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", url='" + url + '\'' +
                '}';
    }
}
