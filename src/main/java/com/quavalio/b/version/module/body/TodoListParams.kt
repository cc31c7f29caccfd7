package com.quavalio.b.version.module.body

/**
 * 待办列表参数
 */
class TodoListParams(
    /**
     * 页码
     */
    var pageNo: String,
    /**
     * 每页条数
     */
    var pageSize: String,
    /**
     * 订单状态
     */
    var orderStatus: String,
    /**
     * 订单类型
     */
    var orderType: String
)
