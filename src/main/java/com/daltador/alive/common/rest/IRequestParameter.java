/*
 * Contract for objects that render themselves as a parameter string via toParam.
 */
package com.daltador.alive.common.rest;

public interface IRequestParameter {
	String toParam();
}
