/*
 * Shows a centred dialog with a message, an optional title and a single confirm button. The caller
 * supplies the whole argument bundle, and init reads the "Title", "Message", "Sure" and "IsCancel"
 * keys from it. Empty or missing strings leave the layout's default text in place. Tapping confirm
 * only notifies the observer and does not dismiss, so closing is left to the observer, or to back
 * and outside taps when the dialog is cancelable.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;

public class DialogTipSure extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_tip_sure";

    private TextView mTvMsg;
    private TextView mTvTitle;
    private TextView mTvSure;

    public interface IObserver{
        void onPositive();
    }

    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_sure;
    }

    @Override
    protected void initControls(View root) {
        mTvMsg = root.findViewById(R.id.tvMsg);
        mTvTitle= root.findViewById(R.id.tvTitle);
        mTvSure= root.findViewById(R.id.viewSure);

    }

    @Override
    protected void init() {
        if(getArguments()!=null) {
            Bundle bundle =getArguments();
            String title = bundle.getString("Title");
            String message = bundle.getString("Message");
            String sure = bundle.getString("Sure");
            // A missing "IsCancel" reads as false, so the dialog can't be cancelled unless the
            // caller puts true; without arguments, setCancelable is never called.
            boolean cancelable = bundle.getBoolean("IsCancel");
            setCancelable(cancelable);
            if(!TextUtils.isEmpty(message)){
                mTvMsg.setText(message);
            }
            if(!TextUtils.isEmpty(sure)){
                mTvSure.setText(sure);
            }
            if(!TextUtils.isEmpty(title)){
                mTvTitle.setText(title);
            }

        }
        // Registered outside the arguments check so the button works even without arguments; init
        // relies on initControls having found mTvSure first.
        mTvSure.setOnClickListener(this);
    }



    /**
     * The bundle is used as given, so the caller must use exactly the keys that init reads.
     */
    public static DialogTipSure newInstance(Bundle bundle){
        DialogTipSure dialog =new DialogTipSure();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog()!=null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams param = window.getAttributes();
                param.gravity= Gravity.CENTER;
                window.setAttributes(param);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Without an observer, tapping confirm does nothing visible.
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.viewSure){
            if(observer!=null){
                // The dialog stays open after this call; the observer decides whether to dismiss
                // it.
                observer.onPositive();
            }
        }
    }
}
