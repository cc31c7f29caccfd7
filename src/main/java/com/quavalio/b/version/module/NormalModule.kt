/*
 * Wraps a single read-only string flag, with no other state or logic.
 */
package com.quavalio.b.version.module

class NormalModule(val flag: String)
