/*
 * Confirms sending a lucky bag. newInstance stores a coin amount, a count and a type code in the
 * arguments, and initControls reads them back to fill a formatted message and a type label. Taps
 * on Yes and Cancel are passed to a listener the caller sets, along with this dialog. The dialog
 * never dismisses itself, so the listener decides whether to close it. onStart centres the window
 * at a fixed size, dims what lies behind it and makes it cancelable.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogLuckyBagTipsBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

public class DialogLuckyBagTips extends BaseBindLifecycleDialog<DialogLuckyBagTipsBinding> implements View.OnClickListener  {
    public static final String TAG = "DialogLuckyBagTips";
    /**
     * Copies of the argument values, filled in initControls. Each falls back to 0 when its key is
     * missing.
     */
    private long currentCoin;
    private long currentCount;
    /**
     * A value of 1 selects the room-users label and 2 selects the world-users label. Any other
     * value leaves tvType as the layout defines it.
     */
    private int type;
    /**
     * Stays null until setActionCallbackListener is called, and taps are ignored while it is null.
     */
    private DialogLuckyBagTips.ActionCallbackListener actionCallbackListener;

    public interface ActionCallbackListener {
        void onCancel(DialogFragment dialog);

        void onOK(DialogFragment dialog);
    }

    /**
     * The keys "COIN", "COUNT" and "TYPE" must match the ones initControls reads back.
     */
    public static DialogLuckyBagTips newInstance(long currentCoin, long currentCount, int type) {
        Bundle args = new Bundle();
        args.putLong("COIN", currentCoin);
        args.putLong("COUNT", currentCount);
        args.putInt("TYPE", type);
        DialogLuckyBagTips fragment = new DialogLuckyBagTips();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls() {
        if (getArguments() != null) {
            currentCoin = getArguments().getLong("COIN", 0);
            currentCount = getArguments().getLong("COUNT", 0);
            type = getArguments().getInt("TYPE", 0);
            // The format string gets the coin amount first and the count second. For example,
            // newInstance(100, 5, 1) fills the send_lucky_bag placeholders with 100, then 5.
            bindingView.tvCoinCount.setText(String.format(ContextHelper.getString(R.string.send_lucky_bag),currentCoin,currentCount));
            if (type == 1) {
                bindingView.tvType.setText(ContextHelper.getString(R.string.lucky_bag_sent_room_users));
            } else if (type == 2) {
                bindingView.tvType.setText(ContextHelper.getString(R.string.lucky_bag_sent_world_users));
            }
        }

        bindingView.tvYes.setOnClickListener(this);
        bindingView.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither branch closes the dialog. The listener gets this instance so it can call dismiss
        // itself.
        if (id == R.id.tv_yes) {
            if (actionCallbackListener != null) {
                actionCallbackListener.onOK(DialogLuckyBagTips.this);
            }
        } else if (id == R.id.tv_cancel) {
            if (actionCallbackListener != null) {
                actionCallbackListener.onCancel(DialogLuckyBagTips.this);
            }
        }
    }

    public void setActionCallbackListener(DialogLuckyBagTips.ActionCallbackListener actionCallbackListener) {
        this.actionCallbackListener = actionCallbackListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() or its window can be null, so all window setup is skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Dims the content behind the dialog by a factor of 0.8.
            windowParams.dimAmount = 0.8F;
            window.setAttributes(windowParams);
            // The size is fixed at 299 by 223 dp, converted to pixels for the current device.
            window.setLayout(My.Device.dp2px(299), My.Device.dp2px(223));
        }
    }
}
