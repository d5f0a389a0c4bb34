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
import com.daltador.alive.mvp.presenter.RoomTagListPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomTagList;

/**
 * Shows the topic screen under a fixed title. It holds one FragmentRoomTagList in flContainer and
 * a RoomTagListPresenter built from that fragment and the account. The only input is the tag id
 * that createIntent stores under "Tag".
 */
public class ActivityRoomTagList extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.topic));
        FragmentRoomTagList fragment =
                (FragmentRoomTagList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A fragment restored after recreation is reused, so the "Tag" extra, 0 when absent,
        // reaches a fragment only when it is first built.
        if (fragment == null) {
            fragment = FragmentRoomTagList.newInstance(getIntent().getIntExtra("Tag", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // The presenter is rebuilt on every initialization and gets no tag id, only the fragment
        // and the account.
        RoomTagListPresenter presenter = new RoomTagListPresenter(fragment, getAccount());
    }

    public static Intent createIntent(Context context, int tagId) {
        Intent intent = new Intent(context, ActivityRoomTagList.class);
        intent.putExtra("Tag", tagId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Finishes through ActivityCompat so the return transition runs where the platform
        // supports it.
        ActivityCompat.finishAfterTransition(this);
    }
}
