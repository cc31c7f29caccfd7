/*
 * A plain bean of eight String fields, each with a getter and a setter and no checks or defaults,
 * plus a toString that prints every field.
 */
package com.quavalio.b.network.request;

/**
 * Common part of every old-style request ("reqHeader"). All values are strings; RequestInfo fills
 * them from the stored token and the device.
 */
public class RequestHeader {
    /**
     * All eight fields start null, and no setter rejects null or empty values, so the code that
     * fills the header must set each field the request needs.
     */
    private String accessToken;
    private String channelId;
    private String from;
    private String model;
    private String os;
    private String requestId;
    private String version;
    private String deviceMark;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceMark() {
        return deviceMark;
    }

    public void setDeviceMark(String deviceMark) {
        this.deviceMark = deviceMark;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, each in single quotes. A field never set prints
        // as the word null inside them (requestId='null'), and the access token is printed in
        // full.
        return "RequestHeader{" +
                "accessToken='" + accessToken + '\'' +
                ", channelId='" + channelId + '\'' +
                ", from='" + from + '\'' +
                ", model='" + model + '\'' +
                ", os='" + os + '\'' +
                ", requestId='" + requestId + '\'' +
                ", version='" + version + '\'' +
                ", deviceMark='" + deviceMark + '\'' +
                '}';
    }
}
