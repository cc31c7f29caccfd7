/*
 * Mutable holder pairing an SMS code with a mobile number string.
 */
package com.quavalio.b.version.module.body

class VerifyCodeParams(var smsCode: String, var mobileNumber: String)
