/*
 * Opens the join-club screen. The intent carries two JSON strings, which are parsed into family
 * beans and handed with the account to a presenter. That presenter is paired with the join
 * fragment, which is created once and reused after recreation.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClubJoinPresenter;
import com.daltador.alive.ui.fragments.FragmentClubJoin;
import com.google.gson.Gson;

public class ActivityClubJoin extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_join);
        findViewById(R.id.viewBack).setOnClickListener(this);

        FragmentClubJoin mFragmentClubJoin = (FragmentClubJoin) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubJoin == null) {
            mFragmentClubJoin = FragmentClubJoin.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubJoin, R.id.flContainer);
        }
        // Data and Asset are both parsed into the same FamilyBean type. Gson returns null for a
        // null string, so a missing extra reaches the presenter as null.
        new ClubJoinPresenter(mFragmentClubJoin,
                getAccount(),
                new Gson().fromJson(getIntent().getStringExtra("Data"), UserSelfModule.SelfBean.FamilyBean.class),
                new Gson().fromJson(getIntent().getStringExtra("Asset"), UserSelfModule.SelfBean.FamilyBean.class)
        );
    }

    /**
     * data and asset must be FamilyBean JSON, because onInitialize parses them back into that
     * type.
     */
    public static Intent createIntent(Context _context, String data, String asset) {
        Intent mIntent = new Intent(_context, ActivityClubJoin.class);
        mIntent.putExtra("Data", data);
        mIntent.putExtra("Asset", asset);

        return mIntent;
    }

    /**
     * Only viewBack gets this listener, so any click here finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
