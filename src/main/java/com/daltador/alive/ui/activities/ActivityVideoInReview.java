/*
 * Hosts one video-in-review fragment in the container and offers an intent for launching it.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentVideoInReview;

public class ActivityVideoInReview extends HPLifecycleActivityBase {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title);

        // Looked up by container id, not by tag, so a fragment restored after recreation is reused
        // and no second one is added.
        FragmentVideoInReview fragment = (FragmentVideoInReview) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        if (fragment == null) {
            fragment = FragmentVideoInReview.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context) {

        // Carries no extras, since the fragment takes no arguments.
        return new Intent(context, ActivityVideoInReview.class);
    }
}
