/*
 * Shows one club's details in an info fragment and offers a menu that depends on who is viewing.
 * When the intent's UserId equals the logged-in profile's id, the edit view opens cover and notice
 * editing on the fragment. Otherwise the fragment's observer reports a membership status and an
 * application id, which reveal the action view and decide its menu entries. Exit, delete and
 * cancel requests go to the ClubDetailInfoContract presenter, which reaches this activity through
 * setPresenter.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.ClubDetailInfoContract;
import com.daltador.alive.mvp.presenter.ClubDetailInfoPresenter;
import com.daltador.alive.mvp.presenter.ClubInfoPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.fragments.FragmentClubInfo;
import com.daltador.alive.ui.view_controller.EMenuAction;

public class ActivityClubDetailInfo extends HPLifecycleActivityBase implements ClubDetailInfoContract.View, View.OnClickListener {
    /**
     * Assigned only in setPresenter, because the presenter built in onInitialize is not kept here.
     * Menu requests therefore depend on that call having happened first.
     */
    private ClubDetailInfoContract.Presenter mPresenter;
    private View mViewEdit;
    private View mViewAction;

    /**
     * Club id from the Id extra, or 0 when the extra is absent; it is sent with applyId in every
     * presenter request.
     */
    private int clubId;
    /**
     * Both status and applyId stay 0 until the fragment observer reports them. doAction reads both
     * to build the menu and to choose the request.
     */
    private int applyId;
    private int status;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_detail_info);
        new ClubDetailInfoPresenter(this, getAccount());

        View viewBack = findViewById(R.id.viewBack);
        mViewAction = findViewById(R.id.viewAction);
        mViewEdit = findViewById(R.id.viewEdit);

        viewBack.setOnClickListener(this);
        mViewEdit.setOnClickListener(this);
        mViewAction.setOnClickListener(this);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // Only the club's own user gets the edit view, judged by comparing the intent's UserId
        // with the current account profile's id.
        if (getIntent().getStringExtra("UserId").equals(getAccount().getProfile().getUserID())) {
            mViewEdit.setVisibility(View.VISIBLE);
        } else {
            mViewEdit.setVisibility(View.GONE);
        }

        FragmentClubInfo mFragmentInfo = (FragmentClubInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentInfo == null) {
            mFragmentInfo = FragmentClubInfo.newInstance(getIntent().getIntExtra("Id", 0), getIntent().getStringExtra("UserId"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentInfo, R.id.flContainer);

        }

        // Statuses 1 to 4 show the action view, and only to a viewer who is not the club's user.
        // Any other status still updates the fields but leaves the view as it was.
        mFragmentInfo.setObserver((status, applyId) -> {
            this.status = status;
            this.applyId = applyId;
            if (status == 1 || status == 2 || status == 3 || status == 4) {
                if (!getIntent().getStringExtra("UserId").equals(getAccount().getProfile().getUserID())) {
                    mViewAction.setVisibility(View.VISIBLE);
                }
            }
        });

        clubId = getIntent().getIntExtra("Id", 0);

        // Upload config tied to the info fragment. It is passed, with the club id and the UserId
        // extra, to the info presenter, which is created on each initialization.
        ControllerAliyunFiles.Config mConfig = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment()).context(getApplicationContext()).fragment(mFragmentInfo).type(1).builder();

        new ClubInfoPresenter(mFragmentInfo, getAccount(), clubId, getIntent().getStringExtra("UserId"), mConfig);
    }

    public static Intent createIntent(Context context, int id, String userId) {
        Intent mIntent = new Intent(context, ActivityClubDetailInfo.class);
        mIntent.putExtra("Id", id);
        mIntent.putExtra("UserId", userId);
        return mIntent;
    }

    /**
     * Asks for confirmation first. Only the yes button sends exitClub with the current club id and
     * applyId, and the no button has no listener.
     */
    private void exitClub() {
        Dialogs.showAlertDialog(this, null,
                ContextHelper.getString(R.string.club_exit_sure),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> mPresenter.exitClub(clubId, applyId), null,
                null, ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.viewBack) {
            finishWithTransition();
        } else if (viewId == R.id.viewEdit) {
            doActionOwn();
        } else if (viewId == R.id.viewAction) {
            doAction();
        }
    }

    /**
     * Owner menu: item1 edits the cover and item2 edits the notice. The fragment is looked up
     * again at click time rather than captured, and a null result skips the action.
     */
    public void doActionOwn() {
        View.OnClickListener listenerRegister = v -> {
            cancelMenuDialog();
            int i = v.getId();
            if (i == R.id.item1) {
                FragmentClubInfo mFragmentInfo = (FragmentClubInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
                if (mFragmentInfo != null) {
                    mFragmentInfo.editCover();
                }
            } else if (i == R.id.item2) {
                FragmentClubInfo mFragmentInfo = (FragmentClubInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
                if (mFragmentInfo != null) {
                    mFragmentInfo.editNotice();
                }
            }
        };
        View mContentViewRegister = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.change_cover, listenerRegister);
        MenuUtil.bindItem(mContentViewRegister, R.id.item2, EMenuAction.NONE, R.string.edit_notice, listenerRegister);
        showMenuDialog(mContentViewRegister);
    }

    /**
     * Builds the non-owner menu from status: 1 shows only how-to-join, 2 adds logout, 3 adds
     * cancel request, and 4 adds apply-again and cancel request. For example, status 3 with
     * applyId 7 and item2 tapped calls applyDel(clubId, 7). Any other status binds no item but
     * still shows the dialog.
     */
    public void doAction() {
        View.OnClickListener listenerRegister = v -> {
            // Each tap closes the menu before acting.
            cancelMenuDialog();
            int i = v.getId();
            if (i == R.id.item1) {
                IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getClubApply2(), null, ContextHelper.getString(R.string.club_policy), this, HPLanguageHelper.getCurrentAppLanguage());
            } else if (i == R.id.item2) {
                // Status 2 or 4 sends item2 to the exit confirmation, and status 3 sends it to
                // applyDel. Item3 is bound only for status 4 and calls applyCancel.
                if (status == 2 || status == 4) {
                    exitClub();
                } else if (status == 3) {
                    mPresenter.applyDel(clubId, applyId);
                }
            } else if (i == R.id.item3) {
                mPresenter.applyCancel(clubId, applyId);
            }
        };
        View mContentViewRegister = LayoutInflater.from(this).inflate(R.layout.layout_club_info_menu, null, false);
        if (status == 1) {
            MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.how_to_join, listenerRegister);
        } else if (status == 2) {
            MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.how_to_join, listenerRegister);
            MenuUtil.bindItem(mContentViewRegister, R.id.item2, EMenuAction.NONE, R.string.club_logout, listenerRegister);
        } else if (status == 3) {
            MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.how_to_join, listenerRegister);
            MenuUtil.bindItem(mContentViewRegister, R.id.item2, EMenuAction.NONE, R.string.club_apply_cancel_request, listenerRegister);
        } else if (status == 4) {
            MenuUtil.bindItem(mContentViewRegister, R.id.item1, EMenuAction.NONE, R.string.how_to_join, listenerRegister);
            MenuUtil.bindItem(mContentViewRegister, R.id.item2, EMenuAction.NONE, R.string.apply_again, listenerRegister);
            MenuUtil.bindItem(mContentViewRegister, R.id.item3, EMenuAction.NONE, R.string.club_apply_cancel_request, listenerRegister);
        }
        showMenuDialog(mContentViewRegister);
    }

    /**
     * Also registers the presenter as an observer of this activity's lifecycle, so it receives the
     * activity's lifecycle events.
     */
    @Override
    public void setPresenter(ClubDetailInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Two-value callback carrying a membership status and an application id, the same pair the
     * observer lambda in onInitialize stores.
     */
    public interface IActionObserver {
        void observerAction(int status, int applyId);
    }
}
