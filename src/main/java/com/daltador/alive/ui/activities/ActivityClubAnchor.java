/*
 * Club screen for an anchor: hosts FragmentClubsAnchor and a top-right action that opens a menu.
 * The menu offers a web page on how to join, shown with the club policy title, and leaving the
 * club. Leaving asks for confirmation and then calls the presenter with the club ID from the "Id"
 * extra. The presenter registers through setPresenter and observes this activity's lifecycle.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.ClubDetailInfoContract;
import com.daltador.alive.mvp.presenter.ClubDetailInfoPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.fragments.FragmentClubsAnchor;
import com.daltador.alive.ui.view_controller.EMenuAction;

/**
 * 主播公会
 */
public class ActivityClubAnchor extends HPLifecycleActivityBase implements ClubDetailInfoContract.View, View.OnClickListener {
    private ClubDetailInfoContract.Presenter mPresenter;
    /**
     * From the "Id" extra, 0 when absent; used only for the leave request.
     */
    private int clubId;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only calls the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_clubs_leader);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        new ClubDetailInfoPresenter(this, getAccount());
        clubId = getIntent().getIntExtra("Id", 0);
        LinearLayout mViewTop = findViewById(R.id.viewTop);
        ImageView mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        View mViewAction = findViewById(R.id.viewAction);
        // The action view is made visible here, then wired to open the menu.
        mViewAction.setVisibility(View.VISIBLE);
        mViewAction.setOnClickListener(this);
        // Reuses a fragment already in the container; the finish observer is only attached to a
        // fragment created in this branch.
        FragmentClubsAnchor fragment = (FragmentClubsAnchor) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClubsAnchor.newInstance();
            fragment.setObserver(new FragmentClubsAnchor.IObserver() {
                @Override
                public void onFinsh() {
                    // Lets the fragment close this screen.
                    finishWithTransition();
                }
            });
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityClubAnchor.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBack:
                finishWithTransition();
                break;
            case R.id.viewAction:
                doAction();
                break;
        }
    }

    public void doAction() {
        // Each item first closes the menu dialog, then acts on the clicked item's ID.
        View.OnClickListener mOnClickListener = view -> {
            cancelMenuDialog();
            switch (view.getId()) {
                case R.id.item1: {
                    // Opens the URL from ShareSettingHelper with the club policy title, in the
                    // current app language.
                    IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getClubApply2(), null, ContextHelper.getString(R.string.club_policy), this, HPLanguageHelper.getCurrentAppLanguage());
                    break;
                }
                case R.id.item2: {
                    exitClub();
                    break;
                }
            }
        };
        // Inflated without a parent because it becomes the content of the menu dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        MenuUtil.bindItem(view, R.id.item1, EMenuAction.NONE, R.string.how_to_join, mOnClickListener);
        MenuUtil.bindItem(view, R.id.item2, EMenuAction.NONE, R.string.club_logout, mOnClickListener);
        showMenuDialog(view);
    }

    private void exitClub() {
        // The text goes in the title slot; "yes" sends the leave request for clubId with 0 as the
        // second argument, while "no" has no listener and only closes the dialog.
        Dialogs.showAlertDialog(this, null, ContextHelper.getString(R.string.club_exit_sure), ContextHelper.getString(R.string.yes),
                (dialog, which) -> {
                    mPresenter.exitClub(clubId, 0);
                }, null, null, ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void setPresenter(ClubDetailInfoContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
