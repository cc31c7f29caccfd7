/*
 * Marker annotation with no members, kept in source only and discarded by the compiler.
 */
package com.quavalio.b.version.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Status {
}
