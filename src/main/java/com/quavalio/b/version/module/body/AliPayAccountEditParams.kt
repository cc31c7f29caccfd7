/*
 * Carries the single Alipay account value to be edited.
 */
package com.quavalio.b.version.module.body

class AliPayAccountEditParams(var alipayAccount: String)
