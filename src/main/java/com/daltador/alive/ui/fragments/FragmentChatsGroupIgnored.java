/*
 * Lists ignored conversations by inflating its own layout and handing the model's ignored group to
 * the blocked-list base class, which does the binding, the button handling and the unblock
 * actions.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;

public class FragmentChatsGroupIgnored extends FragmentChatsGroupBlocked {
    public FragmentChatsGroupIgnored() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_ignored_group, container, false);
    }

    @Override // com.daltador.alive.ui.fragments.FragmentChatsGroupBlocked
    protected IConversationListEntryGroup getCurrentGroup(ModelConversations model) {
        // Assumes a non-null model; the base only calls this after a null check.
        return model.getIgnoredChats();
    }
}
