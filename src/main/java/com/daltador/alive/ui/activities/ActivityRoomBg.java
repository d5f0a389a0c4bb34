/*
 * Shows the background choices for a room in the shared single-fragment layout, under a title from
 * a string resource. The room id arrives as the "Id" extra from createIntent and is kept in mId.
 * onInitialize reuses or adds the background fragment in flContainer and passes it, the account
 * and that id to a new RoomBgPresenter. The back view closes the screen after any return
 * transition.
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
import com.daltador.alive.mvp.presenter.RoomBgPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomBg;

/**
 * 功能：群信息-群背景
 *
 */
public class ActivityRoomBg extends HPLifecycleActivityBase implements View.OnClickListener {
    /**
     * Read once from the launching intent in onInitialize; 0 when the extra is missing.
     */
    private int mId;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView textView = findViewById(R.id.tvTitle);
        textView.setText(ContextHelper.getString(R.string.room_background));
        // Must be read before the presenter is built below, which receives it.
        mId = getIntent().getIntExtra("Id", 0);
        FragmentRoomBg fragmentRoomBg = (FragmentRoomBg) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Null only on first creation; a fragment restored by the manager is reused so the
        // container never holds two.
        if (fragmentRoomBg == null) {
            fragmentRoomBg = FragmentRoomBg.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentRoomBg, R.id.flContainer);
        }
        // Built on every creation, including when the fragment was restored, and not kept by the
        // activity.
        new RoomBgPresenter(fragmentRoomBg, getAccount(), mId);

    }


    /**
     * The "Id" key must match the one read in onInitialize.
     */
    public static Intent createIntent(Context context,int id) {
        Intent intent = new Intent(context, ActivityRoomBg.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
    }



    @Override
    public void onClick(View v) {
        // Runs any return transition, then finishes.
        ActivityCompat.finishAfterTransition(ActivityRoomBg.this);
    }
}
