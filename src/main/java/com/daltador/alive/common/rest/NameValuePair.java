/*
 * Abstract name/value pair; subclasses such as BasicNameValuePair supply both accessors.
 */
package com.daltador.alive.common.rest;

public abstract class NameValuePair {
	public abstract String getName();
	public abstract String getValue();
}
