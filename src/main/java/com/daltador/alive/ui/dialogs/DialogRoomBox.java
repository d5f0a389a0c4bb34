/*
 * Shows what a room box gave out: a count, an optional gift name, and either a backpack item image
 * (type 7) or a coin icon. newInstance supplies the values and init lays them out and picks the
 * button label. onClick tracks a click through AdjustUtils, may set the PowerConfig knapsack flag
 * and notify the IObserver, then closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;

public class DialogRoomBox extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_room_rox";
    private ImageView ivIcon;
    private ImageView ivClose;
    private TextView tvNum;
    private TextView tvDes;
    private TextView mTvSure;

    private IObserver observer;
    /**
     * 7 selects the backpack-item path, and every other value takes the coin path.
     */
    private int propType = 0;
    private int propCount = 0;
    private String propName;
    private String propImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_box;
    }

    @Override
    protected void initControls(View view) {
        ivIcon = view.findViewById(R.id.ivIcon);
        tvNum = view.findViewById(R.id.tvNum);
        mTvSure = view.findViewById(R.id.viewSure);
        tvDes = view.findViewById(R.id.tvDes);
        ivClose = view.findViewById(R.id.ivClose);

    }

    @Override
    protected void init() {
        if (!TextUtils.isEmpty(propName)) {
            tvDes.setVisibility(View.VISIBLE);
            // Example: with propName "Rose" the line reads the convert_gift string, a colon, then
            // Rose. An empty or null name hides the line.
            tvDes.setText(ContextHelper.getString(R.string.convert_gift) + ":" + propName);
        } else {
            tvDes.setVisibility(View.GONE);
        }
        // A count of 3 shows "x3", and zero shows "x0" since the count is not checked.
        tvNum.setText("x" + propCount);
        if (propType == 7) {//背包道具
            // While the knapsack flag is still false the button offers to give the item. Once the
            // flag is set, later type-7 boxes show the plain confirm text.
            if (!PowerConfig.getInstance().isKnapsack()) {
                mTvSure.setText(ContextHelper.getString(R.string.room_box_give));
            } else {
                mTvSure.setText(ContextHelper.getString(R.string.confirm_2));
            }
            Glide.with(ivIcon).load(propImgUrl).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivIcon);

        } else {//金币
            mTvSure.setText(ContextHelper.getString(R.string.confirm_2));
            ivIcon.setImageResource(R.drawable.ic_hellopal_coin_big);
        }
        mTvSure.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    public static DialogRoomBox newInstance(int propType, int propCount, String propName, String propImgUrl) {
        DialogRoomBox dialogFragment = new DialogRoomBox();
        dialogFragment.propType = propType;
        dialogFragment.propCount = propCount;
        dialogFragment.propName = propName;
        dialogFragment.propImgUrl = propImgUrl;
        return dialogFragment;
    }


    @Override
    public void onStart() { // 设置宽度为屏宽, 设置背景透明
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.viewSure) {
            // For a type-7 box with the flag unset, the flag is set, click_send is tracked and
            // onKnapsack is called, but only when an observer exists. With no observer nothing is
            // tracked and the flag stays false, so the next box offers giving again. All other
            // cases track click_ok.
            if (propType == 7 && !PowerConfig.getInstance().isKnapsack()) {
                if (observer != null) {
                    PowerConfig.getInstance().putIsKnapsack(true);
                    AdjustUtils.trackEvent(AdjustUtils.click_send);
                    observer.onKnapsack();
                }
            } else {
                AdjustUtils.trackEvent(AdjustUtils.click_ok);
            }

            // The dialog closes on the button whichever branch ran.
            dismiss();
        } else if (i == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * Notified only when a backpack-item box is confirmed while the knapsack flag is still false.
     */
    public interface IObserver {
        void onKnapsack();
    }
}
