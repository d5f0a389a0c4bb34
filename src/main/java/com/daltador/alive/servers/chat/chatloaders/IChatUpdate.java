/*
 * Parent contract for chat load tasks: loadUpdate fetches updates for a model, and the two
 * onComplete methods receive the results of update and room loads.
 */
package com.daltador.alive.servers.chat.chatloaders;

import android.os.Bundle;

import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.IChatRoomModel;

public interface IChatUpdate<T> {

    ChatUpdates loadUpdate(T chatModel, Bundle args);

    void onCompleteUpdateChat(ChatUpdates result);

    void onCompleteLoadChat(IChatRoomModel result);
}
