/*
 * Shows a bottom-sheet prompt with a user's framed avatar and nickname and a follow button. The
 * sheet cannot be cancelled for its first 500 ms and closes itself after 6 s. `init` uses the
 * views that `initControls` looks up, so it must run after that lookup. Both timers are posted on
 * the avatar view. Tapping follow or cancelling removes the pending auto-close before the sheet
 * goes away. Analytics events are sent when the sheet starts, when the guide is shown, and when
 * follow is tapped.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public class DialogLiveGuideFollow extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_live_guide_follow";

    private View mViewRoot;
    private AvatarFrameView mAvatarFrameView;
    private TextView mNicknameView;

    /**
     * Kept in a field so the same instance can be removed from the avatar view's queue once the
     * sheet closes some other way.
     */
    private Runnable mDismissRunnable;
    private IObserver mObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_guide_follow;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            String userName = getArguments().getString("UserName", "");
            String avatar = getArguments().getString("avatar", "");
            String data1 = getArguments().getString("Data1", "");
            String data2 = getArguments().getString("Data2", "");
            // `Data1` and `Data2` hold the frame's webp and image values from `newInstance`; both
            // are empty when no frame was given.
            mAvatarFrameView.bindData(avatar, data1, data2);
            mNicknameView.setText(userName);
        }
        // Back presses and outside touches cannot close the sheet until the posted task below
        // re-enables cancelling 500 ms later.
        setCancelable(false);
        DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.attentionGuidanceEventId, "", "");
        mAvatarFrameView.postDelayed(() -> setCancelable(true), 500);
        mDismissRunnable = this::autoClose;
        // After 6000 ms the sheet closes on its own through `autoClose`, unless follow or cancel
        // removed this callback first.
        mAvatarFrameView.postDelayed(mDismissRunnable, 6000);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_dialog_show);
        // Overrides whatever duration the animation resource defines, so the entrance always takes
        // 800 ms.
        animation.setDuration(800);
        mViewRoot.startAnimation(animation);
    }

    /**
     * Uses state-loss-tolerant dismissal and swallows any exception, so a timer firing late cannot
     * crash the screen.
     */
    private void autoClose() {
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initControls(View view) {
        mViewRoot = view.findViewById(R.id.viewRoot);
        mAvatarFrameView = view.findViewById(R.id.avatarFrameView);
        mNicknameView = view.findViewById(R.id.tvNickname);
        view.findViewById(R.id.ivFollow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFollow) {
            // Requires `setObserver` to have been called before the user can tap follow.
            mObserver.onFollow();
            AdjustUtils.trackEvent(AdjustUtils.click_follow);
            // Cancels the pending auto-close so it does not fire again after this manual
            // dismissal.
            mAvatarFrameView.removeCallbacks(mDismissRunnable);
            dismiss();
        }
    }

    /**
     * When `frameBean` or its frame is null, both frame strings are stored as empty, and the
     * avatar is bound without frame data.
     */
    public static DialogLiveGuideFollow newInstance(String nickName, String avatar, IUserAvatarFrame frameBean) {
        Bundle args = new Bundle();
        DialogLiveGuideFollow fragment = new DialogLiveGuideFollow();
        args.putString("UserName", nickName);
        args.putString("avatar", avatar);
        String newAvatarWebp = "";
        String newAvatarImage = "";
        if (frameBean != null && frameBean.getFrame() != null) {
            newAvatarWebp = frameBean.getFrame().getWebp();
            newAvatarImage = frameBean.getFrame().getImage();
        }
        args.putString("Data1", newAvatarWebp);
        args.putString("Data2", newAvatarImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);//设置从底部滑入
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //去灰色背景
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Unlike the gift dialog, this sheet lightly dims the screen behind it at 0.10.
            windowParams.dimAmount = 0.10f;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sent on every `onStart` that finds a window, so it is reported again if the dialog
            // is started again.
            AdjustUtils.trackEvent(AdjustUtils.follow_guide);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel, which is possible only after the first 500 ms, also drops the pending
        // auto-close.
        if (mAvatarFrameView != null) {
            mAvatarFrameView.removeCallbacks(mDismissRunnable);
        }
        super.onCancel(dialog);
    }

    public interface IObserver {
        void onFollow();
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

}
