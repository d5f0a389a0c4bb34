/*
 * Hosts the club search screen: it inflates a layout with a back button and a container, puts a
 * FragmentClubSearch into the container, builds a ClubSearchPresenter with that fragment and the
 * current account, then styles the status bar. Pressing back closes the activity with a
 * transition.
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
import com.daltador.alive.mvp.presenter.ClubSearchPresenter;
import com.daltador.alive.ui.fragments.live.FragmentClubSearch;

public class ActivityClubSearch extends HPLifecycleActivityBase implements View.OnClickListener {

    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_search);
        findViewById(R.id.viewBack).setOnClickListener(this);
        // Looking the fragment up first reuses the one the FragmentManager restores after
        // recreation, so a second copy is not added to flContainer.
        FragmentClubSearch fragment = (FragmentClubSearch) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClubSearch.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        ClubSearchPresenter presenter = new ClubSearchPresenter(fragment, getAccount());
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityClubSearch.class);
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
