/*
 * Sign-in modes with fixed integer codes, which fromInt maps back to constants.
 */
package com.daltador.alive.help_classes.login;

public enum ESignMethod {
	None(0),
	Register(1),
	Login(2);

	public final int _value;
	ESignMethod(int value) { _value = value; }
	public static ESignMethod fromInt(int value) {
		for (ESignMethod method : values()) {
			if (method._value == value) return method;
		}
		// An unmatched code such as 3 throws an IllegalArgumentException.
		throw new IllegalArgumentException("ESignMethod - fromInt");
	}
}
