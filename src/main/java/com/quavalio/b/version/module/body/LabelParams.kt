/*
 * Pairs a label id with its name, both mutable, unchecked strings.
 */
package com.quavalio.b.version.module.body

class LabelParams(
    /**
     * 标签ID
     */
    var labelId: String,
    /**
     * 标签名称
     */
    var labelName: String
)
