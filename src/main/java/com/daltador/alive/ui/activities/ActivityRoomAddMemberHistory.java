/*
 * Shows the membership-fee record history in the shared single-fragment layout, under a title
 * taken from a string resource. The back view closes the screen through finishAfterTransition. On
 * initialize, a fragment already restored in flContainer is reused, otherwise a new one is added.
 * A RoomAddMemberHistoryPresenter is then created around it.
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
import com.daltador.alive.mvp.presenter.RoomAddMemberHistoryPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRoomAddMemberHistory;

/**
 * 功能：群信息-加入人员历史记录
 */
public class ActivityRoomAddMemberHistory extends HPLifecycleActivityBase implements View.OnClickListener{

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        // The back view closes the screen through onClick below.
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView textView = findViewById(R.id.tvTitle);
        textView.setText(ContextHelper.getString(R.string.membership_fee_record));
        FragmentRoomAddMemberHistory fragmentRoomAddMemberHistory= (FragmentRoomAddMemberHistory) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Null only on first creation; after recreation the restored fragment is reused, so no
        // duplicate is added to the container.
        if (fragmentRoomAddMemberHistory == null) {
            fragmentRoomAddMemberHistory = FragmentRoomAddMemberHistory.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentRoomAddMemberHistory, R.id.flContainer);
        }
        // Not stored by the activity; it is built again on each creation, including for a restored
        // fragment.
        new RoomAddMemberHistoryPresenter(fragmentRoomAddMemberHistory);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRoomAddMemberHistory.class);
    }

    @Override
    public void onClick(View v) {
        // ActivityCompat runs any return transition before finishing, or simply finishes where
        // transitions are unsupported.
        ActivityCompat.finishAfterTransition(ActivityRoomAddMemberHistory.this);
    }
}
