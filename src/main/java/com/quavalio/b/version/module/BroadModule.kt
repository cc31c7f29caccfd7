/*
 * Pairs a numeric id with a name, and toString returns only the name.
 */
package com.quavalio.b.version.module

class BroadModule(var id: Int, var broadName: String) {

    override fun toString(): String {
        return broadName
    }
}
