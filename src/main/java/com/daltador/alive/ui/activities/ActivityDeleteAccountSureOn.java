/*
 * Final delete-account screen, set up in onCreate rather than onInitialize. It hosts
 * FragmentDeleteAccountOn with a DeleteAccountOnPresenter. The back view is hidden and the system
 * back key is swallowed, so the user cannot leave this step through navigation. Its intent carries
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.DeleteAccountOnPresenter;
import com.daltador.alive.ui.fragments.FragmentDeleteAccountOn;

/**
 * DESC: Activity of Delete Account Sure ON
 */

public class ActivityDeleteAccountSureOn extends ActivityAppCompatBase implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        View back = findViewById(R.id.viewBack);
        back.setOnClickListener(this);
        // Hidden, so the click listener set above has no effect unless the view is shown again.
        back.setVisibility(View.GONE);
        TextView txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setText(ContextHelper.getString(R.string.delete_account));

        // Reuses a fragment restored by the manager instead of adding a duplicate.
        FragmentDeleteAccountOn fragment = (FragmentDeleteAccountOn) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Create the fragment
            fragment = FragmentDeleteAccountOn.newInstance();

            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // A fragment restored by the manager needs a new presenter too.
        DeleteAccountOnPresenter presenter = new DeleteAccountOnPresenter(fragment);
    }

    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, ActivityDeleteAccountSureOn.class);
        // If an instance already exists in the task, the activities above it are finished and that
        // instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.viewBack)
        {
            finishWithTransition();
        }
    }

    /**
     * Empty override: pressing back does nothing and leaves the user on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
