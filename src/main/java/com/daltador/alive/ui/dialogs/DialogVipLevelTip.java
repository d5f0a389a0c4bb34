/*
 * Tells the user their VIP level through a formatted message and offers two choices: close, or
 * dismiss and open the VIP centre.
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
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivityVipCenter;

public class DialogVipLevelTip extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_vip_level_tip";
    private TextView tvMsg;
    private TextView mTvSure;
    private TextView tvCheckVip;


    /**
     * Assigned directly by newInstance, not through the arguments Bundle; init formats it into the
     * message, so newInstance(3) puts 3 into vip_vip_level_tip.
     */
    private int vipLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_level_tip;
    }

    @Override
    protected void initControls(View v) {
        mTvSure = v.findViewById(R.id.viewSure);
        tvCheckVip = v.findViewById(R.id.tvCheckVip);
        tvMsg = v.findViewById(R.id.tvMsg);
    }

    @Override
    protected void init() {
        // Listeners are attached here, so init depends on initControls having already looked up
        // these views.
        mTvSure.setOnClickListener(this);
        tvCheckVip.setOnClickListener(this);
        tvMsg.setText(String.format(ContextHelper.getString(R.string.vip_vip_level_tip),vipLevel));
    }

    public static DialogVipLevelTip newInstance(int vipLevel) {
        DialogVipLevelTip dialog = new DialogVipLevelTip();
        dialog.vipLevel = vipLevel;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is only configured once the dialog and its window exist: centred, full width,
        // content height, transparent background.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            dismiss();
        } else if (id == R.id.tvCheckVip) {
            dismiss();
            // ActivityVipCenter::createIntent is handed over as the intent factory rather than a
            // ready-built intent.
            startActivityWithTransition(ActivityVipCenter::createIntent);
        }
    }
}
