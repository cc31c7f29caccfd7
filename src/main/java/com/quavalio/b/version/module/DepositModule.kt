/*
 * Plain mutable holder of three string values, with no behaviour of its own.
 */
package com.quavalio.b.version.module

class DepositModule(var checkStatus: String, var isAmple: String, var preDeposit: String)
