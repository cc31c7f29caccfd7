/*
 * Holds a password and its confirmation; nothing here compares the two.
 */
package com.quavalio.b.version.module.body

class ModifyPayPwdParams(

    /**
     * 密码
     */
    var password: String,
    /**
     * 确认密码
     */
    var confirmPassword: String
)
