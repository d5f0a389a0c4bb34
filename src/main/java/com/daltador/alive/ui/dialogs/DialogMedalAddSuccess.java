package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogMedalAddSuccessBinding;

/**
 * Shown when the verification medal was added; the button closes it.
 */
public class DialogMedalAddSuccess extends BaseBindLifecycleDialog<DialogMedalAddSuccessBinding> {

    public static DialogMedalAddSuccess newInstance() {
        Bundle args = new Bundle();
        DialogMedalAddSuccess dialog = new DialogMedalAddSuccess();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.tvAction.setOnClickListener(v -> dismiss());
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
