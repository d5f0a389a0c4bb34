/*
 * Hosts FragmentClubAssociation, passing it the int "Extra" (0 when absent), under a light,
 * transparent status bar. The app bar is pushed down by the status bar height, and the back view
 * closes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.FragmentClubAssociation;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityClubAssociation extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_association);
        findViewById(R.id.viewBack).setOnClickListener(this);
        // Reuses a fragment already in the container, e.g. after recreation, rather than adding
        // another.
        FragmentClubAssociation fragment = (FragmentClubAssociation) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClubAssociation.newInstance(getIntent().getIntExtra("Extra", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout mViewTop = findViewById(R.id.viewTop);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewTop.getLayoutParams();
        // Pairs with the transparent status bar above: a top margin equal to the status bar height
        // keeps the app bar clear of it; the params object is changed in place.
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);
    }

    public static Intent createIntent(Context context) {
        // Without the extra the fragment is created with 0.
        return new Intent(context, ActivityClubAssociation.class);
    }

    public static Intent createIntent(Context context, int extra) {
        Intent intent = new Intent(context, ActivityClubAssociation.class);
        intent.putExtra("Extra", extra);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener, so any click closes the screen.
        finishWithTransition();
    }
}
