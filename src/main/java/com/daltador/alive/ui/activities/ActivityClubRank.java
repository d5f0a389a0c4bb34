/*
 * Shows the club ranking fragment full-screen on a ranking background under a transparent, light
 * status bar. It reads no intent extras, creates no presenter and handles no clicks.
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
import com.daltador.alive.ui.fragments.live.FragmentRankClub;

public class ActivityClubRank extends HPLifecycleActivityBase {
    private View mViewRoot;
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        setContentView(R.layout.activity_fragment_no_title);

        mViewRoot = findViewById(R.id.viewRoot);
        // viewRoot comes from the shared no-title layout, so only the background set here is
        // specific to this screen.
        mViewRoot.setBackgroundResource(R.drawable.img_bg_rank_club);

        // A fragment found in the container after recreation is reused, and a new one is made only
        // when none is there.
        FragmentRankClub mFragmentClubRank = (FragmentRankClub) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubRank == null) {
            mFragmentClubRank = FragmentRankClub.newInstance();
        }

        // A restored fragment is already added, so the helper leaves it as it is.
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubRank, R.id.flContainer);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubRank.class);
    }

}
