package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.databinding.DialogLiveMultiPkAcceptBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MultiPkAcceptContract;
import com.daltador.alive.mvp.presenter.MultiPkAcceptPresenter;
import com.google.gson.Gson;

/**
 * Incoming multi-PK request for the streamer: message 600 is an invite to join another streamer's
 * multi-PK, 604 a streamer applying to join ours. Shows the sender and answers through
 * MultiPkAcceptPresenter; the presenter's countdown refuses by itself when it runs out.
 */
public class DialogMultiPkAccept extends BaseLifecycleDialog implements MultiPkAcceptContract.View, View.OnClickListener {

    /**
     * Seconds the streamer has to answer before the request is refused.
     */
    private static final int ANSWER_LIMIT = 10;

    private DialogLiveMultiPkAcceptBinding mBinding;
    private MultiPkAcceptContract.Presenter mPresenter;
    private CharSequence mRefuseText;

    public static DialogMultiPkAccept newInstance(String json) {
        Bundle args = new Bundle();
        DialogMultiPkAccept fragment = new DialogMultiPkAccept();
        args.putString("Data", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_accept;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogLiveMultiPkAcceptBinding.bind(view);
        mBinding.tvAgree.setOnClickListener(this);
        mBinding.tvRefuse.setOnClickListener(this);
        mRefuseText = mBinding.tvRefuse.getText();
    }

    @Override
    protected void init() {
        String json = getArguments() != null ? getArguments().getString("Data") : null;
        ChatRoomData data = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ChatRoomData.class);
        if (data == null || data.getSend() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // 600 is an invite (presenter type 2), 604 an application (any other type).
        int type = data.getType() == 600 ? 2 : 1;
        UserMsgInfo send = data.getSend();
        new MultiPkAcceptPresenter(this, getAccount().getProfile().getUserID(), send.getUid(), type);

        mBinding.tvTitle.setText(type == 2 ? R.string.invite_title : R.string.apply);
        mBinding.tvNickname.setText(send.getNickname());
        mBinding.tvCredits.setText(String.valueOf(send.getSum_credits()));
        mBinding.genderView.bindData(send.getGender(), send.getAge());
        Glide.with(this).load(send.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mBinding.ivAvatar);
        if (!TextUtils.isEmpty(send.getFlag_circle())) {
            mBinding.ivCountry.setVisibility(View.VISIBLE);
            Glide.with(this).load(send.getFlag_circle()).into(mBinding.ivCountry);
        } else {
            mBinding.ivCountry.setVisibility(View.GONE);
        }

        mPresenter.startObserver(ANSWER_LIMIT);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (mPresenter == null) {
            return;
        }
        if (v.getId() == R.id.tvAgree) {
            mPresenter.agree();
        } else if (v.getId() == R.id.tvRefuse) {
            mPresenter.refuse();
        }
    }

    @Override
    public void bindObserver(int time) {
        mBinding.tvRefuse.setText(mRefuseText + " (" + time + "s)");
    }

    @Override
    public void bindRefuse() {
        dismissAllowingStateLoss();
    }

    @Override
    public void bindAgree() {
        dismissAllowingStateLoss();
    }

    @Override
    public void bindError() {
        ContextHelper.showToast(R.string.invite_expired, Toast.LENGTH_SHORT);
        dismissAllowingStateLoss();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(MultiPkAcceptContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
