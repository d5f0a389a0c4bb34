/*
 * A centered dialog that shows the amount due and a Google Pay option. The price line comes from
 * the arguments: a non-empty "Prize" string is shown as it is, otherwise the float "Extra" is
 * shown with the hkd string in front, and either one goes into need_pay_format. Tapping the option
 * posts PayVipEvent(3) when "Type" is 0 and PayEvent(3) otherwise, then dismisses. The payment
 * itself is left to whatever handles those events.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.PayEvent;
import com.daltador.alive.entities.event.PayVipEvent;
import com.daltador.alive.help_classes.ContextHelper;

import org.greenrobot.eventbus.EventBus;

public class DialogPayType extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_pay_type";

    private View mViewGooglePay;

    private TextView mTvPrice;

    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    protected void initControls(View view) {
        mViewGooglePay = view.findViewById(R.id.viewGooglePay);
        mTvPrice=view.findViewById(R.id.tvPrice);

        mViewGooglePay.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void init() {
        // Without arguments the dialog closes itself and returns, so the reads below never run on
        // null.
        if(getArguments()== null) {
            dismiss();
            return;
        }
        float price=getArguments().getFloat("Extra");
        String prizePrice=getArguments().getString("Prize");
        // Bundle.getInt returns 0 for a missing key, so the two factories that set no type give
        // mType 0 and the VIP event.
        mType=getArguments().getInt("Type");

        // An empty or missing "Prize" falls back to the float. For example, a price of 12.5f turns
        // into the hkd string followed by "12.5", and 10f turns into the hkd string followed by
        // "10.0", because the float is concatenated as text.
        if(!TextUtils.isEmpty(prizePrice)){
            mTvPrice.setText(String.format(ContextHelper.getString(R.string.need_pay_format),prizePrice));
        }
        else {
            mTvPrice.setText(String.format(ContextHelper.getString(R.string.need_pay_format),
                    ContextHelper.getString(R.string.hkd)+ price));
        }
        mViewGooglePay.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.viewGooglePay){

            // mType 0 posts the VIP event. Any other value, including negative ones, posts the
            // plain PayEvent.
            if(mType==0){
                EventBus.getDefault().post(new PayVipEvent(3));
            }else
                EventBus.getDefault().post(new PayEvent(3));

            dismiss();

        }
    }

    /**
     * The three factories all store "Extra" and differ only in the optional key they add, "Prize"
     * or "Type".
     */
    public static DialogPayType newInstance(float price){

        Bundle bundle=new Bundle();
        DialogPayType dialog=new DialogPayType();
        bundle.putFloat("Extra",price);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogPayType newInstance(float price,String prizePrice){

        Bundle bundle=new Bundle();
        DialogPayType dialog=new DialogPayType();
        bundle.putFloat("Extra",price);
        bundle.putString("Prize",prizePrice);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DialogPayType newInstance(float price,int type){

        Bundle bundle=new Bundle();
        DialogPayType dialog=new DialogPayType();
        bundle.putFloat("Extra",price);
        bundle.putInt("Type",type);
        dialog.setArguments(bundle);
        return dialog;
    }


}
