/*
 * Marks a String field that the holder classes fill with a built URL; runtime retention lets their
 * reflection find it.
 */
package com.daltador.alive.common.help_classes.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IUrl {
    String path() default "";
    String queryKey() default "";
    String queryValue() default "";
}
