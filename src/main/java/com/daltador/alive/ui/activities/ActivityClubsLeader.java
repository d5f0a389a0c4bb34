/*
 * Shows the club leader screen: it styles the status bar, wires the back button and puts a
 * FragmentClubsLeader into flContainer, adding it only when none was restored. No presenter is
 * created here. Clicks are filtered by view id, so only the back button finishes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FragmentClubsLeader;

public class ActivityClubsLeader extends HPLifecycleActivityBase implements View.OnClickListener {
    /**
     * Only forwards to the superclass implementation, keeping the default pointer capture
     * handling.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_clubs_leader);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        LinearLayout mViewTop = findViewById(R.id.viewTop);
        ImageView mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);

        // After recreation the FragmentManager already holds the fragment, so checking first
        // avoids stacking a second copy in the container.
        FragmentClubsLeader fragment = (FragmentClubsLeader) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClubsLeader.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubsLeader.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
