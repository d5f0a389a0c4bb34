/*
 * A centred notice dialog showing a message, with a button that only closes it. newInstance puts
 * the message in a plain field rather than in arguments, and init copies it into the text view
 * when it is not null.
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

public class DialogAuditFail extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_audit_fail";
    private TextView mTvMsg;
    private TextView mTvTitle;
    private TextView mTvSure;
    private String message;

    

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audit_fail;
    }

    @Override
    protected void initControls(View view) {
        mTvMsg = view.findViewById(R.id.tvMsg);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvSure = view.findViewById(R.id.viewSure);
    }

    @Override
    protected void init() {
        // A null message leaves the layout's own text in place.
        if (message != null) {
            mTvMsg.setText(message);
        }

        mTvSure.setOnClickListener(this);
    }

    public static DialogAuditFail newInstance(String message) {
        DialogAuditFail dialog = new DialogAuditFail();
        dialog.message = message;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Centred both through the window and its layout params, at full width and content
                // height.
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private IObserver observer;

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

  

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The sure button only dismisses.
        if (i == R.id.viewSure) {
            dismiss();
        }

    }


    public interface IObserver {
        void onPositive();
    }

}
