/*
 * Hosts FragmentTeamGroupInvite in a container under an "invite friends" title, passing the "Id"
 * extra (0 when absent) to it; the back view closes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentTeamGroupInvite;

public class ActivityTeamGroupInvite extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_line);


        final View viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        //invite friends
        tvTitle.setText(ContextHelper.getString(R.string.invite_friends));
        FragmentTeamGroupInvite fragment =
                (FragmentTeamGroupInvite) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Reusing the fragment the system restored into the container avoids adding a second copy
        // when the activity is recreated.
        if (fragment == null) {
            fragment = FragmentTeamGroupInvite.newInstance(getIntent().getIntExtra("Id", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context, int id) {
        final Intent intent = new Intent(context, ActivityTeamGroupInvite.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view given this listener here, so every click finishes the
        // activity.
        finishWithTransition();
    }
}
