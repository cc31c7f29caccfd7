package com.quavalio.b.version.config.event

/**
 * 取消了某个订单
 */
class RemoveOrderEvent(var orderType: String, var orderStatus: String)
