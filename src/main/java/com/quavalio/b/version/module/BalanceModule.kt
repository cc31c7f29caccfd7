package com.quavalio.b.version.module

/**
 * 余额 Module
 */
class BalanceModule (
    var branchAmount: String, // 门店账户
    var headOfficeAmount: String, // 总部账户
    var isHeadOffice: String //是否是总部账户
){
    /**
     * Gives an instance with every field empty, for use before real data is set.
     */
    constructor(): this("","","")
}
