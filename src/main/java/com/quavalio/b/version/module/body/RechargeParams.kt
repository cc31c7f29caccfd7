/*
 * Holds one recharge amount as an unparsed string.
 */
package com.quavalio.b.version.module.body

class RechargeParams(

    /**
     * 充值金额
     */
    var amount: String
)
