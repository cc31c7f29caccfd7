/*
 * Pairs an identity number with a real name, both unvalidated strings.
 */
package com.quavalio.b.version.module

class IDCardParams(var identityNumber: String,var realName: String)
