/*
 * Builds the room-creation screen from three parts: a titled container holding FragmentRoomCreate,
 * a ControllerAliyunFiles.Config aimed at that fragment, and a RoomCreatePresenter. The presenter
 * receives the fragment, the config and the account. The activity also gives its base class a
 * lazily built full-screen progress view through getProgress. createIntent carries no extras.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomCreatePresenter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.room.FragmentRoomCreate;

public class ActivityRoomCreate extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.create_room));

        FragmentRoomCreate fragment =
                (FragmentRoomCreate) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Reuses a fragment restored after recreation and adds a new one only when flContainer is
        // empty. The config and presenter below are rebuilt either way.
        if (fragment == null) {
            fragment = FragmentRoomCreate.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // The builder collects the environment, the application context rather than this activity,
        // the target fragment and a type of 1. The closing builder() call produces the Config.
        ControllerAliyunFiles.Config config =
                ControllerAliyunFiles.Config.builder()
                        .environment(getEnvironment())
                        .context(ContextHelper.getApplicationContext())
                        .fragment(fragment)
                        .type(1)
                        .builder();

        RoomCreatePresenter roomCreatePresenter =
                new RoomCreatePresenter(fragment, config, getAccount());

    }

    /**
     * Created on first demand and then kept for the life of this activity instance.
     */
    private IFullScreenProgress _progress;

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRoomCreate.class);
    }

    @Override
    public void onClick(View v) {
        // Closes through the base class's transition helper rather than calling ActivityCompat
        // directly.
        finishWithTransition();
    }
}
