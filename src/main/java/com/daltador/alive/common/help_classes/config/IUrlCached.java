/*
 * Field annotation kept at runtime with two required strings, direct and cache, which have no
 * defaults.
 */
package com.daltador.alive.common.help_classes.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IUrlCached {
    String direct();
    String cache();
}
