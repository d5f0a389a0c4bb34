/*
 * Shows the room ranking screen with FragmentRoomRank in flContainer and a RoomRankPresenter
 * attached to it. The status bar is set to the light and transparent options. Unlike the sibling
 * screens, the fragment add call runs on every initialization, after the presenter is built.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.RoomRankPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRoomRank;

public class ActivityRoomRank extends HPLifecycleActivityBase{

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_room_rank);
        // The chain only collects the two options, and process() applies them, so process() must
        // stay last.
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        FragmentRoomRank fragment =
                (FragmentRoomRank) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // A restored fragment is already added, so the add call below leaves it as it is.
            fragment = FragmentRoomRank.newInstance();
        }
        // The presenter is bound before the fragment is added, to either the restored or the new
        // instance.
        RoomRankPresenter presenter = new RoomRankPresenter(fragment , getAccount());
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
    }

    public static Intent createIntent(Context context){
        return new Intent(context,ActivityRoomRank.class);
    }
}
