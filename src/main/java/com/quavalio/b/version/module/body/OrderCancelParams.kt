/*
 * Groups order id, order type, reason id and free-text reason as mutable strings, unvalidated.
 */
package com.quavalio.b.version.module.body

class OrderCancelParams(
    /**
     * 订单编号
     */
    var orderId: String,
    /**
     * 订单类型
     */
    var orderType: String,
    /**
     * 取消原因类型ID
     */
    var reasonId: String,
    /**
     * 取消原因
     */
    var cancelReason: String
)
