package com.quavalio.b.version.module.body

//意见反馈
class FeedbackParams (
        var suggestContent: String
)
