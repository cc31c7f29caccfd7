/*
 * Holds a single mutable versionCode, kept as a string, not a number.
 */
package com.quavalio.b.version.module.body

class VersionParams(var versionCode: String)
