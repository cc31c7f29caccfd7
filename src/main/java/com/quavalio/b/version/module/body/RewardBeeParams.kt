package com.quavalio.b.version.module.body

/**
 * 打赏蜜蜂
 */
class RewardBeeParams(
    /**
     * 打赏金额
     */
    var amount: String,
    /**
     * 被打赏蜜蜂ID
     */
    var beeId: String,
    /**
     * 订单编号
     */
    var orderId: String,
    /**
     * 订单类型
     */
    var orderType: String,
    /**
     * 打赏类型
     */
    var rewardType: String,
    /**
     * 支付类型
     */
    var payType: String
)
