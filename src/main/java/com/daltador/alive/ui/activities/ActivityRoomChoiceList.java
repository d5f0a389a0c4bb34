/*
 * Shows one FragmentRoomChoiceItem in a title-bar layout with no divider line, titled by the
 * "Name" extra. No presenter is built here. The only other input is the int that createIntent
 * stores under "Tag".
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
import com.daltador.alive.ui.fragments.FragmentRoomChoiceItem;

public class ActivityRoomChoiceList extends HPLifecycleActivityBase implements View.OnClickListener{
    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_line);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));
        // createIntent stores its id parameter under the "Tag" key, so that key is read here, with
        // 0 when absent.
        mId = getIntent().getIntExtra("Tag", 0);
        FragmentRoomChoiceItem fragment =(FragmentRoomChoiceItem) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // The id reaches the fragment only when it is first built. A restored fragment keeps
            // the value from its first launch.
            fragment = FragmentRoomChoiceItem.newInstance(mId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context, int id, String name) {
        Intent intent = new Intent(context, ActivityRoomChoiceList.class);
        intent.putExtra("Tag", id);
        intent.putExtra("Name", name);
        return intent;
    }

    private int mId;

    @Override
    public void onClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }
}
