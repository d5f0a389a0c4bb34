/*
 * Integer codes for chat broadcast events: none, typing, recording and online, numbered 0 to 3.
 */
package com.daltador.alive.servers.chat;

public class BroadcastEventType {
    public static final int NONE = 0;
    public static final int TYPING = 1;
    public static final int RECORDING = 2;
    public static final int ONLINE = 3;
}
