/*
 * Posts game-state changes and engine chat messages through an Android Handler. The listener
 * receives them on the looper thread of this handler, in the order they were sent. Events that
 * arrive while no listener is set are dropped.
 */
package com.daltador.alive.servers.chat.game;

import android.os.Handler;
import android.os.Message;

import com.daltador.chat.entities.EntryChatMessage;

public class EngineGameHandler extends Handler {
    private static final int GAME_STATE_CHANGED = 0;
    private static final int PUT_MESSAGE = 1;

    private IEngineGameHandlerListener _listener;

    public void setListener(IEngineGameHandlerListener listener) {
        _listener = listener;
    }

    public void onGameStateChanged() {
        sendEmptyMessage(GAME_STATE_CHANGED);
    }

    public void putMessage(EntryChatMessage message) {
        // obtainMessage(what, obj) leaves arg1 at 0, so handleMessage passes 0 as the listener's
        // first argument.
        sendMessage(obtainMessage(PUT_MESSAGE, message));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case GAME_STATE_CHANGED:
                if (_listener != null)
                    _listener.onGameStateChanged();
                break;
            case PUT_MESSAGE:
                if (_listener != null)
                    _listener.putMessageFromEngineGame(msg.arg1, (EntryChatMessage)msg.obj);
                break;
        }
    }
}
