/*
 * Hosts FragmentConvertCoin inside the earnings layout, then switches the status bar to light and
 * transparent. A click on the back view finishes the activity with plain finish, without the
 * transition the other screens use.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.live.FragmentConvertCoin;

/**
 * DESC: Activity of Earnings
 */

public class ActivityEarnings extends HPLifecycleActivityBase implements View.OnClickListener {

    private View mViewBack;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_earnings);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);


        // Reuses a fragment restored after recreation instead of adding a second one to the
        // container.
        FragmentConvertCoin fragment = (FragmentConvertCoin) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Create the fragment
            fragment = FragmentConvertCoin.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // Runs after the fragment is attached; the builder applies both settings only when process
        // is called.
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityEarnings.class);
    }

    @Override
    public void onClick(View view) {
        // Does not check the view id; the back view is the only view that registers this listener.
        finish();
    }
}
