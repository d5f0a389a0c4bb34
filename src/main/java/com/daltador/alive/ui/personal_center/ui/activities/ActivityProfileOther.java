/*
 * Shows another user's profile from the "UserId" extra: a progress tab appears first while the
 * presenter fetches the info. bindInfo then either switches to the profile tab and passes it the
 * data and the user ID, or closes the activity when the answer is not a success. An intent with no
 * extras closes the activity at once.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterProfileOther;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalProfileOtherContract2;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalProfileOtherPresent2;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfileOther;

public class ActivityProfileOther extends HPLifecycleActivityBase implements PersonalProfileOtherContract2.View {
    /**
     * Keys that selectTab resolves through the adapter from createTabAdapter: the first for the
     * progress screen, the second for the profile content.
     */
    public static final String TAB_FRAGMENT_PERSONAL_PROFILE_PROGRESS = "personal_profile_progress";
    public static final String TAB_FRAGMENT_PERSONAL_PROFILE_OTHER = "personal_profile_other";
    private String userId;
    private PersonalProfileOtherContract2.Presenter mPresenter;


    public static Intent createOpenPersonalProfileOtherIntent(Context context, String userId) {
        Intent intent = new Intent(context, ActivityProfileOther.class);
        intent.putExtra("UserId", userId);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_profile_details);

        Bundle bundle = getIntent().getExtras();
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // A bundle is present whenever the intent has extras; userId can still be null if "UserId"
        // was not among them.
        if (bundle != null) {
            userId = bundle.getString("UserId");
            selectTab(TAB_FRAGMENT_PERSONAL_PROFILE_PROGRESS);
            new PersonalProfileOtherPresent2(this, getAccount(), userId);
            // mPresenter is set only by setPresenter, so this call needs the presenter's
            // constructor to have called it.
            mPresenter.getInfo();
        } else {
            finishWithTransition();
        }

    }

    @Override
    public <T extends BaseModule> void bindInfo(T data) {
        // A response that HttpStatusHelp rejects closes the activity rather than leaving the
        // progress tab on screen.
        if (HttpStatusHelp.isSuccess(data)) {
            // If the tab cannot be selected, the data is dropped and the progress tab stays.
            if (selectTab(TAB_FRAGMENT_PERSONAL_PROFILE_OTHER)) {
                FragmentPersonalProfileOther fragmentPProfileRoomPhoto = (FragmentPersonalProfileOther) getCurrentTab();
                fragmentPProfileRoomPhoto.receiveModule(data, userId);
            }

        } else {
            finishWithTransition();
        }
    }

    @Override
    public void setPresenter(PersonalProfileOtherContract2.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterProfileOther(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
