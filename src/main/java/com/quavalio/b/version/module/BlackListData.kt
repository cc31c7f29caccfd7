/*
 * Holds one page of blacklist entries with integer paging counters that hasNextPage compares.
 */
package com.quavalio.b.version.module

class BlackListData(
    var pageNo: Int,
    var pageSize: Int,
    var totalCount: Int,
    var totalPage: Int,
    var list: List<BlackListModule>
) {
    fun hasNextPage(): Boolean {
        if (list.isEmpty()) {
            return false
        }
        if (totalCount == 0) {
            return false
        }
        // Example: pageNo 2 and totalPage 3 give true.
        return pageNo < totalPage
    }
}
