package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.databinding.DialogPkInviteCenterBinding;
import com.daltador.alive.databinding.LayoutPkInviteBinding;
import com.daltador.alive.databinding.ListPkInviteCenterListBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LivePKInviteCenterConstract;
import com.daltador.alive.mvp.presenter.LivePKInviteCenterListPresenter;
import com.daltador.alive.mvp.presenter.LivePkInviteCenterPresenter;
import com.daltador.alive.ui.fragments.FragmentPKInviteCenterPage;
import com.daltador.alive.ui.view.live.PKInviteTimer;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * PK invite center of the streamer. The list part has two tabs of streamers (type 0 all, type 1
 * the invite list, each a FragmentPKInviteCenterPage); inviting one switches to the call part,
 * which shows the invited streamer and the wait countdown of the shared PK invite timer (the live
 * UI's PK badge) and lets the invite be cancelled. When the wait runs out the invite is withdrawn.
 */
public class DialogPKInviteCenter extends BaseLifecycleDialog implements LivePKInviteCenterConstract.View {

    private DialogPkInviteCenterBinding mBinding;
    private ListPkInviteCenterListBinding mListBinding;
    private LayoutPkInviteBinding mCallBinding;
    private LivePKInviteCenterConstract.Presenter mPresenter;

    private PKInviteTimer mPkInviteTimer;
    private int mWaitTime;
    /**
     * Streamer invited last; kept while the invite is pending so a reopened dialog shows it.
     */
    private LivePKInviteListModule.ListBean.UserBean mInvitedUser;

    private final PKInviteTimer.TimerListener mTimerListener = time -> {
        if (mCallBinding != null) {
            mCallBinding.tvAcceptCountDown.setText(String.valueOf(time));
        }
        if (time == 0 && mInvitedUser != null && mPresenter != null) {
            mPresenter.stopInvite(getUid(), String.valueOf(mInvitedUser.getUid()));
        }
    };

    /**
     * tab is the list tab shown first (0 all, 1 invite list).
     */
    public static DialogPKInviteCenter newInstance(String uid, int tab) {
        Bundle args = new Bundle();
        DialogPKInviteCenter fragment = new DialogPKInviteCenter();
        args.putString("UserId", uid);
        args.putInt("Tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Countdown shared with the live UI; it keeps running while the dialog is closed, and when it
     * runs out the pending invite is withdrawn even then.
     */
    public void setPkInviteTimer(PKInviteTimer timer) {
        if (mPkInviteTimer != null) {
            mPkInviteTimer.removeTimerListener(mTimerListener);
        }
        mPkInviteTimer = timer;
        if (mPkInviteTimer != null) {
            mPkInviteTimer.addTimerListener(mTimerListener);
        }
    }

    /**
     * Seconds to wait for the invited streamer to answer.
     */
    public void setWaitTime(int waitTime) {
        mWaitTime = waitTime;
    }

    private String getUid() {
        return getArguments() != null ? getArguments().getString("UserId", "") : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_center;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogPkInviteCenterBinding.bind(view);
        // The dialog instance is reused by the live UI, so the presenter is made only once.
        if (mPresenter == null) {
            LivePkInviteCenterPresenter.bindPresenter(this, getUid());
        }
    }

    @Override
    protected void init() {
        initTag();
        if (mInvitedUser != null && mPkInviteTimer != null && mPkInviteTimer.isTiming()) {
            showCall(mInvitedUser);
        } else {
            showList();
        }
    }

    @Override
    public void initTag() {
        if (mListBinding != null) {
            return;
        }
        mBinding.vsList.setLayoutResource(R.layout.list_pk_invite_center_list);
        mListBinding = ListPkInviteCenterListBinding.bind(mBinding.vsList.inflate());
        mListBinding.ivBack.setOnClickListener(v -> dismissAllowingStateLoss());
        mListBinding.vp2Content.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                FragmentPKInviteCenterPage page = FragmentPKInviteCenterPage.newInstance(position);
                LivePKInviteCenterListPresenter.bindView(page, page, getUid(), position);
                page.setonItemChildClick((adapter, view, index) -> {
                    Object item = adapter.getItem(index);
                    if (view.getId() == R.id.tv_invite && item instanceof LivePKInviteListModule.ListBean
                            && ((LivePKInviteListModule.ListBean) item).getUser() != null) {
                        mPresenter.invite(((LivePKInviteListModule.ListBean) item).getUser());
                    }
                });
                return page;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(mListBinding.tabs, mListBinding.vp2Content,
                (tab, position) -> tab.setText(position == 0 ? R.string.all : R.string.friends)).attach();
        int tab = getArguments() != null ? getArguments().getInt("Tab", 0) : 0;
        mListBinding.vp2Content.setCurrentItem(tab, false);
    }

    private void showList() {
        mListBinding.getRoot().setVisibility(View.VISIBLE);
        if (mCallBinding != null) {
            mCallBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void showCall(LivePKInviteListModule.ListBean.UserBean user) {
        if (mCallBinding == null) {
            mBinding.vsCall.setLayoutResource(R.layout.layout_pk_invite);
            mCallBinding = LayoutPkInviteBinding.bind(mBinding.vsCall.inflate());
            mCallBinding.ivCancel.setOnClickListener(v -> {
                if (mInvitedUser != null) {
                    mPresenter.stopInvite(getUid(), String.valueOf(mInvitedUser.getUid()));
                }
            });
        }
        mCallBinding.getRoot().setVisibility(View.VISIBLE);
        mListBinding.getRoot().setVisibility(View.GONE);
        mCallBinding.tvNickname.setText(user.getNickname());
        Glide.with(this).load(user.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mCallBinding.ivAcceptAvatar);
        if (mPkInviteTimer != null) {
            mCallBinding.tvAcceptCountDown.setText(String.valueOf(mPkInviteTimer.getCurrentTime()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onError() {
        ContextHelper.showToast(R.string.pk_invite_reject, Toast.LENGTH_SHORT);
    }

    @Override
    public void inviteSuccess(LivePKInviteListModule.ListBean.UserBean data) {
        mInvitedUser = data;
        if (mPkInviteTimer != null) {
            mPkInviteTimer.startTimer(mWaitTime);
        }
        showCall(data);
    }

    @Override
    public void inviteError() {
        ContextHelper.showToast(R.string.pk_invite_reject, Toast.LENGTH_SHORT);
    }

    @Override
    public void stopWaiting(boolean isRandom) {
        mInvitedUser = null;
        if (mPkInviteTimer != null) {
            mPkInviteTimer.reset();
        }
        if (mListBinding != null) {
            showList();
        }
    }

    @Override
    public void onDestroyView() {
        mListBinding = null;
        mCallBinding = null;
        super.onDestroyView();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LivePKInviteCenterConstract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
