/*
 * Loads game updates for a chat room off the main thread, passing the room model and the first
 * Bundle argument to the model's game executor.
 */
package com.daltador.alive.loaders.messages;

import android.os.AsyncTask;
import android.os.Bundle;

import com.daltador.alive.servers.chat.IChatRoomGameModel;

public class TaskLoadGameUpdates extends AsyncTask<Bundle, Integer, ChatUpdates> {
    private final IChatRoomGameModel _chatModel;

    public TaskLoadGameUpdates(IChatRoomGameModel chatModel) {
        _chatModel = chatModel;
    }


    @Override
    protected final ChatUpdates doInBackground(Bundle... bundle) {
        // execute() must be given at least one Bundle, or bundle[0] throws.
        return _chatModel.getGameExecutor().loadGameUpdates(_chatModel, bundle[0]);
    }
}
