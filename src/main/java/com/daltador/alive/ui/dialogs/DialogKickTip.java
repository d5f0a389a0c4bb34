package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogKickTipBinding;

/**
 * Tells the room admin that a user of this role (4 and above) cannot be kicked or banned.
 */
public class DialogKickTip extends BaseBindLifecycleDialog<DialogKickTipBinding> {

    private int mRoleId;


    public static DialogKickTip newInstance(int roleId) {
        Bundle args = new Bundle();
        args.putInt("RoleId", roleId);
        DialogKickTip dialog = new DialogKickTip();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.viewSure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void init() {
        if (getArguments() != null)
            mRoleId = getArguments().getInt("RoleId");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
