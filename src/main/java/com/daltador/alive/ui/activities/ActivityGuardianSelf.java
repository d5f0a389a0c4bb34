/*
 * Shows the current user's guardian list in a fragment and offers an action that opens a guardian
 * web page. onInitialize wires the back and action controls and adds the fragment only when none
 * is already restored in flContainer. onClick either closes the screen or opens the page URL from
 * ShareSettingHelper in the in-app browser.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser2;
import com.daltador.alive.ui.fragments.live.FragmentGuardianSelf;

/**
 * 我的守护
 */
public class ActivityGuardianSelf extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityGuardianSelf.class);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        setContentView(R.layout.activity_guardian_self);

        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        findViewById(R.id.viewAction).setOnClickListener(this);

        FragmentGuardianSelf mFragment = (FragmentGuardianSelf) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragment == null) {
            mFragment = FragmentGuardianSelf.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    mFragment,
                    R.id.flContainer);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.viewBack) {
            finishWithTransition();
        } else if (i == R.id.viewAction) {
            // The URL is read at click time, so a value updated in the shared settings after the
            // screen opened is still used.
            String url = ShareSettingHelper.getInstance().getGuard();
            // The page gets the guardian title and the app's current language, taken from the
            // account environment.
            IntentActivityBrowser2.openWebLink(url, null, ContextHelper.getString(R.string.guardian),
                    this, HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
        }
    }

}
