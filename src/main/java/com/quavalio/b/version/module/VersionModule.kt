package com.quavalio.b.version.module

//版本更新
class VersionModule(var isUpdate: String,var newVersion:String,var prompt:String,var url:String)
