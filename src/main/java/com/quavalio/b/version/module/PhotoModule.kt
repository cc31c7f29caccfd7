/*
 * Holds a single mutable photo path string.
 */
package com.quavalio.b.version.module

class PhotoModule(var photoPath: String)
