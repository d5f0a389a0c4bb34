/*
 * Loads game chats and serves as its own IChatUpdate parent, so task results come back here and
 * are forwarded to the IChatLoader listener. loadChat runs a room load, and updateChat runs game
 * updates with the chat type fixed at 4. Null update results are dropped. A null room shows an
 * error toast and reports chatFinish(false).
 */
package com.daltador.alive.servers.chat.chatloaders;

import android.os.Bundle;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class GameChatLoader extends AbstractChatLoad<IChatRoomGameModel, IChatUpdate<IChatRoomGameModel>> implements IChatUpdate<IChatRoomGameModel> {


    public GameChatLoader(IHPAccountEnvironment environment, IChatLoader<IChatRoomGameModel> listener) {
        super(environment, listener);
    }


    public void updateChat(Bundle arguments, IChatRoomGameModel chatModel) {
        // 4 is the game chat type
        new TaskLoadChatUpdates<>(chatModel, this, 4).executeOnExecutor(ExecutorHolder.getChatUpdatesExecutor(), arguments);
    }

    public void loadChat(Bundle args, int chatType) {
        new TaskLoadChat<>(getEnvironment(), chatType, this).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    @Override
    public ChatUpdates loadUpdate(IChatRoomGameModel chatModel, Bundle args) {
        return chatModel.getGameExecutor().loadGameUpdates(chatModel, args);
    }

    @Override
    public void onCompleteUpdateChat(ChatUpdates result) {
        // The listener only ever sees non-null updates; a null result, or a missing listener, ends
        // here silently.
        if (result != null && getListener() != null) {
            getListener().updateChat(result);
        }
    }

    @Override
    public void onCompleteLoadChat(IChatRoomModel result) {
        // A null result passes through the cast unchanged, but a non-game room model would throw
        // ClassCastException here.
        IChatRoomGameModel gameModel = (IChatRoomGameModel) result;
        if (gameModel != null) {
            if (getListener() != null) {
                getListener().chatLoaded(gameModel);
            }
        } else {
            // Safe to show a toast here because onCompleteLoadChat is reached from onPostExecute
            // on the main thread.
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
            if (getListener() != null) {
                getListener().chatFinish(false);
            }
        }
    }
}
