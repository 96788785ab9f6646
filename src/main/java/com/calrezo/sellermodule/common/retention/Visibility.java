/*
 * Marker annotation with no members, kept in source only and dropped by the compiler.
 */
package com.calrezo.sellermodule.common.retention;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
}
