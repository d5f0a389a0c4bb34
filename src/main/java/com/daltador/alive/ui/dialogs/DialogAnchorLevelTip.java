/*
 * Level-change notice for a streamer. newInstance stores the message, new level, old level and
 * audit flag in fields. init shows the message, switches the title to the congratulation text when
 * isAudit is set, and renders the lowercased new level. The sure button dismisses the dialog.
 * onStart centers a full-width window of content height with a transparent background, so only the
 * layout's own background shows.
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
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

/**
 * 主播等级提示窗
 */
public class DialogAnchorLevelTip extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_anchor_level_tip";

    private TextView mTvMsg;
    private TextView mTvTitle;
    private TextView mTvSure;
    private LiveItemStreamerLevelViewNoBg ivAnchorLevel;
    /**
     * Like newLevel, msg and isAudit are set only by newInstance, so a recreated dialog shows an
     * empty message and the layout's default title.
     */
    private String msg;
    private String newLevel;
    private String oldLevel;
    private boolean isAudit;
    private IObserver observer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_level_tip;
    }

    @Override
    protected void initControls(View view) {
        mTvMsg = view.findViewById(R.id.tvMsg);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvSure = view.findViewById(R.id.viewSure);
        ivAnchorLevel = view.findViewById(R.id.ivAnchorLevel);
        ivAnchorLevel.setTextSize(40);
    }

    @Override
    protected void init() {
        mTvMsg.setText(msg);
        if (isAudit) {
            // When isAudit is false, the title keeps the text from the layout.
            mTvTitle.setText(ContextHelper.getString(R.string.live_level_congratulation));
        }
        // newLevel is null when the system re-creates the dialog, since it lives only in a field.
        if (newLevel != null) {
            // Lowercased before display; for example, "S2" becomes "s2".
            String level = newLevel.toLowerCase();
            ivAnchorLevel.setLevel(level);
        }
        mTvSure.setOnClickListener(this);
    }

    public static DialogAnchorLevelTip newInstance(String newLevel, String alertMessage, String oldLevel,boolean isAudit) {
        DialogAnchorLevelTip dialog = new DialogAnchorLevelTip();
        dialog.msg = alertMessage;
        dialog.newLevel = newLevel;
        dialog.oldLevel = oldLevel;
        dialog.isAudit = isAudit;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if(window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                // Full width, with the height wrapping the content.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure) {
            dismiss();
        }
    }


    public interface IObserver {
        void onPositive();
    }
}
