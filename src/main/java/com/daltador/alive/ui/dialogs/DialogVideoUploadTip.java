/*
 * Shows a tip whose text is a string resource formatted with a like count passed in the arguments.
 * It reports which of its two buttons was pressed to an optional IObserver set by the caller.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogVideoUploadTip extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_video_upload_tip";
    private TextView mTvText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_upload_tip;
    }

    @Override
    protected void initControls(View v) {
        mTvText = v.findViewById(R.id.tvText);
        v.findViewById(R.id.ivClose).setOnClickListener(this);
        v.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    @Override
    protected void init() {
        int likeNum = 0;
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, matching the local default; newInstance(12)
            // makes the formatted tip receive 12.
            likeNum = getArguments().getInt("Extra");
        }

        mTvText.setText(String.format(ContextHelper.getString(R.string.upload_video_dialog_tip_text), likeNum));
    }

    public static DialogVideoUploadTip newInstance(int likeNum) {
        Bundle args = new Bundle();
        DialogVideoUploadTip dialog = new DialogVideoUploadTip();
        args.putInt("Extra", likeNum);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Centred, full width, content height, on a transparent background; unlike the upload
            // select dialog it stays cancelable.
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            // For both buttons the dialog is dismissed before the observer runs; without an
            // observer the buttons only close it.
            dismiss();
            if (mObserver != null) {
                mObserver.onSure();
            }
        } else if (id == R.id.ivClose) {
            dismiss();
            if (mObserver != null) {
                mObserver.onClose();
            }
        }
    }

    /**
     * Optional and set separately from newInstance; the click branches skip the callback while it
     * is null.
     */
    private IObserver mObserver;

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    /**
     * onSure answers tvAction and onClose answers ivClose.
     */
    public interface IObserver {
        void onClose();

        void onSure();
    }
}
