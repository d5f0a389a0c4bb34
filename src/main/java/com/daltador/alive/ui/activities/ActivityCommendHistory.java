/*
 * Shows the praise records list. The total passed to createIntent travels under the "Extra" key
 * into FragmentCommendHistory. A CommendHistoryPresenter is built with that fragment and the
 * current account. Any click on the registered back view closes the screen with a transition.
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
import com.daltador.alive.mvp.presenter.CommendHistoryPresenter;
import com.daltador.alive.ui.fragments.FragmentCommendHistory;

public class ActivityCommendHistory extends HPLifecycleActivityBase implements View.OnClickListener {
    @Override
    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        View mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.praise_records));
        FragmentCommendHistory fragment = (FragmentCommendHistory) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // The total is read only when no fragment was restored; a missing extra gives 0.
            fragment = FragmentCommendHistory.newInstance(getIntent().getIntExtra("Extra", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // The presenter is built on every initialization, including after recreation, so a
        // restored fragment is paired with a new presenter.
        CommendHistoryPresenter presenter = new CommendHistoryPresenter(fragment, getAccount());
    }

    public static Intent createIntent(Context context, int sumCommend) {
        Intent intent = new Intent(context, ActivityCommendHistory.class);
        intent.putExtra("Extra", sumCommend);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
