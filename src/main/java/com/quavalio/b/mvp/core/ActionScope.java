package com.quavalio.b.mvp.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MVP模式的scope注解
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface ActionScope {
}
