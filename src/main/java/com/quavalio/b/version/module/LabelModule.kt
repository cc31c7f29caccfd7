/*
 * Holds a label id, name and usage number, all kept as strings.
 */
package com.quavalio.b.version.module

class LabelModule(var labelId: String, var labelName: String, var useNumber: String)
