/*
 * Shows one FragmentRoomFamilyList in a layout without a divider line and attaches a
 * RoomFamilyListPresenter built from the account and that fragment. The title comes from
 * formatting the club_format string with the "Name" extra. The "Id" extra, 0 when absent, goes to
 * the fragment only.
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
import com.daltador.alive.mvp.presenter.RoomFamilyListPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomFamilyList;

public class ActivityRoomFamilyList extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_line);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(String.format(ContextHelper.getString(R.string.club_format),getIntent().getStringExtra("Name")));
        mId = getIntent().getIntExtra("Id", 0);
        FragmentRoomFamilyList fragment =
                (FragmentRoomFamilyList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A restored fragment is reused, so mId reaches the fragment only when it is first built.
        // The presenter is rebuilt on every initialization.
        if (fragment == null) {
            fragment = FragmentRoomFamilyList.newInstance(mId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // The presenter receives no id, only the account and the fragment.
        RoomFamilyListPresenter presenter = new RoomFamilyListPresenter(getAccount(), fragment);
    }

    private int mId;

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * The tag parameter is stored under the "Id" key, which is the key onInitialize reads.
     */
    public static Intent createIntent(Context context, int tag, String name) {
        Intent intent = new Intent(context, ActivityRoomFamilyList.class);
        intent.putExtra("Id", tag);
        intent.putExtra("Name", name);
        return intent;
    }
}
