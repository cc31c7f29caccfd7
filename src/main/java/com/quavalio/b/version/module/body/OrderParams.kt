/*
 * Holds the same two order fields, plus a no-argument form.
 */
package com.quavalio.b.version.module.body

class OrderParams(

    /**
     * 订单编号
     */
    var orderId: String,
    /**
     * 订单类型
     */
    var orderType: String
) {
    /**
     * Sets both fields to empty strings.
     */
    constructor() : this("", "")
}
