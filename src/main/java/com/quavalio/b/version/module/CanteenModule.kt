/*
 * Pairs a string id with a name, and toString returns only the name.
 */
package com.quavalio.b.version.module

class CanteenModule(var id: String, var canteenName: String) {

    override fun toString(): String {
        return canteenName
    }
}
