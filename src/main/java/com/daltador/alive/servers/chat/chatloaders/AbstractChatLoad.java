/*
 * Runs chat loading in the background with AsyncTask and reports each result to an IChatUpdate
 * parent. loadChat runs LoaderChat on ExecutorHolder.EXECUTOR and passes the room model to the
 * parent's onCompleteLoadChat. updateChat runs a type-specific update on the chat-updates executor
 * and passes the ChatUpdates to onCompleteUpdateChat. Both results arrive through onPostExecute,
 * which AsyncTask runs on the main thread. The IChatLoader listener is stored here for subclasses
 * to notify.
 */
package com.daltador.alive.servers.chat.chatloaders;

import android.os.AsyncTask;
import android.os.Bundle;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.loaders.LoaderChat;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;

import java.lang.ref.WeakReference;

public class AbstractChatLoad<T, V extends IChatUpdate<T>> extends HPContext {

    private IChatLoader<T> _loadListener;

    AbstractChatLoad(IHPAccountEnvironment environment, final IChatLoader<T> listener) {
        super(environment);
        _loadListener = listener;
    }

    public void loadChat(Bundle args, int chatType, V parent) {
        new TaskLoadChat<>(getEnvironment(), chatType, parent).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }


    /**
     * Returns null in this base class; GameChatLoader overrides it with the game executor's update
     * load.
     */
    public ChatUpdates loadUpdate(T chatModel, Bundle args) {
        return null;
    }

    public void updateChat(Bundle arguments, T chatModel, V parent, int chatType) {
        new TaskLoadChatUpdates<>(chatModel, parent, chatType).executeOnExecutor(ExecutorHolder.getChatUpdatesExecutor(), arguments);
    }

    protected IChatLoader<T> getListener() {
        return _loadListener;
    }


    public static class TaskLoadChat<T, V extends IChatUpdate<T>> extends AsyncTask<Bundle, Integer, IChatRoomModel> {

        private final int _chatType;
        /**
         * Held weakly so the parent can be collected while the load runs. In that case
         * onPostExecute logs the task class and drops the result.
         */
        private WeakReference<V> _parentReference;
        private final IHPAccountEnvironment _environment;

        TaskLoadChat(IHPAccountEnvironment environment, int chatType, V parent) {
            super();
            _chatType = chatType;
            _environment = environment;
            _parentReference = new WeakReference<>(parent);
        }

        public V getParent() {
            return _parentReference.get();
        }

        @Override
        protected IChatRoomModel doInBackground(Bundle... params) {
            return new LoaderChat(_environment, _chatType).execute(params);
        }

        @Override
        protected void onPostExecute(IChatRoomModel result) {
            super.onPostExecute(result);
            if (getParent() == null) {
                LogWriter.eL("NO PARENT" + getClass().getCanonicalName());
                return;
            }
            getParent().onCompleteLoadChat(result);
        }
    }


    protected static class TaskLoadChatUpdates<T, V extends IChatUpdate<T>> extends AsyncTask<Bundle, Integer, ChatUpdates> {

        private final T _chatModel;
        private final int _chatType;
        /**
         * Unlike TaskLoadChat, this task holds the parent strongly, so it stays reachable until
         * the task finishes.
         */
        private V _parentReference;

        TaskLoadChatUpdates(T chatModel, V parent, int chatType) {
            super();
            _chatModel = chatModel;
            _chatType = chatType;
            _parentReference = parent;
        }

        public V getParent() {
            return _parentReference;
        }

        @Override
        protected final ChatUpdates doInBackground(Bundle... params) {
            // Only the first Bundle is used; executing with no arguments would throw
            // ArrayIndexOutOfBoundsException.
            return updateByChatType(params[0]);
        }

        @Override
        protected void onPostExecute(ChatUpdates result) {
            super.onPostExecute(result);
            if (getParent() == null) {
                return;
            }
            getParent().onCompleteUpdateChat(result);
        }

        /**
         * Any chat type other than 4 yields null, and the parent receives that null. For type 4,
         * the model must be an IChatRoomGameModel, or the cast throws on the background thread.
         */
        private ChatUpdates updateByChatType(Bundle args) {
            // 4 is the game chat type
            switch (_chatType) {
                case 4:
                    IChatRoomGameModel gameModel = (IChatRoomGameModel) _chatModel;
                    return gameModel.getGameExecutor().loadGameUpdates(gameModel, args);
            }
            return null;
        }
    }


}
