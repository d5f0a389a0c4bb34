/*
 * Shows the club list full-screen under a transparent, light status bar with a club background. It
 * adds the list fragment once and pairs it with a presenter that receives the current account. A
 * click on the back view finishes the activity, and a click on the rule view opens the club page
 * from share settings in the in-app browser.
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
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.presenter.ClubListPresenter;
import com.daltador.alive.ui.fragments.FragmentClubList;

public class ActivityClubList extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        setContentView(R.layout.activity_fragment_no_title);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // The shared no-title layout gets its club background here, after setContentView has
        // inflated viewRoot.
        findViewById(R.id.viewRoot).setBackgroundResource(R.drawable.bg_club_list);

        FragmentClubList mFragmentClubList = (FragmentClubList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubList == null) {
            mFragmentClubList = FragmentClubList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubList, R.id.flContainer);
        }

        // Created on every initialization, for a fresh or a restored fragment.
        new ClubListPresenter(mFragmentClubList, getAccount());

    }

    public static Intent createIntent(Context _context) {
        return new Intent(_context, ActivityClubList.class);
    }

    /**
     * Passes null in the second slot and takes the app language from the current environment.
     */
    private void openActivityLink(String link, String title) {
        IntentActivityBrowser.openWebLink(link, null, title, this, HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

    /**
     * Dispatches on view id, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.viewBack) {
            finishWithTransition();
        } else if (viewId == R.id.viewRule) {
            openActivityLink(ShareSettingHelper.getInstance().getClub(), ContextHelper.getString(R.string.club));
        }
    }
}
