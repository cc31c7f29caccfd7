/*
 * Paging input; for example PageParams(2) gives pageNo 2 and pageSize 10.
 */
package com.quavalio.b.version.module.body

class PageParams(var pageNo: Int, var pageSize: Int = 10)
