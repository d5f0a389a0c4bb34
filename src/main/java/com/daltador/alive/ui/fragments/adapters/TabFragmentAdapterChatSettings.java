/*
 * Tab adapter for chat settings that creates, by tag, the settings page or the archived or ignored
 * chat lists, each getting the caller's extra as its arguments.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentChatsGroupArchived;
import com.daltador.alive.ui.fragments.FragmentChatsGroupIgnored;
import com.daltador.alive.ui.fragments.FragmentSettingsChat;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterChatSettings extends TabFragmentAdapterBase {
    public TabFragmentAdapterChatSettings(FragmentManager manager) {
        super(manager);
    }

    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "fragment_chat_settings":
                fragment = new FragmentSettingsChat();
                break;
            case "fragment_archived_chats":
                fragment = new FragmentChatsGroupArchived();
                break;
            // The tag fragment_archived_ignored yields the ignored-chats fragment, not the
            // archived one.
            case "fragment_archived_ignored":
                fragment = new FragmentChatsGroupIgnored();
                break;
        }
        // Skipped for unknown tags, which return null.
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }
}
