/*
 * Runs LoaderChat on an AsyncTask worker thread. Each doInBackground builds a new LoaderChat from
 * the stored environment and chat type and returns its model as the task result. The class is
 * abstract, so callers use a subclass.
 */
package com.daltador.alive.loaders;

import android.os.AsyncTask;
import android.os.Bundle;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.IChatRoomModel;

public abstract class TaskLoadChat extends AsyncTask<Bundle, Integer, IChatRoomModel> {

    private final int _chatType;
    private final IHPAccountEnvironment _environment;

    /**
     * Create new chat loader for specific chat by {@param chatType}
     */
    protected TaskLoadChat(IHPAccountEnvironment environment, int chatType) {
        _chatType = chatType;
        _environment = environment;
    }

    @Override
    protected IChatRoomModel doInBackground(Bundle... params) {
        // The Bundle array is passed through unchanged, and LoaderChat reads only its first
        // element.
        LoaderChat loader = new LoaderChat(_environment, _chatType);
        return loader.execute(params);
    }



}
