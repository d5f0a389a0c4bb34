/*
 * Shows one background-list fragment under a title bar, with the title taken from the "Name"
 * extra. A RoomBgListPresenter is attached to that fragment, built from the account and the "Id"
 * and "Tag" extras. createIntent writes all four extras that onInitialize reads back. Missing int
 * extras default to 0 and the boolean to false.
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
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomBgListPresenter;
import com.daltador.alive.ui.fragments.FragmentRoomBgList;

public class ActivityRoomBgList extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));
        // Kept in a field so the same id reaches the presenter below.
        mId = getIntent().getIntExtra("Id", 0);
        // After recreation the fragment manager puts the old fragment back in flContainer, so a
        // new one is built and added only when none is found. The presenter is rebuilt each time
        // for whichever instance is there.
        FragmentRoomBgList fragment =(FragmentRoomBgList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // The "Extra" flag reaches the fragment only here, so a restored fragment keeps the
            // flag it was first built with.
            fragment = FragmentRoomBgList.newInstance(getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        RoomBgListPresenter presenter =
                new RoomBgListPresenter(fragment, getAccount(), mId, getIntent().getIntExtra("Tag", 0));
    }

    public static Intent createIntent(Context context, int id, int tag, boolean isMy, String name) {
        Intent intent = new Intent(context, ActivityRoomBgList.class);
        intent.putExtra("Id", id);
        intent.putExtra("Tag", tag);
        intent.putExtra("Name", name);
        intent.putExtra("Extra",isMy);
        return intent;
    }

    private int mId;

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }
}
