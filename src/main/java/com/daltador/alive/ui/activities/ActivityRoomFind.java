/*
 * Shows FragmentRoomFind alone in a layout with no title bar. No presenter is built and no intent
 * extras are read, so createIntent only names the class.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentRoomFind;

public class ActivityRoomFind extends HPLifecycleActivityBase implements View.OnClickListener {
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title);
        FragmentRoomFind fragment =
                (FragmentRoomFind) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // After recreation the fragment manager restores the fragment into flContainer. A new one
        // is built and added only when none is found, which avoids a second copy.
        if (fragment == null) {
            fragment = FragmentRoomFind.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRoomFind.class);
    }

    @Override
    public void onClick(View v) {

    }
}
