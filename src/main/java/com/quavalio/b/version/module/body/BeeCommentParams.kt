/*
 * Paged query of a bee's comments, narrowed by one label id.
 */
package com.quavalio.b.version.module.body

class BeeCommentParams(
        var beeId: String,
        var labelId: String,
        var pageNo: Int,
        var pageSize: Int
)
