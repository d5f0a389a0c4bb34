/*
 * Shows the delete-account screen: a shared fragment layout titled with the delete-account string,
 * with FragmentDeleteAccount hosted in its container. The back view closes the activity through
 * finishWithTransition. createIntent builds a plain explicit intent for it.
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
import com.daltador.alive.ui.fragments.FragmentDeleteAccount;

/**
 * DESC: Activity of Delete Account
 */

public class ActivityDeleteAccount extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        View back = findViewById(R.id.viewBack);
        back.setOnClickListener(this);
        TextView txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setText(ContextHelper.getString(R.string.delete_account));

        // Reuses a fragment that the manager restored after recreation; adding a new one every
        // time would stack duplicates in the container.
        FragmentDeleteAccount fragment = (FragmentDeleteAccount) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Create the fragment
            fragment = FragmentDeleteAccount.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityDeleteAccount.class);
    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener, so the id check just guards against other
        // views.
        if(view.getId() == R.id.viewBack)
        {
            finishWithTransition();
        }
    }
}
