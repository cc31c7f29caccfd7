/*
 * Holds a single mutable password string for pay-password verification.
 */
package com.quavalio.b.version.module.body

class VerifyPayPwdParams(var password: String)
