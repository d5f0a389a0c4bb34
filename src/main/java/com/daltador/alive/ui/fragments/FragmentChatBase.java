/*
 * Hosts the chat section's child tabs and acts as the callback hub for them: children ask it to
 * load conversations, switch tabs or open other screens. Loading goes through ConversationService,
 * which reports back through onReloadConversations, and the result is handed to the current tab
 * only when its tag is one of the three chat-list tags. Group tabs (new chats, trash) receive the
 * model they were opened with. Closing any child returns to the main chats tab, which either
 * reuses a passed model or reloads.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.chat.chat_container.ModelConversations;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityProfileDetails;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChats;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public class FragmentChatBase extends FragmentMainTab implements ConversationService.IConversationsListCallback,
        FragmentChats.IFragmentChatsCallback, FragmentChatsGroup.IFragmentNewChatsCallback,
        FragmentFindPal.IFragmentFindPalCallback, FragmentFavoriteFriends.IFragmentFavoriteFriendsCallback  {

    /**
     * Tags compared with getCurrentTab().getTag() to route data and back presses; chats, new chats
     * and trash count as chat lists, while find pal and favorites do not.
     */
    public static final String FRAGMENT_CHATS = "tabFreeChats";
    public static final String FRAGMENT_FAVORITES = "tabFavorites";
    public static final String FRAGMENT_FIND_PALS = "tabFindPal";
    public static final String FRAGMENT_NEW_CHATS = "tabNewChats";
    public static final String FRAGMENT_TRASH = "tabTrash";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a fresh creation selects the main chats tab; when state is being restored, this
        // method selects no tab.
        if (savedInstanceState == null) {
            selectTab(FRAGMENT_CHATS);
        }
        return inflater.inflate((R.layout.fragment_parent), container, false);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterChats(getChildFragmentManager());
    }

    @Override
    public void onHandleTabEvent(int eventId, Bundle arguments) {
        super.onHandleTabEvent(eventId, arguments);

        // After the base handling, a conversations-update event triggers a full reload through
        // loadChatsList.
        if (eventId == EventIds.EVENT_UPDATE_CONVERSATIONS) {
            loadChatsList();
        }
    }

    @Override
    public void loadChatsList() {
        // This fragment is passed as the callback, so the service reports the loaded model to
        // onReloadConversations rather than returning it here.
        ConversationService.getConversations(getEnvironment(), this);
    }

    @Override
    public void onReloadConversations(ModelConversations model) {
        FragmentTabsBase currentTab = getCurrentTab();
        // The cast below relies on every tab with a chat-list tag being a FragmentAbstractChat; a
        // reload that arrives while find pal or favorites is shown is dropped.
        if (currentTab != null && isChatFragment(currentTab.getTag())) {
            ((FragmentAbstractChat)currentTab).showConversations(model);
        }
    }

    private boolean isChatFragment(String tag) {
        return FRAGMENT_CHATS.equals(tag) || FRAGMENT_NEW_CHATS.equals(tag)
                || FRAGMENT_TRASH.equals(tag);
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy profile) {
        // A null profile opens nothing. The viewer's own user ID opens the personal profile, a
        // profile of type 64 opens the details screen, and any other profile opens the other-user
        // profile. Without an environment the own-profile check is skipped.
        if (profile != null) {
            if (getEnvironment() != null &&
                profile.getUserID().equals(getEnvironment().getAccount().getUserID())) {
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            } else if (ProfileExtensions.hasProfileType(profile, 64)) {
                startActivityWithTransition(activity -> ActivityProfileDetails.createIntent(activity, profile));
            } else {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, profile.getUserID()));
            }
        }
    }

    @Override
    public void onChatOpen(final IUserProfileProxy profile, final int chatType) {
        // The chat type chosen in the list is passed unchanged to the dialogue screen, together
        // with the peer's user ID.
        startActivityWithTransition((activity)-> ActivityDialogues.createIntent(activity, profile.getUserID(), chatType));
    }

    @Override
    public void openNewChats(ModelConversations model) {
        openConversationGroup(FRAGMENT_NEW_CHATS, model);
    }

    @Override
    public void openTrash(ModelConversations model) {
        openConversationGroup(FRAGMENT_TRASH, model);
    }

    @Override
    public void openLiveChats() {
        startActivityWithTransition(activity -> ActivityLiveNotice.createIntent(getContext()));
    }

    @Override
    public void openOfficialChats() {
        startActivityWithTransition(activity -> ActivityLiveNotice.createIntent(getContext()));
    }

    private void openConversationGroup(String newTag, ModelConversations model) {
        // The model is pushed only if selectTab reports success; the cast assumes the new-chats
        // and trash tabs are FragmentChatsGroup instances, so the group screen shows data without
        // a reload.
        if (selectTab(newTag)) {
            FragmentTabsBase currentTab = getCurrentTab();
            if (currentTab != null) {
                ((FragmentChatsGroup)currentTab).showConversations(model);
            }
        }
    }

    @Override
    public void openFindPal() {
        openTab(FRAGMENT_FIND_PALS);
    }

    @Override
    public void openFavoriteFriends() {
        openTab(FRAGMENT_FAVORITES);
    }

    private void openTab(String newTag) {
        // With no current tab nothing is selected. The third selectTab argument is false only when
        // leaving the main chats tab: going from chats to find pal passes false, and going from
        // favorites to find pal passes true.
        FragmentTabsBase currentTab = getCurrentTab();
        if (currentTab != null) {
            selectTab(newTag, null, !FRAGMENT_CHATS.equals(currentTab.getTag()));
        }
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        selectMainTab(null);
    }

    private void selectMainTab(ModelConversations model) {
        // A null model means the caller has no data, so the list is reloaded through the service;
        // otherwise the passed model is shown directly in FragmentChats.
        if (selectTab(FRAGMENT_CHATS, null,true)) {
            if (model == null) {
                loadChatsList();
            } else {
                FragmentTabsBase currentTab = getCurrentTab();
                if (currentTab != null) {
                    ((FragmentChats)currentTab).showConversations(model);
                }
            }
        }
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment, ModelConversations model) {
        selectMainTab(model);
    }

    @Override
    public boolean onBackPressed() {
        FragmentTabsBase currentTab = getCurrentTab();

        // Back from find pal or favorites always returns to the main chats tab and consumes the
        // event; chat-list tabs decide for themselves.
        if (currentTab == null) {
            return super.onBackPressed();
        } else if (!isChatFragment(currentTab.getTag())) {
            selectMainTab(null);
            return true;
        } else {
            return currentTab.onBackPressed();
        }
    }
}
