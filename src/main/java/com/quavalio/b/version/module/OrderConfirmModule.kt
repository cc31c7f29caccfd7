/*
 * Wraps one read-only string total, and nothing here parses or computes it.
 */
package com.quavalio.b.version.module

class OrderConfirmModule(val totalPay: String)
