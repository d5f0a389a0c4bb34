/*
 * Hosts FragmentTeenList and binds a TeenListPresenter with the account to it. The back button
 * does nothing, and the launch intent uses CLEAR_TOP.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TeenListPresenter;
import com.daltador.alive.ui.fragments.FragmentTeenList;

public class ActivityTeenList extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_teen_list);
        FragmentTeenList fragment =
                (FragmentTeenList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // The fragment is created only when none was restored, but the presenter below is built on
        // every initialization, including for a restored fragment.
        if (fragment == null) {
            fragment = FragmentTeenList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // No reference to the presenter is kept in this class.
        TeenListPresenter presenter = new TeenListPresenter(fragment, getAccount());

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ActivityTeenList.class);
        // If this activity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
