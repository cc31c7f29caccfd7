/*
 * Identifies one bee together with an order and that order's type.
 */
package com.quavalio.b.version.module.body

class BeeDetailsParams(
         //蜜蜂id
         var beeId: String,
         var orderId: String,
         var orderType: String
)
