package com.quavalio.b.version.module.body

//空参数
class BlankParams
