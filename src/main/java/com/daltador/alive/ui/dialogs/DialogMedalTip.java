/*
 * Shows a static medal tip that has no arguments and a single close control. newInstance attaches
 * an empty Bundle, and initControls links the close frame to onClick, which dismisses the dialog.
 * onStart centres the window on a transparent background at three quarters of the display width,
 * with the height wrapping the content.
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
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;

public class DialogMedalTip extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_medal_tip";

    private FrameLayout flClose;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_tip;
    }

    @Override
    protected void initControls(View root) {
        flClose = root.findViewById(R.id.flClose);
        // The close frame is the only view given a listener, so onClick handles nothing else.
        flClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    public static DialogMedalTip newInstance() {
        Bundle args = new Bundle();
        DialogMedalTip fragment = new DialogMedalTip();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Nothing here to release beyond what the superclass handles.
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setAttributes(windowParams);
            // A 720 px wide display gives a 540 px dialog.
            window.setLayout((int) (My.Device.getDisplayWidthPx() *
                    0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
