/*
 * Holds the full details of one published order, including the invited bee list, with every other
 * field kept as a string. Three getters turn stored codes into Chinese display labels. Each getter
 * returns an empty label for any code it does not list.
 */
package com.quavalio.b.version.module

class OrderDetailsModule(
    var ageRangeStr: String,    // 服务人员年龄限制
    var beeList: List<BeeInfoModule>,// 我发布的订单受邀请的蜂蜂数据
    var concreteStatus: String, // 订单当前状态
    var createTime: String,     // 创建时间
    var gender: String,         // 蜂蜂性别要求UNLIMIT不限制MALE男FEMALE女
    var grabOrderNumber: String,    //蜂蜂抢单人数
    var isBeeCert: String,      // 是否必须已认证
    var isCancel: String,       // 是否可取消
    var isTimely: String,       // 是否紧急
    var orderCode: String,      // 订单号
    var orderId: String,        // 订单id
    var paySum: String,         // 总支付金额
    var payType: String,        // 支付类型（YU余额TOTAL总店余额ALIPAY支付宝）
    var peopleCounts: String,   // 用户发布的总人数
    var peopleNumber: String,   // 已招聘人数
    var salarySum: String,      // 总薪资
    var serviceDateStr: String, // 服务日期
    var timelySum: String,      // 紧急金额
    var title: String,          // 标题
    var usageFee: String,       // 工作费用
    var workClaim: String,      // 工作要求
    var workTimeStr: String,    // 工作时间
    var workTreat: String,      // 工作待遇0不提供1包食2包宿3包住宿
    var workTypeName: String    // 工种名称
) {
    /**
     * Maps work treatment codes 0 to 3 to labels. For example, "2" gives 包宿, and a code such as
     * "4" gives an empty label.
     */
    fun getWorkTreatStr() = when (workTreat) {
        "0" -> "不提供"
        "1" -> "包食"
        "2" -> "包宿"
        "3" -> "包住宿"
        else -> ""
    }

    /**
     * The match is exact and case-sensitive, so "male" falls through to the empty label.
     */
    fun getGenderStr() = when (gender) {
        "UNLIMIT" -> "不限制"
        "MALE" -> "男"
        "FEMALE" -> "女"
        else -> ""
    }

    /**
     * Only YU, TOTAL and ALIPAY get a label, and any other pay type shows nothing.
     */
    fun getPayWayStr() = when (payType) {
        "YU" -> "余额"
        "TOTAL" -> "总店余额"
        "ALIPAY" -> "支付宝"
        else -> ""
    }
}
