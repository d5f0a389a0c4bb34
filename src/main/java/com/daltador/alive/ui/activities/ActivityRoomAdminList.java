/*
 * Shows a room's admin list in the shared single-fragment layout, with a title from a string
 * resource and a back view that closes the screen. createIntent stores "Id" and "RoomId" extras.
 * onInitialize reuses or adds the list fragment in flContainer and builds a RoomAdminListPresenter
 * with the account and the "Id" extra.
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
import com.daltador.alive.mvp.presenter.RoomAdminListPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomAdminList;

/**
 * 功能：群信息-管理员列表
 */
public class ActivityRoomAdminList extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView textView = findViewById(R.id.tvTitle);
        textView.setText(ContextHelper.getString(R.string.admin_list));
        FragmentRoomAdminList roomAdminList = (FragmentRoomAdminList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Null only on first creation; after recreation the manager has restored the fragment, so
        // it is reused instead of being added twice.
        if (roomAdminList == null) {
            roomAdminList = FragmentRoomAdminList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), roomAdminList, R.id.flContainer);
        }
        // A missing "Id" extra reaches the presenter as 0; a new presenter is built on every
        // creation.
        new RoomAdminListPresenter(roomAdminList, getAccount(), getIntent().getIntExtra("Id", 0));
    }

    /**
     * The extra keys must match the "Id" string read in onInitialize.
     */
    public static Intent createIntent(Context context, int partId, long roomId) {
        Intent intent = new Intent(context, ActivityRoomAdminList.class);
        intent.putExtra("Id", partId);
        intent.putExtra("RoomId", roomId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Finishes after any return transition has played.
        ActivityCompat.finishAfterTransition(ActivityRoomAdminList.this);
    }
}
