/*
 * Backs a pager with two chat tabs, free chat and game. Each tab is described by a TabInfo that
 * carries its title, chat type and tag and can build its fragment. The pager calls getItem to
 * create the fragment for a position, getCount and getPageTitle to lay out the tabs, and
 * setPrimaryItem when a page becomes the visible one. That page is recorded so callers can fetch
 * it with getCurrentTab. getDialogues instead asks the FragmentManager for every added dialogue
 * fragment.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.intents.IntentActivityChatRoom;
import com.daltador.alive.ui.fragments.FragmentAbstractDialogue;
import com.daltador.alive.ui.fragments.FragmentDialogueFree;
import com.daltador.alive.ui.fragments.FragmentDialogueGame;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapterDialogue extends FragmentPagerAdapter {
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private FragmentAbstractDialogue _currentTab;
    private final FragmentManager _fragmentManager;
    private final List<TabInfo> _tabs;

    /**
     * Each anonymous subclass's create() returns a new fragment. FragmentPagerAdapter calls
     * getItem, and so create(), only when it finds no existing fragment for that position.
     */
    public abstract static class TabInfo {
        public final String Title;
        public final int ChatType;
        public final String FragmentTag;

        abstract FragmentAbstractDialogue create();

        public TabInfo(int chatType, String title, String fragmentTag) {
            Title = title;
            ChatType = chatType;
            FragmentTag = fragmentTag;
        }
    }

    public TabFragmentAdapterDialogue(FragmentManager fragmentManager) {
        super(fragmentManager);
        _fragmentManager = fragmentManager;
        _tabs = new ArrayList<>();
        // List order fixes the positions: index 0 is free chat with chat type 0, and index 1 is
        // the game tab. getTabByChatType relies on this order.
        _tabs.add(new TabInfo(0, ContextHelper.getString(R.string.chat),
                "tabDialogueFree") {
            @Override
            FragmentAbstractDialogue create() {
                return new FragmentDialogueFree();
            }
        });
        _tabs.add(new TabInfo(IntentActivityChatRoom.CHAT_TYPE_GAME, ContextHelper.getString(R.string.game),
                "tabDialogueGame") {
            @Override
            FragmentAbstractDialogue create() {
                return new FragmentDialogueGame();
            }
        });
    }

    @Override
    public FragmentAbstractDialogue getItem(int position) {
        return _tabs.get(position).create();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        // This cast holds because every page fragment comes from getItem, which returns only
        // TabInfo.create() results.
        _currentTab = (FragmentAbstractDialogue)object;
    }

    /**
     * The caller chooses T and the cast is unchecked, so requesting the wrong subclass shows up as
     * ClassCastException where the result is used. Returns null before any page has been primary.
     */
    public <T extends FragmentAbstractDialogue> T getCurrentTab() {
        return (T)_currentTab;
    }

    @Override
    public int getCount() {
        return _tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return _tabs.get(position).Title;
    }

    @Nullable
    public TabInfo getTabInfo(int position) {
        // An out-of-range position such as -1 or 2 gives null instead of throwing.
        return position >= 0 && position < _tabs.size() ? _tabs.get(position) : null;
    }

    @NonNull
    public List<FragmentAbstractDialogue> getDialogues() {
        List<FragmentAbstractDialogue> dialogues = new ArrayList<>(getCount());

        // Reads the manager's fragment list rather than _tabs, so it includes any added
        // FragmentAbstractDialogue in this manager, in the manager's order. A tab that was never
        // created or is not added is absent.
        for (Fragment fragment : _fragmentManager.getFragments()) {
            if (fragment.isAdded() && fragment instanceof FragmentAbstractDialogue) {
                dialogues.add((FragmentAbstractDialogue)fragment);
            }
        }

        return dialogues;
    }

    @NonNull
    private TabInfo getTabByChatType(int chatType) {
        // Any chat type other than the game type, including 0, maps to the free chat tab at index
        // 0.
        return chatType != IntentActivityChatRoom.CHAT_TYPE_GAME ? _tabs.get(0) : _tabs.get(1);
    }
}
