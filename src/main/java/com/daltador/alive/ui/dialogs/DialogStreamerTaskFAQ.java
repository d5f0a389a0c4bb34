package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogStreamerTaskFaqBinding;

/**
 * Streamer task questions and answers; the text is all in the layout, and the close button ends
 * the dialog.
 */
public class DialogStreamerTaskFAQ extends BaseLifecycleDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_streamer_task_faq;
    }

    @Override
    protected void initControls(View view) {
        DialogStreamerTaskFaqBinding binding = DialogStreamerTaskFaqBinding.bind(view);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected void init() {
    }

    public static DialogStreamerTaskFAQ newInstance() {
        Bundle args = new Bundle();
        DialogStreamerTaskFAQ fragment = new DialogStreamerTaskFAQ();
        fragment.setArguments(args);
        return fragment;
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
}
