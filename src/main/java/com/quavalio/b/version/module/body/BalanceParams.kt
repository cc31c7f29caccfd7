package com.quavalio.b.version.module.body

//余额
class BalanceParams(
        var orderId: String = "",
        var orderType: String = "",
        var payType: String = "")
