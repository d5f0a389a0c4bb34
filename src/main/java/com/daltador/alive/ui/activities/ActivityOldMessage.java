/*
 * Hosts a FragmentChatBase in a layout without a title. The fragment is added only when the
 * fragment manager has not already restored one into the container.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentChatBase;

public class ActivityOldMessage extends HPLifecycleActivityBase
{
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_fragment_no_title);
        FragmentChatBase chatBase = (FragmentChatBase) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (chatBase == null) {
            // Created with its no-argument constructor; no intent extras are read for it.
            chatBase = new FragmentChatBase();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), chatBase, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context)
    {
        // Needs no extras.
        return new Intent(context, ActivityOldMessage.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
