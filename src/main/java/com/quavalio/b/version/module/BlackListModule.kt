/*
 * Holds three mutable strings and an Int isDelete flag that defaults to 0 when omitted.
 */
package com.quavalio.b.version.module

class BlackListModule(var beeId: String,var nickname: String, var beeImg: String,var isDelete: Int = 0)
