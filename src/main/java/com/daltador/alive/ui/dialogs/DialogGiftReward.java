/*
 * Shows a centered dialog that cannot be cancelled and turns reward data into a sentence with the
 * reward total colored yellow. The data arrives through bindData, not through arguments, so
 * bindData must be called before the dialog is shown. init builds the text from the gift number,
 * the gift name and the formatted total. The only registered click, on viewDo, closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;

public class DialogGiftReward extends BaseLifecycleDialog implements View.OnClickListener {
    public final static String TAG="dialog_gift_reward";
    private IObserver mObserver;
    /**
     * Held only in this field, so a dialog recreated from saved state has no data and init closes
     * it.
     */
    private LiveSendGiftModule.UserGiftRewardBean data;
    private TextView mTvText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_reward;
    }

    @Override
    protected void initControls(View view) {
        mTvText=view.findViewById(R.id.tvText);
        view.findViewById(R.id.viewDo).setOnClickListener(this);
    }

    @Override
    protected void init() {


        // data is null unless bindData ran first (not after the system recreates the dialog), and
        // then the dialog closes itself.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Arguments in order: gift number, gift name, then the total formatted by
        // StringUtils.formatNumberSplitDotUnLimit.
        String moneyTypeStr= String.format(ContextHelper.getString(R.string.reward_dialog_text), data.getGift_number(),data.getGift_name(), StringUtils.formatNumberSplitDotUnLimit(data.getReward_total()));
        SpannableStringBuilder moneyTypeBuilder=new SpannableStringBuilder(moneyTypeStr);
        // The text is set only when the formatted total appears in it; otherwise tvText keeps its
        // layout text. indexOf colors the first match, so if the same digits appear earlier, for
        // example a gift number of 5 and a total of 5, the earlier spot is the one colored.
        if(moneyTypeStr.contains(StringUtils.formatNumberSplitDotUnLimit(data.getReward_total()))){
            moneyTypeBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_yellow29)), moneyTypeStr.indexOf(StringUtils.formatNumberSplitDotUnLimit(data.getReward_total())),
                    moneyTypeStr.indexOf(StringUtils.formatNumberSplitDotUnLimit(data.getReward_total()))+StringUtils.formatNumberSplitDotUnLimit(data.getReward_total()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvText.setText(moneyTypeBuilder);
        }
    }

    /**
     * Must be called before the dialog is shown, since init reads data. The observer is stored
     * alongside the data.
     */
    public void bindData(LiveSendGiftModule.UserGiftRewardBean data, IObserver observer){
        mObserver=observer;
        this.data=data;
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public DialogGiftReward(){}

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Back presses and outside touches do not close this dialog; only the viewDo click
                // does.
                getDialog().setCancelable(false);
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

    public static DialogGiftReward newInstance() {
        Bundle args = new Bundle();
        DialogGiftReward fragment = new DialogGiftReward();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only viewDo has this listener, so any call here closes the dialog.
        this.dismiss();
    }

    public interface IObserver{
        void onClick();
    }
}
