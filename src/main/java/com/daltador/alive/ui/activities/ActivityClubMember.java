/*
 * Shows a club's member list and a menu about the viewer's own membership. The club id from the Id
 * extra goes into a members fragment, whose observer writes a status into this activity. doAction
 * reads that status when the action view is tapped, always binding the policy link and binding
 * logout only for status 2. A confirmed logout goes to the ClubDetailInfoContract presenter, which
 * reaches this activity through setPresenter.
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
import com.daltador.alive.ui.fragments.FragmentClubsMember;
import com.daltador.alive.ui.view_controller.EMenuAction;

public class ActivityClubMember extends HPLifecycleActivityBase implements ClubDetailInfoContract.View, View.OnClickListener {
    private ClubDetailInfoContract.Presenter mPresenter;

    private int clubId;
    /**
     * Stays 0 until the fragment reports a status, so the logout item is not bound before then.
     */
    private int status = 0;

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_clubs_member);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        new ClubDetailInfoPresenter(this, getAccount());

        // A missing Id extra gives 0, which then goes to a newly created fragment and to exitClub.
        clubId = getIntent().getIntExtra("Id", 0);

        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView ivBack = findViewById(R.id.viewBack);
        View ivAction = findViewById(R.id.viewAction);

        // The action view is made visible for every viewer, whatever the status.
        ivAction.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivAction.setOnClickListener(this);

        FragmentClubsMember mFragmentReserve = (FragmentClubsMember) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentReserve == null) {
            mFragmentReserve = FragmentClubsMember.newInstance(this.clubId);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentReserve, R.id.flContainer);
        }
        // The observer is set again on every initialization, so a restored fragment also reports
        // its status to this activity.
        mFragmentReserve.setObserver(status -> {
            this.status = status;
        });
    }

    public static Intent createIntent(Context context, int id) {
        Intent mIntent = new Intent(context, ActivityClubMember.class);
        mIntent.putExtra("Id", id);
        return mIntent;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.viewBack) {
            finishWithTransition();
        } else if (viewId == R.id.viewAction) {
            doAction();
        }
    }

    /**
     * Item1 opens the club policy page. For example, with status 2 both items are bound and item2
     * leads to the exit confirmation, while with status 1 only item1 is bound.
     */
    public void doAction() {
        View.OnClickListener listenerRegister = v -> {
            cancelMenuDialog();
            int i = v.getId();
            if (i == R.id.item1) {
                IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getClubApply2(), null, ContextHelper.getString(R.string.club_policy), this, HPLanguageHelper.getCurrentAppLanguage());
            } else if (i == R.id.item2) {
                exitClub();
            }
        };
        View mContentViewRegister = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.how_to_join, listenerRegister);
        if (this.status == 2) {
            MenuUtil.bindItem(mContentViewRegister, R.id.item2, EMenuAction.NONE, R.string.club_logout, listenerRegister);
        }
        showMenuDialog(mContentViewRegister);
    }

    /**
     * Confirms before leaving. The yes button sends exitClub with this club id and an application
     * id of 0, since this screen tracks no application id.
     */
    private void exitClub() {
        Dialogs.showAlertDialog(this, null,
                ContextHelper.getString(R.string.club_exit_sure),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> mPresenter.exitClub(clubId, 0), null,
                null, ContextHelper.getString(R.string.no), null);
    }

    /**
     * Stores the presenter for exitClub and registers it as an observer of this activity's
     * lifecycle.
     */
    @Override
    public void setPresenter(ClubDetailInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * One-value callback carrying a membership status, the value the observer in onInitialize
     * stores.
     */
    public interface IActionObserver {
        void observerAction(int status);
    }
}
