/*
 * Centered dialog with a text field whose content is sent to the DialogAttentionEditContract
 * presenter when tvApply is tapped; the presenter closes it through applySuccess. mPresenter is
 * filled only through setPresenter, so it must be set before the apply button is tapped. The close
 * icon dismisses the dialog directly.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.mvp.contract.DialogAttentionEditContract;

/**
 * 请求关注页面
 */
public class DialogAttentionEdit extends BaseLifecycleDialog implements DialogAttentionEditContract.View, View.OnClickListener {
    public static final String TAG = "attention_edit_dialog";

    private TextView mTvApply;
    private ImageView mIvClose;
    private EditText mEdInput;
    private DialogAttentionEditContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attention_edit;
    }

    @Override
    protected void initControls(View root) {
        mTvApply = root.findViewById(R.id.tvApply);
        mEdInput = root.findViewById(R.id.edInput);
        mIvClose = root.findViewById(R.id.ivClose);
    }

    @Override
    protected void init() {
        mTvApply.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    public static DialogAttentionEdit newInstance() {
        Bundle args = new Bundle();
        DialogAttentionEdit dialogAttentionEdit = new DialogAttentionEdit();
        dialogAttentionEdit.setArguments(args);
        return dialogAttentionEdit;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvApply) {
            // The raw text is passed exactly as typed, including an empty string; no check happens
            // in this dialog.
            mPresenter.applyAttention(mEdInput.getText().toString());
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * Centered at full width with content height on a transparent background; unlike
     * DialogAttention, the default dim behind the window is left unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                window.setAttributes(windowParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void applySuccess() {
        // dismissAllowingStateLoss keeps a late success callback from throwing after the state is
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void setPresenter(DialogAttentionEditContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        // Exposes the presenter to the base class as a LifecycleObserver.
        return mPresenter;
    }
}
