/*
 * Method-level annotation kept at runtime, so code can read alias, subClass and both flags by
 * reflection. Elements left unset fall back to Void.class and false.
 */
package com.daltador.alive.entities.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OverrideAttribute {
    String alias();

    Class<?> subClass() default Void.class;

    boolean
    isCompound() default false;

    boolean
    isSeparate() default false;
}
