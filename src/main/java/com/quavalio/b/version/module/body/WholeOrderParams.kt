/*
 * Holds order paging and filter values, all as mutable strings, including page number and size.
 */
package com.quavalio.b.version.module.body

class WholeOrderParams(var pageNo: String,
                       var pageSize: String,
                       var orderStatus: String,
                       var orderType: String,
                       var serviceTime: String)
