package com.quavalio.b.version.module

//验证手机号码的bean
class VerifyMobileModule(var flag: String,var mobileNumber:String)
