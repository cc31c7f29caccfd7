/*
 * Holds one page of comments with paging counters kept as strings, and hasNextPage decides from
 * them whether another page follows.
 */
package com.quavalio.b.version.module

class CommentListModule(
    var pageNo: String, // 页数
    var pageSize: String, // 每页条数
    var totalCount: String, // 总记录数
    var totalPage: String, // 总页数
    var commentList: List<CommentModule>
) {

    /**
     * 是否有下一页
     */
    fun hasNextPage(): Boolean {
        if (commentList.isEmpty())
            return false
        if (totalCount == "0") return false
        // Compare page numbers numerically when both are numbers
        val current = pageNo.toIntOrNull()
        val total = totalPage.toIntOrNull()
        // For example, pageNo 2 and totalPage 3 give true, while 3 and 3 give false.
        if (current != null && total != null) return current < total
        return if (pageNo.compareTo(totalPage) >= 0) {
            false
        } else
            true
    }
}
