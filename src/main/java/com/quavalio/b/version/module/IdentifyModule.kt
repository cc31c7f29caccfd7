/*
 * Carries the same three string fields as DepositModule, but as a separate type.
 */
package com.quavalio.b.version.module

class IdentifyModule(var checkStatus: String, var isAmple: String, var preDeposit: String)
