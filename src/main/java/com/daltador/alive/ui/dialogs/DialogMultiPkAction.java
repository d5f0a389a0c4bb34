package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogMultiPkActionBinding;
import com.daltador.alive.mvp.contract.MultiPKActionContract;
import com.daltador.alive.mvp.presenter.MultiPKActionPresenter;

/**
 * Bottom menu on a multi-player PK participant, for the host: kick the participant out of the PK.
 */
public class DialogMultiPkAction extends BaseLifecycleDialog implements MultiPKActionContract.View, View.OnClickListener {

    private MultiPKActionContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_pk_action;
    }

    @Override
    protected void initControls(View view) {
        DialogMultiPkActionBinding binding = DialogMultiPkActionBinding.bind(view);
        binding.viewKickOut.setOnClickListener(this);
    }

    @Override
    protected void init() {
        int toUid = getArguments() != null ? getArguments().getInt("UserId", 0) : 0;
        // The presenter hands itself back through setPresenter.
        new MultiPKActionPresenter(this, toUid);
    }

    public static DialogMultiPkAction newInstance(int uid) {
        Bundle args = new Bundle();
        DialogMultiPkAction fragment = new DialogMultiPkAction();
        args.putInt("UserId", uid);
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
        if (v.getId() == R.id.viewKickOut) {
            mPresenter.kickout();
        }
    }

    @Override
    public void bindKickout() {
        dismissAllowingStateLoss();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(MultiPKActionContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
