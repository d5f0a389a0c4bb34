/*
 * Integer codes for sender style: 0 for none, 1 for system.
 */
package com.daltador.chat.servers.chat;

public class ESenderStyle {
    public static final int NONE   = 0;
    public static final int SYSTEM = 1;
}
