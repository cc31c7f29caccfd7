/*
 * Confirmation of one order for a bee; the isWhole flag is kept as text.
 */
package com.quavalio.b.version.module.body

class BeeConfirmParams(
        //蜜蜂id
        var beeId: String,
        //确认类型
        var confirmType: String,
        var isWhole: String,
        var orderId: String,
        var orderType: String)
