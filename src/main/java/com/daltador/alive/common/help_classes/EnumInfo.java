package com.daltador.alive.common.help_classes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Анотация, отразяваща дали дадено изброяване е с цели числа и дали са флаги.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnumInfo {
	
	/**
	 * Checks if is integer.
	 *
	 * @return true, if is integer
	 */
	public boolean isInteger();
	
	/**
	 * Checks if is flag.
	 *
	 * @return true, if is flag
	 */
	public boolean isFlag();
}
