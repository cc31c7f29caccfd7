/*
 * Holds two strings plus a list of ReasonModule entries, all mutable.
 */
package com.quavalio.b.version.module

class OrderCancelModule(var deduction: String, var grabOrderNumber: String,
                         var reasonList: List<ReasonModule>)
