package com.quavalio.b.version.module.body

//发起退款
class DrawbackParams(
         var opinion: String,
         var reasonId: String
)
