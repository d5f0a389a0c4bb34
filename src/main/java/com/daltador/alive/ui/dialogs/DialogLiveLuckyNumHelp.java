/*
 * Shows a static help bottom sheet that only closes when its close icon is tapped, with the same
 * window styling as the other lucky-number dialogs.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.common.R;
import com.daltador.alive.databinding.DialogLiveLuckyNumHelpBinding;

public class DialogLiveLuckyNumHelp extends BaseBindLifecycleDialog<DialogLiveLuckyNumHelpBinding> implements View.OnClickListener {

    public static final String TAG = "dialog_live_lucky_num_help";

    /**
     * Nothing to load; the content comes entirely from the layout.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void initControls() {
        bindingView.ivClose.setOnClickListener(this);
    }

    public static DialogLiveLuckyNumHelp newInstance(){
        return new DialogLiveLuckyNumHelp();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            // The animation style comes from the common module's R imported here, while onClick
            // uses the app module's R for the view id.
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5F;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.daltador.alive.R.id.ivClose) {
            dismiss();
        }
    }
}
