/*
 * Carries one order string for a payment step, which cannot be changed once built.
 */
package com.quavalio.b.version.module

class PayModule(
    val orderStr: String
)
