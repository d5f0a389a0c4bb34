/*
 * Tab adapter for the team chat screen that creates, by tag, the team chat fragment or a
 * full-screen progress fragment. Each new team chat fragment is passed to the action given at
 * construction so the caller can attach it as its view.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.mvp.contract.ChatTeamContract;
import com.daltador.alive.ui.fragments.FragmentChatTeam;
import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterChatTeam extends TabFragmentAdapterBase {

    /**
     * Called once for each team chat fragment created; it must be non-null whenever that tag is
     * requested.
     */
    private Functions.IAction1<ChatTeamContract.View> mAction;

    public TabFragmentAdapterChatTeam (FragmentManager manager, Functions.IAction1<ChatTeamContract.View> action) {
        super(manager);
        mAction = action;
    }

    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "chat_team_fragment":
                fragment = FragmentChatTeam.newInstance();
                // Runs before the arguments are set; the cast expects the fragment to implement
                // ChatTeamContract.View.
                mAction.run((ChatTeamContract.View) fragment);
                break;
            case "full_screen_fragment":
                fragment = new FragmentFullScreenProgress();
                break;

        }
        if (fragment != null) {
            fragment.setArguments(extra);
        }
        return fragment;
    }
}
