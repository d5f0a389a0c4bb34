/*
 * Shows a centred confirm dialog like DialogTipSureCancel but with extra text slots: a title, a
 * description, a detail line, and labels for both buttons. init reads "Title", "Description",
 * "Content", "Sure" and "Cancel". Each string defaults to "" and is applied only when non-empty,
 * so missing values keep the layout text. "Extra" set to true hides cancel, but unlike the smaller
 * dialog it leaves the text size alone. Only newInstance(Bundle) can supply a title, detail or
 * cancel label; the string overloads fill only the description, the sure label and the tip flag.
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

public class DialogTipSureCancelPlus extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_tip_sure_cancel_plus";

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mTvTipInfo;
    private TextView mTvTipDetail;

    public interface IObserver{
        void onPositive();
    }

    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_sure_cancel_plus;
    }

    @Override
    protected void initControls(View root) {
        mTvSure = root.findViewById(R.id.viewSure);
        mTvCancel=root.findViewById(R.id.viewCancel);
        mTvTitle =root.findViewById(R.id.tvTitle);
        mTvTipInfo=root.findViewById(R.id.tvTipInfo);
        mTvTipDetail =root.findViewById(R.id.tvTipDetail);

    }

    @Override
    protected void init() {
        // Both listeners are set before any argument is read, so the buttons respond even when no
        // arguments were supplied.
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        if(getArguments()!=null) {
            boolean tip = getArguments().getBoolean("Extra",false);
            if(tip){
                // Hiding with GONE leaves confirm as the only button in tip mode.
                mTvCancel.setVisibility(View.GONE);
            }

            String title = getArguments().getString("Title","");
            if(!TextUtils.isEmpty(title)){
                mTvTitle.setText(title);
            }

            // Unlike the smaller dialog, an empty description is skipped here and does not clear
            // the layout's text.
            String description = getArguments().getString("Description","");
            if(!TextUtils.isEmpty(description)){
                mTvTipInfo.setText(description);
            }

            // The detail line reads the "Content" key, which only a caller-built bundle passed to
            // newInstance(Bundle) can provide.
            String detail = getArguments().getString("Content","");
            if(!TextUtils.isEmpty(detail)){
                mTvTipDetail.setText(detail);
            }

            String sure = getArguments().getString("Sure","");
            if(!TextUtils.isEmpty(sure)){
                mTvSure.setText(sure);
            }

            // A custom cancel label only matters when cancel is visible; in tip mode it is set on
            // a hidden view.
            String cancel = getArguments().getString("Cancel","");
            if(!TextUtils.isEmpty(cancel)){
                mTvCancel.setText(cancel);
            }

        }
    }


    /**
     * The bundle is used as given; keys not read by init are ignored, and missing ones keep the
     * layout defaults.
     */
    public static DialogTipSureCancelPlus newInstance(Bundle bundle){
        DialogTipSureCancelPlus dialog =new DialogTipSureCancelPlus();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Only "Description" is set, so the title, detail and both button labels come from the layout
     * and both buttons show.
     */
    public static DialogTipSureCancelPlus newInstance(String message){
        DialogTipSureCancelPlus dialog =new DialogTipSureCancelPlus();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogTipSureCancelPlus newInstance(String message,String sure){
        DialogTipSureCancelPlus dialog =new DialogTipSureCancelPlus();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        bundle.putString("Sure",sure);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds "Extra" set to true, so init hides the cancel button.
     */
    public static DialogTipSureCancelPlus newInstanceSimpleTips(String message){
        DialogTipSureCancelPlus dialog =new DialogTipSureCancelPlus();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        bundle.putBoolean("Extra",true);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Like the previous tip factory, but also relabels the single confirm button through "Sure".
     */
    public static DialogTipSureCancelPlus newInstanceSimpleTips(String message,String sure){
        DialogTipSureCancelPlus dialog =new DialogTipSureCancelPlus();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        bundle.putBoolean("Extra",true);
        bundle.putString("Sure",sure);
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
     * Held only in a field, not in the arguments, so it is lost if the fragment is recreated and
     * must be set again.
     */
    public void setConfirmClickListener(IObserver confirmClickListener){
        observer = confirmClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.viewSure){
            if(observer!=null){
                // The observer runs before dismiss, while the dialog is still showing.
                observer.onPositive();
            }
            dismiss();
        }else if(id==R.id.viewCancel){
            // Cancel closes the dialog without calling the observer, so only confirm produces a
            // callback.
            dismiss();
        }
    }
}
