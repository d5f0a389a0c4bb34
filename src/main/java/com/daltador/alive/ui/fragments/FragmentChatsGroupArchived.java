/*
 * Shows the archived conversations by reusing the FragmentChatsGroupBlocked screen with its own
 * layout and taking its list from the model's archived-chats group.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;

public class FragmentChatsGroupArchived extends FragmentChatsGroupBlocked {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_archived_group, container, false);
    }


    @Override
    protected IConversationListEntryGroup getCurrentGroup(ModelConversations model) {
        // Called with the cached model; the group it returns feeds each list refresh and bulk menu
        // action of the base screen.
        return model.getArchivedChats();
    }
}
