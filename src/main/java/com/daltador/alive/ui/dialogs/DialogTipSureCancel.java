/*
 * Shows a centred confirm dialog with a message and sure and cancel buttons, or a single-button
 * tip variant when the "Extra" flag is true. The newInstance overloads build a two-button dialog
 * and the newInstanceSimpleTips overloads a one-button tip; each can optionally relabel the sure
 * button. init wires both buttons, then applies the "Extra", "Description" and "Sure" arguments.
 * Confirm calls the observer and then dismisses, while cancel dismisses without notifying anyone.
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

public class DialogTipSureCancel extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_tip_sure_cancel";

    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView mTvTipInfo;
    public interface IObserver{
        void onPositive();
    }

    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_sure_cancel;
    }

    @Override
    protected void initControls(View root) {
        mTvSure = root.findViewById(R.id.viewSure);
        mTvCancel=root.findViewById(R.id.viewCancel);
        mTvTipInfo=root.findViewById(R.id.tvTipInfo);
    }

    @Override
    protected void init() {
        // Listeners are set before the arguments check, so both buttons work even when no
        // arguments were supplied.
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        if(getArguments()!=null) {
            boolean tip = getArguments().getBoolean("Extra",false);
            if(tip){
                // Tip mode hides cancel with GONE, so only confirm remains and its space
                // collapses.
                mTvCancel.setVisibility(View.GONE);
                // setTextSize with a bare number uses scaled pixels, so tip text shows at 14 sp.
                mTvTipInfo.setTextSize(14);
            }
            String description = getArguments().getString("Description");
            // Only null is skipped, so an empty description clears the layout's text instead of
            // keeping it.
            if(description!=null){
                mTvTipInfo.setText(description);
            }
            // A default of "" plus the isEmpty check keep the layout's confirm label when "Sure"
            // is absent, null or empty.
            String text = getArguments().getString("Sure","");
            if(!TextUtils.isEmpty(text)){
                mTvSure.setText(text);
            }
        }
    }


    /**
     * With no "Extra" key, getBoolean yields false, so both buttons show.
     */
    public static DialogTipSureCancel newInstance(String message){
        DialogTipSureCancel dialog =new DialogTipSureCancel();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogTipSureCancel newInstance(String message,String sure){
        DialogTipSureCancel dialog =new DialogTipSureCancel();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        bundle.putString("Sure",sure);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Sets "Extra" to true, so init hides cancel and shrinks the text to 14 sp.
     */
    public static DialogTipSureCancel newInstanceSimpleTips(String message){
        DialogTipSureCancel dialog =new DialogTipSureCancel();
        Bundle bundle =new Bundle();
        bundle.putString("Description",message);
        bundle.putBoolean("Extra",true);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogTipSureCancel newInstanceSimpleTips(String message,String sure){
        DialogTipSureCancel dialog =new DialogTipSureCancel();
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
     * Stored only in a field, not in the arguments, so it must be set again if the fragment is
     * recreated.
     */
    public void setConfirmClickListener(IObserver confirmClickListener){
        observer = confirmClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.viewSure){
            if(observer!=null){
                observer.onPositive();
            }
            // Dismisses after the observer runs, whether or not an observer was set.
            dismiss();
        }else if(id==R.id.viewCancel){
            // Cancel closes the dialog without calling the observer, so callers only hear about a
            // positive choice.
            dismiss();

        }
    }
}
