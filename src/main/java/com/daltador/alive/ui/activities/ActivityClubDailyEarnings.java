/*
 * Hosts the daily-earnings screen for one club. It reads the club id and user id from the
 * launching intent, places the earnings fragment in the container once, and pairs that fragment
 * with a presenter. The back view finishes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClubDailyEarningsPresenter;
import com.daltador.alive.ui.fragments.FragmentClubDailyEarnings;

public class ActivityClubDailyEarnings extends HPLifecycleActivityBase implements View.OnClickListener {
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_daily_earnings);
        findViewById(R.id.viewBack).setOnClickListener(this);

        // A fragment already in the container after recreation is reused. Only a first launch
        // creates one and reads the extras into it, and a missing ClubId extra becomes 0.
        FragmentClubDailyEarnings mFragmentClubDailyEarnings = (FragmentClubDailyEarnings) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubDailyEarnings == null) {
            mFragmentClubDailyEarnings = FragmentClubDailyEarnings.newInstance(getIntent().getIntExtra("ClubId", 0), getIntent().getStringExtra("UserId"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubDailyEarnings, R.id.flContainer);
        }
        // Built on every initialization, for a new or restored fragment alike, with the same
        // UserId extra the fragment received.
        new ClubDailyEarningsPresenter(mFragmentClubDailyEarnings, getIntent().getStringExtra("UserId"));
    }

    public static Intent createIntent(Context context, String userId, int clubId) {
        Intent mIntent = new Intent(context, ActivityClubDailyEarnings.class);
        mIntent.putExtra("UserId", userId);
        mIntent.putExtra("ClubId", clubId);
        return mIntent;
    }

    /**
     * Only viewBack gets this listener, so any click here acts as back.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
