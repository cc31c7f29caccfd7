/*
 * Bundles per-request client metadata such as token, channel, device model, OS, request id and app
 * version, all as unvalidated mutable strings.
 */
package com.quavalio.b.version.module.body

class ReqHeader(

    /**
     * 客户端令牌
     */
    var accessToken: String,

    /**
     * 渠道号
     */
    var channelId: String,

    /**
     * 平台
     */
    var from: String,

    /**
     * 手机型号
     */
    var model: String,

    /**
     * 系统类型
     */
    var os: String,

    /**
     * 当前请求的标识
     */
    var requestId: String,

    /**
     * App 版本
     */
    var version: String,

    /**
     * 设备唯一标识
     */
    var deviceMark: String
) {
    /**
     * Empty defaults allow building the header, then setting each field afterwards.
     */
    constructor() : this("", "", "", "", "", "", "", "")
}
