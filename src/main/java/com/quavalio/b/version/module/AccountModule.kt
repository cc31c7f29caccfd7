package com.quavalio.b.version.module

/**
 * 账户 Model
 */
class AccountModule(
    var balance: String,
    var preDeposit: String
)
