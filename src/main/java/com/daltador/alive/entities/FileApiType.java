/*
 * Integer codes for file API kinds, declared as constants only.
 */
package com.daltador.alive.entities;

public class FileApiType {
    public static final int DEFAULT = 0;
    public static final int CHAT = 1;

    public static final int PROFILE = 2;
    public static final int PAYLOADS = 3;
}
