/*
 * Tab adapter for the chats section that creates five tab fragments by tag and picks a transition
 * for each switch. The exit transition follows the outgoing fragment's tag and the enter
 * transition follows the incoming tag. Find pal slides from the bottom, favorites slides left, the
 * new-chats and trash group slides right, and other tabs fade. Moving between the two group tabs
 * yields null from both methods.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.fragments.FragmentChats;
import com.daltador.alive.ui.fragments.FragmentChatsGroupNew;
import com.daltador.alive.ui.fragments.FragmentChatsGroupTrash;
import com.daltador.alive.ui.fragments.FragmentFavoriteFriends;
import com.daltador.alive.ui.fragments.FragmentFindPal;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterChats extends TabFragmentAdapterBase {
    public TabFragmentAdapterChats(FragmentManager manager) {
        super(manager);
    }

    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "tabNewChats":
                fragment = new FragmentChatsGroupNew();
                break;
            case "tabFreeChats":
                fragment = new FragmentChats();
                break;
            case "tabFavorites":
                fragment = new FragmentFavoriteFriends();
                break;
            case "tabFindPal":
                fragment = new FragmentFindPal();
                break;
            case "tabTrash":
                fragment = new FragmentChatsGroupTrash();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }

    @Override
    protected Transition getExitTransition(Fragment current, Fragment next, String tag) {
        // The current fragment must be non-null here, since its tag is read directly.
        if ("tabFindPal".equals(current.getTag())) {
            return transitionSlideBottom();
        } else if ("tabFavorites".equals(current.getTag())) {
            return transitionSlideLeft();
        } else if (isConversationGroup(current)) {
            if (!isConversationGroup(tag)) {
                return transitionSlideRight();
            }
        } else {
            return transitionFade();
        }
        return null;
    }

    @Override
    protected Transition getEnterTransition(Fragment current, Fragment next, String tag) {
        if ("tabFindPal".equals(tag)) {
            return transitionSlideBottom();
        } else if ("tabFavorites".equals(tag)) {
            return transitionSlideLeft();
        } else if (isConversationGroup(tag)) {
            if (!isConversationGroup(current)) {
                return transitionSlideRight();
            }
        } else {
            return transitionFade();
        }
        return null;
    }

    /**
     * A null fragment counts as outside the group, so entering tabNewChats with no current
     * fragment slides right.
     */
    private static boolean isConversationGroup(Fragment f) {
        return f != null && isConversationGroup(f.getTag());
    }

    private static boolean isConversationGroup(String tag) {
        return StringHelper.equals("tabNewChats", tag) ||
                StringHelper.equals("tabTrash", tag);
    }
}
