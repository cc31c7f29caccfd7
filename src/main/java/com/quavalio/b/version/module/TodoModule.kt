package com.quavalio.b.version.module

//待办列表的单条item
class TodoModule(
        var beeImg:String,
        var concreteStatus:String,
        var grabOrderNumber:String,
        var isBeeCert:String,
        var isTimely:String,
        var orderId:String,
        var orderType:String,
        var paySum:String,
        var serviceDateStr:String,
        var title:String,
        var workTimeStr:String,
        var workTypeName:String
)
