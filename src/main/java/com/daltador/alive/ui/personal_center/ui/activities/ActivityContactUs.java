/*
 * Shows a contact screen in a shared settings layout, switching one container between a main
 * contact fragment and a feedback fragment by hiding and showing them rather than replacing them.
 * On start it re-binds both fragments from the fragment manager after recreation, or adds the main
 * one on first launch, and sets the title to match whichever is visible. currentFragment tracks
 * the visible fragment and drives back handling. Back first lets the main fragment consume the
 * press before finishing; from feedback it hides feedback and shows the main fragment again.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentContactusMain;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentFeedback;

public class ActivityContactUs extends
        HPLifecycleActivityBase implements View.OnClickListener {


    private TextView tvTitle;


    private HPFragment fragmentFeedback;
    private HPFragment fragmentContactusMain;
    private HPFragment currentFragment;


    private FullScreenProgress _progress;


    /**
     * Carries no extras, because the screen always opens on the main contact fragment.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityContactUs.class);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        setContentView(R.layout.activity_personal_setting_group);

        tvTitle = findViewById(R.id.tvTitle);

        tvTitle.setText(R.string.settings_contact_us);

        findViewById(R.id.ivBack).setOnClickListener(this);

        // Starting guess for the visible fragment; the branches below overwrite it once the
        // fragments are matched by type.
        currentFragment = (HPFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // After recreation the manager restores the fragments itself, so the fields are re-bound
        // by type here instead of creating duplicates.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentContactusMain) {
                fragmentContactusMain = (HPFragment) f;
            } else if (f instanceof FragmentFeedback) {
                fragmentFeedback = (HPFragment) f;
            }
        }

        // A missing main fragment means a first launch, so it is created, added and made current,
        // and feedback is not yet created.
        if (fragmentContactusMain == null) {
            fragmentContactusMain = FragmentContactusMain.newInstance();
            currentFragment = fragmentContactusMain;

            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
        } else if (fragmentFeedback != null && !fragmentFeedback.isHidden()) {
            currentFragment = fragmentFeedback;
            tvTitle.setText(R.string.personal_contact_us_feedback);
        } else {
            currentFragment = fragmentContactusMain;
        }

        initQiyu();
    }

    private void initQiyu() {

    }

    /**
     * Creates feedback lazily with a null tag on first use and later only shows the same instance.
     * Call hideFragment on the same transaction first, because this method moves currentFragment
     * to feedback.
     */
    public void addFragmentFeedback(FragmentTransaction ft) {

        tvTitle.setText(R.string.personal_contact_us_feedback);

        if (fragmentFeedback == null) {
            fragmentFeedback = FragmentFeedback.newInstance();

            FragmentAddUtils.addFragmentWithTag(ft, fragmentFeedback, R.id.flContainer, null);

        } else {
            FragmentAddUtils.showFragmentToActivity(ft, fragmentFeedback);

        }

        currentFragment = fragmentFeedback;
    }

    /**
     * Assumes fragmentContactusMain is already set, which onInitialize ensures.
     */
    public void showFragmentContactus(FragmentTransaction ft) {
        tvTitle.setText(R.string.settings_contact_us);

        FragmentAddUtils.showFragmentToActivity(ft, fragmentContactusMain);

        currentFragment = fragmentContactusMain;
    }

    /**
     * Hides whatever is current, so it must run before the show methods reassign currentFragment,
     * as existActivity does.
     */
    public void hideFragment(FragmentTransaction ft) {

        ft.hide(currentFragment);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ivBack) {

            existActivity();

        }
    }

    @Override
    public void onBackPressed() {
        existActivity();
    }

    public void existActivity() {


        if (currentFragment == fragmentContactusMain) {
            // A false result means the main fragment did not handle the press, so the activity
            // finishes.
            boolean back = fragmentContactusMain.onBackPressed();

            if (!back) {
                finishWithTransition();
            }


        } else if (currentFragment == fragmentFeedback) {
            // Hide comes before show so that the feedback fragment is hidden, not the main one.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            hideFragment(transaction);
            showFragmentContactus(transaction);

        }
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created once on first request and reused after that.
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

}
