/*
 * Wraps the mobile number only; no format check happens here.
 */
package com.quavalio.b.version.module.body

class SmsCodeParams(

    /**
     * 手机号
     */
    var mobileNumber: String
)
