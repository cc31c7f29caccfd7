/*
 * Holds four string values alongside a list of BeeInfoModule entries, with no logic.
 */
package com.quavalio.b.version.module

class FastConfirmModule(
    var actualSalary: String,
    var beLate: String,
    var deduction: String,
    var totalSalary: String,
    var beeList: List<BeeInfoModule>
)
