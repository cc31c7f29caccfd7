package com.quavalio.b.version.module.body

//蜜蜂信息
class BeeInfoParams(var beeId: String)
