/*
 * Shows a centred tip dialog for the live push flow. Its title, body, button label and body height
 * are chosen by an integer type passed through newInstance. onViewCreated binds the views and then
 * applies the type from the arguments, so the dialog must be created with newInstance. Tapping the
 * action button only closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

public class DialogLivePushTip extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "live_push_tip_dialog";
    private TextView mTvAction;
    private TextView mTvText;
    private TextView mTvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_push_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initControl(view);
        // Reads "Type" from the arguments, which only newInstance supplies.
        setType(getArguments().getInt("Type"));
    }

    public void initControl(View root) {
        mTvAction = root.findViewById(R.id.tvAction);
        mTvText = root.findViewById(R.id.tvText);
        mTvTitle = root.findViewById(R.id.tvTitle);
        mTvAction.setOnClickListener(this);
    }

    public static DialogLivePushTip newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        DialogLivePushTip fragment = new DialogLivePushTip();
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Stores the type on the action button as its tag, then sizes the body and fills the texts.
     * The views must already be bound by initControl.
     */
    public void setType(int type) {
        mTvAction.setTag(type);
        ViewGroup.LayoutParams params = mTvText.getLayoutParams();
        // Body heights are 220 dp for the audit stage (type 1), 130 dp for types 2 and 3, and 300
        // dp for type 4. Types 1 and 2 share one action label.
        switch (type) {
            case 1: {
                // 审核阶段
                params.height = (int) My.Device.dpToPx(220);
                mTvTitle.setText(ContextHelper.getString(R.string.live_push_audit_title));
                mTvText.setText(ContextHelper.getString(R.string.live_push_audit_info));
                mTvAction.setText(ContextHelper.getString(R.string.live_push_tip_action_1));
                break;
            }
            case 2: {
                params.height = (int) My.Device.dpToPx(130);
                mTvTitle.setText(ContextHelper.getString(R.string.live_push_tip_title_1));
                mTvText.setText(ContextHelper.getString(R.string.live_push_tip_text_1));
                mTvAction.setText(ContextHelper.getString(R.string.live_push_tip_action_1));
                break;
            }
            case 3: {
                params.height = (int) My.Device.dpToPx(130);
                mTvTitle.setText(ContextHelper.getString(R.string.live_push_tip_title_3));
                mTvText.setText(ContextHelper.getString(R.string.live_push_tip_text_3));
                mTvAction.setText(ContextHelper.getString(R.string.live_push_tip_action_3));
                break;
            }
            case 4: {
                params.height = (int) My.Device.dpToPx(300);
                mTvTitle.setText(ContextHelper.getString(R.string.tip));
                mTvText.setText(ContextHelper.getString(R.string.live_push_tip_text_4));
                mTvAction.setText(ContextHelper.getString(R.string.live_push_tip_action_4));
                break;
            }
            // Any other type leaves the layout's default texts and height.
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            attrs.dimAmount = 0f;
            dialogWindow.setAttributes(attrs);
            // Width is 85% of the display width, for example 918 px on a 1080 px display; no
            // dimming is applied behind the dialog.
            dialogWindow.setLayout((int)(My.Device.getDisplayWidthPx() * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The action button is the only view with this listener, so any click here closes the
        // dialog.
        dismiss();
    }
}
