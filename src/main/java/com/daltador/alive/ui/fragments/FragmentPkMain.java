/*
 * Shows the live PK entry screen. The random button asks the main presenter for a match, and the
 * invite button opens the invite-list dialog. initControls creates the main presenter from the
 * "UserId" argument, and setPresenter stores that presenter and registers it as a lifecycle
 * observer. Each secondary dialog and its presenter are created on first use and reused after
 * that. A successful match posts a LivePkMatchEvent carrying the "avatar" argument on the default
 * EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.LivePkMatchEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LivePKMainContract;
import com.daltador.alive.mvp.presenter.LivePKInviteListPresenter;
import com.daltador.alive.mvp.presenter.LivePKMainPresenter;
import com.daltador.alive.mvp.presenter.LivePKRandomPresenter;
import com.daltador.alive.mvp.presenter.LivePKSettingPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogPKInviteList;
import com.daltador.alive.ui.dialogs.DialogPKRandom;
import com.daltador.alive.ui.dialogs.DialogPKSetting;

import org.greenrobot.eventbus.EventBus;

public class FragmentPkMain extends HPLifecycleFragment implements LivePKMainContract.View, View.OnClickListener {


    public static final String TAG = "dialog_pk_main";

    /**
     * Assigned only in setPresenter and null until then. The random-button click calls match on
     * it.
     */
    private LivePKMainContract.Presenter mPresenter;

    private DialogPKRandom mDialogPKRandom;
    private DialogPKSetting mDialogPKSetting;
    private DialogPKInviteList mDialogPKInviteList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_main;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls(View view) {
        // Without arguments, no presenter is created and no click listeners are set, so the
        // buttons do nothing.
        if (getArguments() == null) {
            return;
        }
        new LivePKMainPresenter(this, getArguments().getString("UserId"));

        view.findViewById(R.id.imgTxtRandom).setOnClickListener(this);
        view.findViewById(R.id.imgTxtInvite).setOnClickListener(this);
    }

    /**
     * The keys "UserId", "avatar" and "UserName" are the ones read back by initControls, the
     * dialog builders and matchSuccess.
     */
    public static FragmentPkMain newInstance(String uid, String avatar, String nickName) {
        Bundle bundle = new Bundle();
        FragmentPkMain fragment = new FragmentPkMain();
        bundle.putString("UserId", uid);
        bundle.putString("avatar", avatar);
        bundle.putString("UserName", nickName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FragmentPkMain newInstance(Bundle bundle) {
        FragmentPkMain fragment = new FragmentPkMain();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 随机pk
     */
    private void showPKRandom() {
        // The dialog and its presenter are built once, on the first call, and reused after that.
        // The user id falls back to an empty string when there are no arguments.
        if (mDialogPKRandom == null) {
            mDialogPKRandom = DialogPKRandom.newInstance(getArguments());
            String uid = getArguments() != null ? getArguments().getString("UserId") : "";
            new LivePKRandomPresenter(mDialogPKRandom, uid);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKRandom, "dialog_pk_random");
    }

    /**
     * 自定义pk 设置
     */
    private void showPKSetting() {
        // Built lazily the same way as the random dialog, with its own presenter and tag.
        if (mDialogPKSetting == null) {
            mDialogPKSetting = DialogPKSetting.newInstance(getArguments());
            String uid = getArguments() != null ? getArguments().getString("UserId") : "";
            new LivePKSettingPresenter(mDialogPKSetting, uid);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKSetting, "dialog_pk_setting");
    }

    /**
     * 邀请别人pk
     */
    private void showPKInviteList() {
        // Opened by the invite button. It is created once with an invite-list presenter and then
        // re-added under the same tag on later clicks.
        if (mDialogPKInviteList == null) {
            mDialogPKInviteList = DialogPKInviteList.newInstance(getArguments());
            String uid = getArguments() != null ? getArguments().getString("UserId") : "";
            new LivePKInviteListPresenter(mDialogPKInviteList, uid);
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKInviteList, "dialog_pk_invite_list");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgTxtRandom) {
            mPresenter.match();
        } else if (id == R.id.imgTxtInvite) {
            showPKInviteList();
        } else if (id == R.id.ivAction) {
            showPKSetting();
        }
    }

    @Override
    public void matchSuccess() {
        if (getArguments() != null) {
            EventBus.getDefault().post(new LivePkMatchEvent(getArguments().getString("avatar")));
        }
    }

    @Override
    public void setPresenter(LivePKMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as an observer lets it receive this fragment's lifecycle
        // callbacks.
        getLifecycle().addObserver(mPresenter);
    }
}
