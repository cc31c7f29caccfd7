/*
 * Collects order confirmation fields, amounts included, all as strings, so callers format and
 * parse numbers themselves.
 */
package com.quavalio.b.version.module.body

class OrderConfirmParams(

    /**
     * 订单编号
     */
    var orderId: String,
    /**
     * 订单类型
     */
    var orderType: String,
    /**
     * 是否即时付款
     */
    var isTimely: String,
    /**
     * 即时付款金额
     */
    var timelyAmount: String,
    /**
     * 即时付款编号
     */
    var timelyId: String,
    /**
     * 实付总金额
     */
    var totalPay: String
) {
    /**
     * Fills all six fields with empty strings so an instance can be created first and filled in
     * later.
     */
    constructor() : this("", "", "", "", "", "")
}
