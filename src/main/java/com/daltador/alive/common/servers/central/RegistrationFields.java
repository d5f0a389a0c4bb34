/*
 * Bit flags for registration fields, each a distinct power of two so several can be combined in
 * one int, with NONE meaning no field.
 */
package com.daltador.alive.common.servers.central;

public class RegistrationFields {
    public static final int NONE = 0;
    public static final int BIRTH_DATE = 1;
    public static final int GENDER = 2;
    public static final int AVATAR = 4;
    public static final int NATIONALITY = 8;
    public static final int NATIVE_LANG = 16;
    public static final int LEARN_LANG = 32;
    public static final int TRAVEL_GUIDE = 64;
}
