/*
 * Holds the identifiers and cost figures of an order being published, such as fees, urgency
 * charge, head count and salaries. They are all mutable strings, and the class has no logic of its
 * own.
 */
package com.quavalio.b.version.module

class PublishModule(
    /**
     * 订单ID
     */
    var orderId: String,
    /**
     * 服务费用
     */
    var usageFee: String,
    var amountSum: String,
    /**
     * 紧急类型ID
     */
    var timelyId: String,
    /**
     * 紧急费用
     */
    var timelyCost: String,
    /**
     * 紧急提示
     */
    var timelyPrompt: String,
    /**
     * 服务总人数
     */
    var peopleCounts: String,
    /**
     * 每天平均工作时长
     */
    var workHour: String,
    /**
     * 时薪服务费
     */
    var hourlyServiceSalary: String,
    /**
     * 每位单人总工资
     */
    var singleSumSalary: String,
    /**
     * 总薪资
     */
    var salarySum: String
)
