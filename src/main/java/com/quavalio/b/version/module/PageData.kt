/*
 * Wraps one page of a paged result with its counts and says whether a further page can be asked
 * for.
 */
package com.quavalio.b.version.module

class PageData<T>(
    var list: MutableList<T>,
    var pageNo: Int,
    var pageSize: Int,
    var totalCount: Int,
    var totalPage: Int
) {
    fun hasNextPage(): Boolean {
        if (list.isEmpty()) { return false }
        if (totalCount == 0) { return false }
        // This is reached only when the page has items and totalCount is nonzero. For example,
        // page 2 of 3 gives true.
        return pageNo < totalPage
    }
}
