/*
 * Lists trashed conversations: it inflates its own layout, supplies the model's trash group
 * through getCurrentGroup, and overrides isTrashGroup to return true for the FragmentChatsGroup
 * base.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;

public class FragmentChatsGroupTrash extends FragmentChatsGroup {
    public FragmentChatsGroupTrash() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_trash_group, container, false);
    }

    @Override // com.daltador.alive.ui.fragments.FragmentChatsGroup
    protected IConversationListEntryGroup getCurrentGroup(ModelConversations model) {
        return model.getTrashChats();
    }

    @Override // com.daltador.alive.ui.fragments.FragmentChatsGroup
    boolean isTrashGroup() {
        return true;
    }
}
