package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogPkInviteStartPkBinding;
import com.daltador.alive.mvp.contract.LivePKInviteToContract;
import com.daltador.alive.mvp.presenter.LivePKInviteToPresenter;

/**
 * Shows the streamer and the chosen opponent side by side and sends the PK invite on start.
 */
public class DialogPKInviteStartPK extends BaseLifecycleDialog implements LivePKInviteToContract.View, View.OnClickListener {

    private DialogPkInviteStartPkBinding mBinding;
    private LivePKInviteToContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_start_pk;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogPkInviteStartPkBinding.bind(view);
        mBinding.tvStartPk.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        new LivePKInviteToPresenter(this, args.getString("UserId"));

        mBinding.tvCurrentNickname.setText(args.getString("UserName"));
        mBinding.tvOtherNickname.setText(args.getString("OtherName"));
        Glide.with(this).load(args.getString("avatar"))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mBinding.ivCurrentAva);
        Glide.with(this).load(args.getString("OtherAvatar"))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mBinding.ivOtherAva);
    }

    public static DialogPKInviteStartPK newInstance(String uid, String avatar, String name, String otherUid, String otherName, String otherAvatar) {
        Bundle args = new Bundle();
        DialogPKInviteStartPK fragment = new DialogPKInviteStartPK();
        args.putString("UserId", uid);
        args.putString("avatar", avatar);
        args.putString("UserName", name);
        args.putString("OtherId", otherUid);
        args.putString("OtherName", otherName);
        args.putString("OtherAvatar", otherAvatar);
        fragment.setArguments(args);
        return fragment;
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
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_pk && getArguments() != null) {
            mPresenter.invite(getArguments().getString("OtherId"));
        }
    }

    @Override
    public void inviteSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LivePKInviteToContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
