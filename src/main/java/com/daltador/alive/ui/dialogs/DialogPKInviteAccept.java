package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogPkInviteAcceptBinding;
import com.daltador.alive.mvp.contract.PKInviteAcceptConstract;
import com.daltador.alive.mvp.presenter.PKInviteAcceptPresenter;

/**
 * Incoming PK invite: shows the inviter and a countdown, and accepts or refuses through the
 * presenter. When the countdown runs out the invite is refused.
 */
public class DialogPKInviteAccept extends BaseLifecycleDialog implements PKInviteAcceptConstract.View, View.OnClickListener {

    private DialogPkInviteAcceptBinding mBinding;
    private PKInviteAcceptConstract.Presenter mPresenter;
    private CountDownTimer mTimer;
    private int mTimeLimit;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_accept;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogPkInviteAcceptBinding.bind(view);
        mBinding.ivAccept.setOnClickListener(this);
        mBinding.ivRefuse.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        PKInviteAcceptPresenter.bindPresenter(this, args.getString("UserId"), args.getString("ToUserId"));

        mBinding.tvName.setText(args.getString("UserName"));
        Glide.with(this).load(args.getString("avatar"))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mBinding.ivAva);

        if (mTimeLimit > 0) {
            mTimer = new CountDownTimer(mTimeLimit * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mBinding.tvTimeDown.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mPresenter.refuse();
                }
            };
            mTimer.start();
        }
    }

    public static DialogPKInviteAccept newInstance(String uid, String toUid, String name, String avatar) {
        Bundle args = new Bundle();
        DialogPKInviteAccept fragment = new DialogPKInviteAccept();
        args.putString("UserId", uid);
        args.putString("ToUserId", toUid);
        args.putString("UserName", name);
        args.putString("avatar", avatar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Seconds the invite may be answered in; set before the dialog is shown.
     */
    public void setTimeLimit(int timeLimit) {
        mTimeLimit = timeLimit;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_accept) {
            mPresenter.accept();
        } else if (v.getId() == R.id.iv_refuse) {
            mPresenter.refuse();
        }
    }

    @Override
    public void acceptSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    public void destory() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(PKInviteAcceptConstract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
