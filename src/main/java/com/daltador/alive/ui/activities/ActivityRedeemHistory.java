/*
 * Shows redeem history in one fragment container with a back view that closes the screen. On
 * initialize it reuses the fragment restored in flContainer or adds a new one, then builds a
 * RedeemHistoryPresenter around it.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RedeemHistoryPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRedeemHistory;

public class ActivityRedeemHistory extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_redeem_record);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        FragmentRedeemHistory fragmentRedeemHistory = (FragmentRedeemHistory) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Null only on the first creation; after recreation the manager has already restored the
        // fragment, and adding it again would stack a second copy.
        if (fragmentRedeemHistory == null) {
            fragmentRedeemHistory = FragmentRedeemHistory.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentRedeemHistory, R.id.flContainer);
        }
        // The presenter is not stored here, so any wiring to the fragment happens in its
        // constructor; this runs for restored fragments too.
        new RedeemHistoryPresenter(fragmentRedeemHistory);

    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRedeemHistory.class);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
