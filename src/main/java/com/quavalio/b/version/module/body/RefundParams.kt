/*
 * Carries refund opinion text and reason id, both mutable strings.
 */
package com.quavalio.b.version.module.body

class RefundParams(

    /**
     * 退款意见
     */
    var opinion: String,
    /**
     * 退款原因id
     */
    var reasonId: String
)
