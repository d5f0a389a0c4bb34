/*
 * Mutable holder for how a call message is displayed; ShowType starts as
 * MessageCallShowType.NORMAL and every other field takes its Java default.
 */
package com.daltador.alive.models;

import com.daltador.alive.servers.chat.MessageDecoratorModel;

public class MessageCallOngoingState {
    public int ShowType = MessageCallShowType.NORMAL;
    public int CallsCount;
    public boolean WithColor;
    public CharSequence Text;
    public MessageDecoratorModel EndDecorator;
    public boolean IsFinished;
    public int CallType;
}
