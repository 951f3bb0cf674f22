/*
 * Runtime-retained class-level annotation with a required string value and a boolean useField flag
 * that is false unless set explicitly.
 */
package com.dalraro.library.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 使用layout，进行指定文件解析填充
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LayoutBind {
    String value();
    boolean useField() default false;
}
