package com.quavalio.b.version.module

/**
 * 兼职评论
 */
class CommentModule(
    var content: String,
    var createTime: String,
    var merchantId: String,
    var merchantImg: String,
    var merchantName: String
)
