/*
 * Identifies an order by id and type, both required mutable strings.
 */
package com.quavalio.b.version.module.body

class OrderDetailsParams(
    /**
     * 订单编号
     */
    var orderId: String,
    /**
     * 订单类型
     */
    var orderType: String
)
