/*
 * Empty marker interface for decorator views, declaring no members.
 */
package com.daltador.alive.models;

public interface IViewDecorator {
	
}
