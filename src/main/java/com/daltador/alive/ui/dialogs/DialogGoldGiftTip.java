/*
 * Shows a centered confirmation dialog whose text is built entirely from the Bundle passed to
 * newInstance. The keys read are "UserName", "UserId", "Price1", "Price2", "Count" and "IsCancel".
 * The message comes from R.string.gold_gift_tip_text, with the first occurrence of the user name
 * and of each price colored orange. The sure and cancel views call the optional IObserver's
 * onPositive or onNegative and then dismiss. The class extends DialogFragment directly and builds
 * its view in onCreateView.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogGoldGiftTip extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "dialog_gold_gift_tip";
    private IObserver observer;

    private TextView mTvMsg,mTvTitle,mTvSure,mTvCancel;


    public DialogGoldGiftTip() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.dialog_gold_gift_tip, container, false);
        // The sure and cancel click targets come from viewSure and viewCancel.
        mTvCancel=v.findViewById(R.id.viewCancel);
        mTvMsg=v.findViewById(R.id.tvMsg);
        mTvTitle=v.findViewById(R.id.tvTitle);
        mTvSure=v.findViewById(R.id.viewSure);
        if(getArguments()!=null){
            Bundle bundle=getArguments();
            String userName= bundle.getString("UserName");
            String userId= bundle.getString("UserId");
            // A missing int key reads as 0 and a missing string as null. A missing "IsCancel"
            // reads as false, which makes the dialog non-cancelable.
            int price1= bundle.getInt("Price1");
            int price2= bundle.getInt("Price2");
            int count= bundle.getInt("Count");
            this.setCancelable(bundle.getBoolean("IsCancel"));

            // Format arguments in order: userName, userId, price1, price2, count.
            String msg= String.format(ContextHelper.getString(R.string.gold_gift_tip_text),userName,userId,price1,price2,count);
            SpannableStringBuilder msgBuilder=new SpannableStringBuilder(msg);
            if(!TextUtils.isEmpty(userName)){
                if(msg.contains(userName)){
                    int s=msg.indexOf(userName);
                    // A match at index 0 is not colored, so a name that opens the message stays
                    // plain.
                    if(s>0){
                        msgBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)), s, s+userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // The price is searched as plain digits and the first match is colored. For example,
            // with price1 = 5 and userId "15", the "5" inside the id is colored if the id comes
            // first in the message.
            if(msg.contains(String.valueOf(price1))){
                int s=msg.indexOf(String.valueOf(price1));
                if(s>0){
                    msgBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)), s, s+String.valueOf(price1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Same rule for price2, which can land on the same digits as price1 when both prices
            // are equal.
            if(msg.contains(String.valueOf(price2))){
                int s=msg.indexOf(String.valueOf(price2));
                if(s>0){
                    msgBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange49)), s, s+String.valueOf(price2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTvMsg.setText(msgBuilder);
        }
        // The buttons are wired even when there are no arguments and the message stays as laid
        // out.
        mTvSure.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The Bundle is set as given, so the caller must use the keys read in onCreateView.
     */
    public static DialogGoldGiftTip newInstance(Bundle bundle) {
        DialogGoldGiftTip fragment = new DialogGoldGiftTip();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is centered, spans the full width and wraps its height over a transparent
        // background.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                //设置Dialog的位置
                window.setGravity(Gravity.CENTER);

                //设置window背景
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                window.setAttributes(windowParams);

                //设置window大小
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
    /**
     * Optional; a null observer still lets either button close the dialog.
     */
    public void setObserver(IObserver ob){
        observer = ob;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The observer is told first and the dialog closes after, whether or not an observer is
        // set.
        if (viewId == R.id.viewSure) {
            if (observer != null)
                observer.onPositive();
            dismiss();
        } else if (viewId == R.id.viewCancel) {
            if (observer != null)
                observer.onNegative();
            dismiss();
        }
    }

    public interface IObserver{
        void onPositive();
        void onNegative();
    }
}
