/*
 * Shows the blacklist screen under a fixed title. It holds one FragmentRoomBlockList in
 * flContainer and a RoomBlockListPresenter built from the account and the "Id" extra. createIntent
 * writes both an "Id" and a "RoomId" extra for the launch.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomBlockListPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomBlockList;

public class ActivityRoomBlockList extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.blacklist));
        // A fragment restored after recreation is reused rather than added a second time. The
        // presenter is still built fresh on every initialization.
        FragmentRoomBlockList fragment =
                (FragmentRoomBlockList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentRoomBlockList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        RoomBlockListPresenter presenter =
                new RoomBlockListPresenter(fragment, getAccount(), getIntent().getIntExtra("Id", 0));
    }

    public static Intent createIntent(Context context, int id, long roomId) {
        Intent intent = new Intent(context, ActivityRoomBlockList.class);
        intent.putExtra("Id", id);
        intent.putExtra("RoomId", roomId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // ActivityCompat.finishAfterTransition runs the return transition where the platform
        // supports it and otherwise just finishes.
        ActivityCompat.finishAfterTransition(this);
    }
}
