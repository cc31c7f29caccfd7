/*
 * Gathers every publish field as a mutable string, including dates, times, head count, age bounds
 * and hourly pay, so no type or range checks happen here. Several fields come in pairs, an id or
 * flag next to a matching Str text field such as genderStr, and nothing in this class keeps the
 * two in step.
 */
package com.quavalio.b.version.module.body

/**
 * 发布参数
 */
class PublishParams(

    /**
     * 订单类型
     */
    var orderType: String,
    /**
     * 服务开始日期
     */
    var serviceStartDate: String,
    /**
     * 服务结束日期
     */
    var serviceEndDate: String,
    /**
     * 服务日期
     */
    var serviceDate: String,
    /**
     * 开始时间
     */
    var workStartTime: String,
    /**
     * 结束时间
     */
    var workEndTime: String,
    /**
     * 工种id
     */
    var workTypeId: String,
    /**
     * 工种名称
     */
    var workTypeName: String,
    /**
     * 是否包住宿
     */
    var isPackLodging: String,
    /**
     * 所需人数
     */
    var peopleCounts: String,
    /**
     * 年龄-最小值
     */
    var ageRangeFrom: String,
    /**
     * 年龄-最大值
     */
    var ageRangeTo: String,
    /**
     * 要求性别
     */
    var gender: String,
    /**
     * 蜜蜂认证要求
     */
    var isBeeCert: String,
    /**
     * 时薪
     */
    var hourlyServiceSalary: String,
    /**
     * 特别要求
     */
    var workClaim: String,
    /**
     * 工种名称文本
     */
    var workTypeNameStr: String,
    /**
     * 性别要求
     */
    var genderStr: String,
    /**
     * 包住宿
     */
    var isPackLodgingStr: String
) {
    /**
     * Passes nineteen empty strings, one per property in declaration order, so fields can be set
     * one at a time afterwards.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
}
