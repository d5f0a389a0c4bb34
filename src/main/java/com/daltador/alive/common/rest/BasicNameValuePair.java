/*
 * Immutable name/value pair: both strings are fixed at construction and returned unchanged by the
 * accessors.
 */
package com.daltador.alive.common.rest;

public class BasicNameValuePair extends NameValuePair {
	private final String _name;
	private final String _value;
	
	public BasicNameValuePair(String name, String value) {
		this._name = name;
		this._value = value;
	}
	
	@Override
	public String getName() {
		return _name;
	}
	
	@Override
	public String getValue() {
		return _value;
	}
}
