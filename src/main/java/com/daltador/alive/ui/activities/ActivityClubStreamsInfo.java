/*
 * Shows details for one club streamer. The intent carries the streamer's user id and a JSON
 * string, such as the one built by the streamer search screen. The string and id go to
 * FragmentClubStreamsInfo, and the id also goes to ClubStreamsInfoPresenter together with the
 * account. The back button closes the screen.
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
import com.daltador.alive.mvp.presenter.ClubStreamsInfoPresenter;
import com.daltador.alive.ui.fragments.FragmentClubStreamsInfo;

public class ActivityClubStreamsInfo extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_streamer_info);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        findViewById(R.id.viewBack).setOnClickListener(this);

        // Reuses a restored fragment after recreation; only a fresh start builds one from the
        // intent extras, which default to null and 0 when absent.
        FragmentClubStreamsInfo fragment = (FragmentClubStreamsInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClubStreamsInfo.newInstance(getIntent().getStringExtra("Data"), getIntent().getIntExtra("UserId", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        ClubStreamsInfoPresenter presenter = new ClubStreamsInfoPresenter(fragment, getAccount(), getIntent().getIntExtra("UserId", 0));
    }

    /**
     * The id parameter is stored under "UserId" and data under "Data", the keys onInitialize
     * reads.
     */
    public static Intent createIntent(Context context, int id, String data) {
        Intent intent = new Intent(context, ActivityClubStreamsInfo.class);
        intent.putExtra("UserId", id);
        intent.putExtra("Data", data);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
