package com.quavalio.b.version.module.body

/**
 * 移除黑名单蜜蜂
 */
class RemoveBlackBeeParams(
    /**
     * 蜜蜂ID
     */
    var beeId: String
)
