/*
 * Shows the packet screen, titled with the second gift tab's string, under a transparent light
 * status bar. It reads a room id and a live user id from the intent and passes them to a new
 * FragmentPacket before adding it. A fragment already restored by the fragment manager is kept as
 * it is.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FragmentPacket;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityPacket extends HPLifecycleActivityBase implements View.OnClickListener
{
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_packet_fragment);
        Intent intent = getIntent();
        // Both stay 0 when the intent lacks the extras, as with the one-argument createIntent.
        long roomId = 0;
        int liveUid = 0;
        if (null != intent) {
            roomId = getIntent().getLongExtra("RoomId", 0);
            liveUid = getIntent().getIntExtra("LiveUid", 0);
        }
        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        TextView tvText = findViewById(R.id.tvTitle);
        tvText.setText(ContextHelper.getString(R.string.live_gift_tab_second));
        FragmentPacket packet = (FragmentPacket) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout appBar = findViewById(R.id.viewTop);
        // The setters run before the fragment is handed to the fragment manager, so the values are
        // in place when it is attached.
        if (null == packet) {
            packet = FragmentPacket.newInstance();
            packet.setRoomId(roomId);
            packet.setLiveUid(liveUid);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), packet, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityPacket.class);
    }

    public static Intent createIntent(Context context, long RoomId, int LiveUid)
    {
        Intent intent = new Intent(context, ActivityPacket.class);
        // RoomId is put as a long and LiveUid as an int. They must match getLongExtra and
        // getIntExtra in onInitialize, which return the default 0 for an extra of another type.
        intent.putExtra("RoomId", RoomId);
        intent.putExtra("LiveUid", LiveUid);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        // Finishes whichever view was clicked.
        finishWithTransition();
    }
}
