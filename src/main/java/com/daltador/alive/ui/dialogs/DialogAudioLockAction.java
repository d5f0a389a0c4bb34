/*
 * A bottom-sheet menu for one audio room seat, offering lock or unlock, invite and cancel.
 * newInstance stores the seat position, the room id and whether the seat is locked. init shows
 * either the lock or the unlock option, never both. Lock and unlock send the seat position and
 * room id to AudioRoomViewModel and close the dialog when the request finishes. Invite only posts
 * a UI event, and cancel just closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.mvvm.AudioRoomViewModel;

import org.greenrobot.eventbus.EventBus;

public class DialogAudioLockAction extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_audio_lock_action";
    private View mTvLock;
    private View mTvUnlock;
    private View mTvInvite;
    private View mTvCancel;
    private int uid;
    private int liveUid;
    private int position;
    /**
     * True means the seat is already locked, so only unlock is offered.
     */
    private boolean lock;
    private AudioRoomViewModel mAudioRoomViewModel;
    

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_lock_action;
    }

    @Override
    protected void initControls(View view) {
        mTvLock = view.findViewById(R.id.tvLock);
        mTvUnlock = view.findViewById(R.id.tvUnLock);
        mTvInvite = view.findViewById(R.id.tvInvite);
        mTvCancel = view.findViewById(R.id.tvCancel);

        mTvLock.setOnClickListener(this);
        mTvUnlock.setOnClickListener(this);
        mTvInvite.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected void init() {

        if (getArguments() != null) {
            uid = getArguments().getInt("UserId", 0);
            liveUid = getArguments().getInt("LiveUid", 0);
            position = getArguments().getInt("Position", 0);
            // The locked state travels under the "Type" key; when arguments are missing it is
            // false, so the lock option shows.
            lock = getArguments().getBoolean("Type", false);
        }
        mAudioRoomViewModel = new AudioRoomViewModel();
        if (lock) {
            mTvLock.setVisibility(View.GONE);
            mTvUnlock.setVisibility(View.VISIBLE);
        } else {
            mTvLock.setVisibility(View.VISIBLE);
            mTvUnlock.setVisibility(View.GONE);
        }
    }

    public static DialogAudioLockAction newInstance(int uid, int liveUid, int position, boolean lock) {
        Bundle bundle = new Bundle();
        DialogAudioLockAction dialog = new DialogAudioLockAction();
        bundle.putInt("UserId", uid);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("Position", position);
        bundle.putBoolean("Type", lock);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.dimAmount = 0f;
                window.setAttributes(wlp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }



    @Override
    public void onClick(View v) {
        // The debounce key is R.id.viewContribution, the same key DialogAudioAction uses; a true
        // result drops the click.
        if (CheckDoubleClickUtil.getInstance().checkCd(R.id.viewContribution, 1000)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tvLock) {
            // Both callbacks dismiss, so the dialog closes whether or not the request succeeds.
            mAudioRoomViewModel.lockSeat(position,liveUid, new RequestCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    dismiss();
                }

                @Override
                public void onFailed(int code) {
                    dismiss();
                }
            });

        } else if (i == R.id.tvUnLock) {
            mAudioRoomViewModel.unlockSeat(position,liveUid, new RequestCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    dismiss();
                }

                @Override
                public void onFailed(int code) {
                    dismiss();
                }
            });
        } else if (i == R.id.tvInvite) {
            // The invite event is posted without dismissing, so the dialog stays open.
            EventBus.getDefault().post(new LiveUiActionEvent(17));
        } else if (i == R.id.tvCancel) {
            dismiss();
        }
    }

}
