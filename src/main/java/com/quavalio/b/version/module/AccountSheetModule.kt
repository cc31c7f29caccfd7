/*
 * Holds one account-sheet entry as plain strings: trade amount, time, type, payment method and
 * image paths. AccountSheetPageData carries a page of these.
 */
package com.quavalio.b.version.module

class AccountSheetModule(
    var balanceId: String,
    var currentStatus: String,
    var orderCode: String,
    var payMethod: String,
    var photoPath: String,
    var remark: String,
    var title: String,
    var tradeAmount: String,
    var tradeNo: String,
    var tradeTime: String,
    var tradeType: String,
    var tradeTypeStr: String,
    var imgPath: String
)
