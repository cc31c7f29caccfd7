/*
 * Wraps one mutable string; nothing here checks its length or content.
 */
package com.quavalio.b.version.module.body

class IDVerificationParams(

    /**
     * 身份证后六位
     */
    var laterSix: String
)
