package com.quavalio.b.version.module

/**
 * 管理员
 */
class ManagerModule(var managerName: String, var mobileNumber: String)
