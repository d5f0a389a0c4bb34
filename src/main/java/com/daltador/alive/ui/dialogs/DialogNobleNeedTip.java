package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.databinding.DialogNobleNeedTipBinding;
import com.daltador.alive.ui.activities.ActivityNobleCenter;

/**
 * Tells the user a noble rank is needed (type 1 a gift, 2 and 3 the chat); the action opens the
 * noble centre. whereId is the live uid (or the negative party id) the tip was raised in.
 */
public class DialogNobleNeedTip extends BaseBindLifecycleDialog<DialogNobleNeedTipBinding> {

    public static DialogNobleNeedTip newInstance(int type, int whereId) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putInt("Id", whereId);
        DialogNobleNeedTip dialog = new DialogNobleNeedTip();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.ivClose.setOnClickListener(v -> dismiss());
        bindingView.tvAction.setOnClickListener(v -> {
            int whereId = getArguments() != null ? getArguments().getInt("Id") : 0;
            // The noble centre takes a live uid; a party (negative id) opens it without one.
            startActivity(ActivityNobleCenter.createIntent(requireContext(), Math.max(whereId, 0)));
            dismiss();
        });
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
