/*
 * Holds one mutable callbackData string, which may be omitted at construction.
 */
package com.quavalio.b.version.module.body

class VerifyPayParams(var callbackData: String = "")
