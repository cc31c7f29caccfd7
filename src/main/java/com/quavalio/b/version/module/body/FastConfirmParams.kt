package com.quavalio.b.version.module.body

//申请蜜蜂快速确认
class FastConfirmParams (
        var orderId: String,
        var orderType: String,
        var confirmType: String,
        var isWhole: String)
