/*
 * Second delete-account step: the same shared layout and title, hosting FragmentDeleteAccountSure
 * in the container. It pairs the fragment with a DeleteAccountSurePresenter built from the current
 * account. The back view closes the screen with a transition.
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
import com.daltador.alive.mvp.presenter.DeleteAccountSurePresenter;
import com.daltador.alive.ui.fragments.FragmentDeleteAccountSure;

/**
 * DESC: Activity of Delete Account Sure
 */

public class ActivityDeleteAccountSure extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        View back = findViewById(R.id.viewBack);
        back.setOnClickListener(this);
        TextView txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setText(ContextHelper.getString(R.string.delete_account));

        // A fragment restored after recreation is reused, so the container never holds two copies.
        FragmentDeleteAccountSure fragment = (FragmentDeleteAccountSure) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Create the fragment
            fragment = FragmentDeleteAccountSure.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // Built on every initialization, for a new or a restored fragment, using the account from
        // getAccount; the activity keeps no reference to it.
        new DeleteAccountSurePresenter(fragment, getAccount());
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityDeleteAccountSure.class);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.viewBack)
        {
            finishWithTransition();
        }
    }
}
