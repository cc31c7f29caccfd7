/*
 * Wraps the mutable list of BeeInfoModule records for one response.
 */
package com.quavalio.b.version.module

class BeeListData(
    var beeList: MutableList<BeeInfoModule>
)
