/*
 * Lists new conversations: it inflates its own layout and, through getCurrentGroup, gives the
 * FragmentChatsGroup base class the model's new-chat group to display.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;

public class FragmentChatsGroupNew extends FragmentChatsGroup {
    public FragmentChatsGroupNew() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_new_group, container, false);
    }

    @Override // com.daltador.alive.ui.fragments.FragmentChatsGroup
    protected IConversationListEntryGroup getCurrentGroup(ModelConversations model) {
        return model.getNewChats();
    }
}
