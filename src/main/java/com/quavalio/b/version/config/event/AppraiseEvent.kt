package com.quavalio.b.version.config.event

/**
 * 更新订单评价状态事件
 */
class AppraiseEvent(var orderStatus: String, var orderType: String)
