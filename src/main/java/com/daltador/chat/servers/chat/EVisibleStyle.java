/*
 * Sequential integer codes 0 to 3 naming message visibility choices.
 */
package com.daltador.chat.servers.chat;

public class EVisibleStyle {
    public static final int Default          = 0;
    public static final int SenderOnly       = 1;
    public static final int OpponentOnly     = 2;
    public static final int Nobody           = 3;
}
