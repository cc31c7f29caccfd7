/*
 * Holds order id, order type and amount, each as an unparsed string.
 */
package com.quavalio.b.version.module.body

/**
 * 支付参数
 */
class PayParams(

    /**
     * 订单编号
     */
    var orderId: String,

    /**
     * 订单类型
     */
    var orderType: String,

    /**
     * 金额
     */
    var amount: String
) {
    /**
     * Empty-string defaults allow creating the object before values are known.
     */
    constructor() : this("", "", "")
}
