/*
 * Carries one page of account-sheet entries, month income and pay totals, and paging counters, all
 * as strings. hasNextPage reads those counters to decide whether another page exists.
 */
package com.quavalio.b.version.module

class AccountSheetPageData(
    var currentMonth: String,
    var currentYear: String,
    var incomeAmount: String,
    var list: List<AccountSheetModule>,
    var pageNo: String,
    var pageSize: String,
    var payAmount: String,
    var totalCount: String,
    var totalPage: String
) {
    fun hasNextPage(): Boolean {
        if (list.isEmpty()) {
            return false
        }
        if (totalCount == "0") {
            return false
        }
        // 页码为数字时按数值比较，否则按字符串比较
        val current = pageNo.toIntOrNull()
        val total = totalPage.toIntOrNull()
        if (current != null && total != null) {
            return current < total
        }
        // Lexicographic fallback, reached only when either counter is not a plain integer.
        return pageNo.compareTo(totalPage) < 0
    }
}
