/*
 * Hands chat messages to a listener on this Handler's Looper thread: putMessage posts the entry as
 * a PUT_MESSAGE message, and handleMessage later passes it to the current listener.
 */
package com.daltador.alive.servers.chat.voip;

import android.os.Handler;
import android.os.Message;

import com.daltador.chat.entities.EntryChatMessage;

public class EngineVoipHandler extends Handler {
    private static final int PUT_MESSAGE = 1;

    private IEngineVoipHandlerListener _listener;

    public void setListener(IEngineVoipHandlerListener listener) {
        _listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PUT_MESSAGE) {
            // The field is read once so the null check and the call use the same listener; with no
            // listener set, the message is dropped.
            IEngineVoipHandlerListener listener = _listener;
            if (listener != null) {
                listener.putMessage((EntryChatMessage)msg.obj);
            }
        }
    }

    public void putMessage(EntryChatMessage message) {
        sendMessage(obtainMessage(PUT_MESSAGE, message));
    }
}
