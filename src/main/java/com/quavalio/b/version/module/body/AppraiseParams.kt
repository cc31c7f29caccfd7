/*
 * Appraisal of one order: star rating and remark as text, plus a list of LabelParams.
 */
package com.quavalio.b.version.module.body

class AppraiseParams(
        var beeId: String,
        var evaluaType: String,
        var orderId: String,
        var orderType: String,
        var remark: String,
        var star: String,
        var labelList: List<LabelParams>)
