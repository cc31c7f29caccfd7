/*
 * Describes one bee's assignment record, with sign-in and sign-off times, lateness and salary
 * figures held as strings. BeeListData groups these into a mutable list.
 */
package com.quavalio.b.version.module

/**
 * Each is* helper returns true only when its flag equals "1". Any other value, such as "0", gives
 * false.
 */
class BeeInfoModule(
    var beeId: String,
    var beeImg: String,
    var cancelDate: String,
    var concreteStatus: String,
    var isBeeCert: String, // 1是否有蜂证
    var isCancel: String, // 1是否取消
    var isConfirm: String, // 1确认
    var isEvaluate: String, // 1是否评价
    var lateSeconds: String,
    var nickname: String,
    var serviceSalary: String,
    var signInTime: String,
    var signOffTime: String,
    var isReward: String,
    var actualSalary: String,// 实发工资
    var isBeLate: String,
    var deduction: String,// 扣款金额
    var totalSalary: String
 ) {
    /**
     * 判断蜜蜂是否已经评价了
     */
    fun isEvaluated() = "1" == isEvaluate

    /**
     * 判断结算是否已经确认
     */
    fun isConfirmed() = "1" == isConfirm

    /**
     * 1是否取消
     */
    fun isCanceled() = "1" == isCancel

    /**
     * 判断当时是否有奖励
     */
    fun isRewarded() = "1" == isReward

}
