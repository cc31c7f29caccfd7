/*
 * Page number and size plus a year and month, the latter held as text.
 */
package com.quavalio.b.version.module.body

class AccountSheetParams(
        var pageNo: Int,
        var pageSize: Int,
        var currentYear: String,
        var currentMonth : String
)
