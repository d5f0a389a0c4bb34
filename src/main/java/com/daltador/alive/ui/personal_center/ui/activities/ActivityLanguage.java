/*
 * Lists languages when the type is 0 (speaking) or 1 (learning), and interests for any other type,
 * each in its own fragment paired with a presenter built from it. The intent factories supply the
 * type, optional preselected ids under "Extra", and, when viewing another user, the user id and an
 * isOther flag, which hides the add button. The add button and back are forwarded to whichever
 * presenter matches the current fragment: addMore, or exitFragment followed by finishing.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalInterestsContract;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalLanguagesContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalInterestPresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalLanguagesPresenter;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentInterests;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentLanguages;

@SuppressWarnings("FieldCanBeLocal")
public class ActivityLanguage extends
        HPLifecycleActivityBase implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvAdd;

    private HPFragment fragmentLanguages;
    private HPFragment fragmentInterests;
    private HPFragment currentFragment;

    private PersonalLanguagesPresenter mPresent;
    private PersonalInterestPresenter mInterestPresenter;

    private int speakOrLearn;

    /**
     * With no PersonalIsOther extra, isOther reads as false, so this opens the editable list for
     * the current user.
     */
    public static Intent createIntent(Context context, int speakOrLearn) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", speakOrLearn);

        return intent;
    }


    public static Intent createIntent(Context context, int speakOrLearn, String selectedIds) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", speakOrLearn);
        intent.putExtra("Extra", selectedIds);

        return intent;
    }

    /**
     * Always marks the list as another user's, which hides the add button.
     */
    public static Intent createIntentFromOther(Context context, int speakOrLearn, String UserId) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", speakOrLearn);
        intent.putExtra("PersonalIsOther", true);
        intent.putExtra("UserId", UserId);
        return intent;
    }

    public static Intent createIntentFromOther(Context context, int speakOrLearn, String UserId, String selectedIds, boolean isOther) {
        Intent intent = new Intent(context, ActivityLanguage.class);
        intent.putExtra("Type", speakOrLearn);
        intent.putExtra("PersonalIsOther", isOther);
        intent.putExtra("UserId", UserId);
        intent.putExtra("Extra", selectedIds);
        return intent;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment mEnvironment) {

        setContentView(R.layout.activity_personal_setting_group);

        tvTitle = findViewById(R.id.tvTitle);
        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        tvAdd.setVisibility(View.VISIBLE);

        findViewById(R.id.ivBack).setOnClickListener(this);

        speakOrLearn = getIntent().getIntExtra("Type", 0);
        boolean isOther = getIntent().getBooleanExtra("PersonalIsOther", false);

        String userId = getIntent().getStringExtra("UserId");
        String selectedIds = getIntent().getStringExtra("Extra");

        if (isOther) {
            tvAdd.setVisibility(View.GONE);
        }

        currentFragment = (HPFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // Keeps the fragment found in the container so that the code below can tell whether a new
        // one was created.
        HPFragment restoredFragment = currentFragment;

        // Type 1 gives the learning title; the interests branch below replaces this title for
        // types other than 0 and 1, for example 2.
        tvTitle.setText(speakOrLearn == 0 ? R.string.i_speak : R.string.i_m_learning);

        if (speakOrLearn == 0 || speakOrLearn == 1) {
            // Only a restored fragment of the matching class is reused; any other kind is ignored
            // and a new one is created.
            if (restoredFragment instanceof FragmentLanguages) {
                fragmentLanguages = restoredFragment;
            }
            if (fragmentLanguages == null) {
                fragmentLanguages = FragmentLanguages.newInstance(speakOrLearn, isOther, userId, selectedIds);
                currentFragment = fragmentLanguages;

            }
            // The presenter is rebuilt on every initialize and bound to the fragment through a
            // cast, so the fragment class must implement the contract view.
            mPresent = new PersonalLanguagesPresenter((PersonalLanguagesContract.View) fragmentLanguages, getEnvironment());

        } else {

            tvTitle.setText(R.string.personal_interests_title);

            if (restoredFragment instanceof FragmentInterests) {
                fragmentInterests = restoredFragment;
            }
            if (fragmentInterests == null) {
                fragmentInterests = FragmentInterests.newInstance(isOther, userId, selectedIds);
                currentFragment = fragmentInterests;

            }

            mInterestPresenter = new PersonalInterestPresenter((PersonalInterestsContract.View) fragmentInterests, getEnvironment());
        }

        // currentFragment differs from the restored one only when a new fragment was created, and
        // only a new fragment needs adding; a restored fragment is already attached.
        if (currentFragment != restoredFragment) {
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                existActivity();
                break;

            case R.id.tvAdd:

                addMore();

                break;
        }

    }

    private void addMore() {
        // In the interests branch fragmentLanguages stays null, so this comparison routes to the
        // interest presenter, which is the only one created there.
        if (currentFragment == fragmentLanguages) {
            mPresent.addMore(speakOrLearn);
        } else {
            mInterestPresenter.addMore();
        }
    }

    @Override
    public void onBackPressed() {
        existActivity();
    }

    private void existActivity() {
        // Follows the same routing as addMore, and the presenter's exitFragment runs before the
        // activity finishes.
        if (currentFragment == fragmentLanguages) {
            mPresent.exitFragment();
            finishWithTransition();
        } else {
            mInterestPresenter.exitFragment();
            finishWithTransition();
        }
    }

}
