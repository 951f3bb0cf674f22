/*
 * Runtime-retained, documented field annotation carrying one optional string value, so reflective
 * code can read it from annotated fields.
 */
package com.dalraro.library.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindText {
    String value() default "";
}
