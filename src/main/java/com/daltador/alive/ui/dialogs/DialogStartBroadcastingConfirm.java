package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogStartBroadcastingConfirmBinding;

/**
 * Tells a viewer that only streamers who broadcast enter the ranking; both buttons close it.
 */
public class DialogStartBroadcastingConfirm extends BaseBindLifecycleDialog<DialogStartBroadcastingConfirmBinding> {

    public static DialogStartBroadcastingConfirm newInstance() {
        Bundle args = new Bundle();
        DialogStartBroadcastingConfirm dialog = new DialogStartBroadcastingConfirm();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.ivClose.setOnClickListener(v -> dismiss());
        bindingView.btnOk.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void init() {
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
