/*
 * Hosts the chat settings screen and the archived and ignored chat lists as tabs, identified by
 * tag strings, and acts as the callback for each of them. Back or close from a list tab returns to
 * the settings tab, while close from the settings tab is passed up to this fragment's own parent.
 * Conversations are fetched through ConversationService and pushed into whichever list tab is
 * current.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChatSettings;

public class FragmentSettingsChatsMain extends HPFragment implements FragmentSettingsChat.IChatSettingsCallback, ITabFragmentBaseCallback, FragmentChatsGroupBlocked.IFragmentBlockedChatsCallback, ConversationService.IConversationsListCallback {
    public static final String TAB_FRAGMENT_CHAT_SETTINGS = "fragment_chat_settings";
    public static final String TAB_FRAGMENT_ARCHIVED = "fragment_archived_chats";
    public static final String TAB_FRAGMENT_IGNORED = "fragment_archived_ignored";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation, or when the arguments do not select a tab, the settings tab is
        // shown.
        if (savedInstanceState != null || !openTabByArguments(getArguments())) {
            selectTab(TAB_FRAGMENT_CHAT_SETTINGS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    protected TabFragmentAdapterChatSettings createTabAdapter() {
        return new TabFragmentAdapterChatSettings(getChildFragmentManager());
    }

    @Override
    public void openBlockedChats() {
        selectTab(TAB_FRAGMENT_ARCHIVED);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        // Closing a list tab returns to settings; closing the settings tab closes this whole
        // fragment through the parent.
        if (!TAB_FRAGMENT_CHAT_SETTINGS.equals(fragment.getTag())) {
            selectTab(TAB_FRAGMENT_CHAT_SETTINGS);
        } else {
            ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
            if (callback != null) {
                callback.onCloseFragment(this);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        FragmentTabsBase currentTab = getCurrentTab();
        String tag = currentTab.getTag();
        // Returning true consumes back while a list tab is showing; only on the settings tab does
        // the base handling run.
        if (!TAB_FRAGMENT_CHAT_SETTINGS.equals(tag)) {
            selectTab(TAB_FRAGMENT_CHAT_SETTINGS);
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onChatOpen(String userId, int chatType) {
    }

    @Override
    public void loadChatsList() {
        // This fragment is the callback, so results arrive in onReloadConversations.
        ConversationService.getConversations(getEnvironment(), this);
    }

    @Override
    public void onHandleTabEvent(int event, Bundle data) {
        super.onHandleTabEvent(event, data);
        // 100: blocked chats list must be reloaded
        if (event == EventIds.EVENT_UPDATE_CONVERSATIONS) {
            loadChatsList();
        }
    }

    @Override
    public void onReloadConversations(ModelConversations conversations) {
        FragmentTabsBase currentTab = getCurrentTab();
        String tag = currentTab.getTag();
        // Results are pushed only when an archived or ignored tab is current; on the settings tab
        // they are dropped.
        if (isChatFragment(tag)) {
            FragmentChatsGroupBlocked fragment = (FragmentChatsGroupBlocked) currentTab;
            fragment.showConversations(conversations);
        }
    }

    private boolean isChatFragment(String tag) {
        return TAB_FRAGMENT_ARCHIVED.equals(tag) ||
                TAB_FRAGMENT_IGNORED.equals(tag);
    }

    @Override
    public void openArchived(ModelConversations conversations) {
        // Conversations are pushed only when selectTab reports that the tab actually changed.
        boolean isChanged = selectTab(TAB_FRAGMENT_ARCHIVED);
        if (isChanged) {
            FragmentChatsGroupBlocked fragment = (FragmentChatsGroupBlocked) getCurrentTab();
            fragment.showConversations(conversations);
        }
    }

    @Override
    public void openIgnored(ModelConversations conversations) {
        boolean isChanged = selectTab(TAB_FRAGMENT_IGNORED);
        if (isChanged) {
            FragmentChatsGroupBlocked fragment = (FragmentChatsGroupBlocked) getCurrentTab();
            fragment.showConversations(conversations);
        }
    }
}
