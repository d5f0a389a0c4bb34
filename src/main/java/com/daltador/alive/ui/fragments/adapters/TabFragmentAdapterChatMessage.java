/*
 * Tab adapter for the chat message screen that creates, by tag, either the chat message fragment
 * or a full-screen progress fragment. Each new chat message fragment is handed to the action
 * supplied at construction, so the caller can bind it as its view.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.ui.fragments.FragmentChatMessage;
import com.daltador.alive.ui.fragments.FragmentFullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterChatMessage extends TabFragmentAdapterBase {

    /**
     * Invoked once for each chat message fragment created; it must be non-null whenever that tag
     * is requested.
     */
    private Functions.IAction1<ChatMessageContract.View> mAction;

    public TabFragmentAdapterChatMessage (FragmentManager manager, Functions.IAction1<ChatMessageContract.View> action) {
        super(manager);
        mAction = action;
    }

    @Nullable
    @Override
    protected FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle extra) {
        FragmentTabsBase fragment = null;
        switch (tag) {
            case "chat_message_fragment":
                fragment = FragmentChatMessage.newInstance();
                // Runs before setArguments, so the action sees the fragment before its arguments
                // are attached; the cast expects the fragment to implement
                // ChatMessageContract.View.
                mAction.run((ChatMessageContract.View) fragment);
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
