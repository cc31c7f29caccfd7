/*
 * Holds one order's schedule, requirements and cost breakdown, all as strings. It offers the same
 * work treatment and gender labels as the order details class, but has no pay type label.
 */
package com.quavalio.b.version.module

class OrderModule(
    var orderId: String,        // 订单id
    var serviceDateStr: String, // 服务日期
    var workTimeStr: String,    // 工作时间
    var workTreat: String,      // 工作待遇
    var ageRangeStr: String,    // 服务人员年龄限制
    var gender: String,         // 蜂蜂性别要求UNLIMIT不限制MALE男FEMALE女
    var isBeeCert: String,      // 是否必须已认证
    var peopleCounts: String,   // 用户发布的总人数
    var workHour: String,       // 工作时长
    var hourlyServiceSalary : String,   // 时薪服务费
    var singleSumSalary : String,       // 单个总薪资
    var salarySum: String,      // 总薪资
    var usageFee: String,       // 工作费用
    var amountSum: String,      // 总薪资和费用
    var timelyId: String,       // 紧急类型id
    var timelyCost: String,     // 紧急金额
    var timelyPrompt: String,   // 紧急类型提示语
    var workClaim: String,      // 工作要求
    var workTypeName: String,   // 工作类型名称
    var title: String          // 标题
) {
    /**
     * Uses the same code table as the details class: 0 to 3 map to labels, and any other code maps
     * to an empty label.
     */
    fun getWorkTreatStr() = when (workTreat) {
        "0" -> "不提供"
        "1" -> "包食"
        "2" -> "包宿"
        "3" -> "包住宿"
        else -> ""
    }
    /**
     * Matches UNLIMIT, MALE or FEMALE exactly and case-sensitively, and anything else yields an
     * empty label.
     */
    fun getGenderStr() = when (gender) {
        "UNLIMIT" -> "不限制"
        "MALE" -> "男"
        "FEMALE" -> "女"
        else -> ""
    }
}
