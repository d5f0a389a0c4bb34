/*
 * Shows a centered confirm-or-cancel prompt. A caller registers an IObserver through
 * setConfirmClickListener. A tap on the sure view runs its onPositive before the dialog closes,
 * while cancel only closes it. onStart styles the window each time the dialog starts.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;

public class DialogVideoChatFirstOpenTip extends BaseLifecycleDialog implements View.OnClickListener {

    public final static String TAG = "dialog_video_chat_first_open_tip";
    private TextView mTvCancel, mTvSure;
    /**
     * Optional callback; while null, the sure button only dismisses the dialog.
     */
    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_first_open_tip;
    }

    @Override
    protected void initControls(View rootView) {
        mTvSure = rootView.findViewById(R.id.viewSure);
        mTvCancel = rootView.findViewById(R.id.viewCancel);
    }

    @Override
    protected void init() {
        // Relies on initControls having already looked up both views, otherwise these calls fail
        // on null.
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    public static DialogVideoChatFirstOpenTip newInstance() {
        return new DialogVideoChatFirstOpenTip();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and getWindow can both be null, so window styling is skipped rather than
        // failing.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                window.setAttributes(windowParams);
                //设置弹窗宽高
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Replaces any earlier observer; passing null turns the sure button into a plain dismiss.
     */
    public void setConfirmClickListener(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.viewSure) {
            // The observer runs before dismiss, so it is called while the dialog is still
            // attached.
            if (observer != null) {
                observer.onPositive();
            }
            dismiss();

        } else if (i == R.id.viewCancel) {
            dismiss();
        }
    }

    public interface IObserver {

        /**
         * positive button click listener
         */
        void onPositive();

    }

}
