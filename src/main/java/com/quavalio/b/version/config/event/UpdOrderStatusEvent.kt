package com.quavalio.b.version.config.event

/**
 * 更新了订单
 */
class UpdOrderStatusEvent(var orderType: String, var orderStatus: String, var updOrderStatus: String)
