package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogOverSpendingBinding;

/**
 * Tells the user the spending limit is reached; the button only closes it.
 */
public class DialogOverSpending extends BaseBindLifecycleDialog<DialogOverSpendingBinding> {

    public static DialogOverSpending newInstance() {
        Bundle args = new Bundle();
        DialogOverSpending dialog = new DialogOverSpending();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.tvYes.setOnClickListener(v -> dismiss());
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
