/*
 * Login providers, each with a fixed integer code; fromInt turns a code back into its constant.
 */
package com.daltador.alive.help_classes.login;

public enum ELoginType {
	Manual(0),
	Facebook(1),
	Google(2),
	WeChat(3),
    Phone(4);

	public final int _value;
	ELoginType(int value) { _value = value; }
	public static ELoginType fromInt(int value) {
		for (ELoginType type : values()) {
			if (type._value == value) return type;
		}
		// An unknown code such as 5 throws instead of returning null.
		throw new IllegalArgumentException("ELoginType - fromInt");
	}
}
