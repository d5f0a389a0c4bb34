package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.ui.activities.ActivityFaceCertification;

import com.daltador.alive.databinding.DialogNeedCerBinding;

/**
 * Asks the user to pass the face certification first; yes opens the certification page.
 */
public class DialogNeedCer extends BaseBindLifecycleDialog<DialogNeedCerBinding> {

    public static DialogNeedCer newInstance() {
        Bundle args = new Bundle();
        DialogNeedCer dialog = new DialogNeedCer();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.tvNo.setOnClickListener(v -> dismiss());
        bindingView.tvYes.setOnClickListener(v -> {
            startActivity(ActivityFaceCertification.createIntent(requireContext()));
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
