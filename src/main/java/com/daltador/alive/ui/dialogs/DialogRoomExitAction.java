/*
 * Centered two-choice dialog for leaving a room. "Exit" calls the optional observer and then
 * dismisses. "Keep" posts RoomExitEvent(true) on the default EventBus, but on Android 6 and later
 * only when overlay permission is already granted; without that permission it opens the system
 * overlay settings instead. Both choices end by dismissing the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.RoomExitEvent;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 退出房间选择，是退出或者保持小窗口播放
 */
public class DialogRoomExitAction extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_room_exit_action";
    private ImageWithTextView mImgTxtExit, mImgTxtKeep;
    /**
     * Optional; when it is null, tapping exit only dismisses the dialog.
     */
    private IObserver mObserver;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_exit_action;
    }

    @Override
    protected void initControls(View contentView) {
        mImgTxtExit = contentView.findViewById(R.id.imgTxtExit);
        mImgTxtKeep = contentView.findViewById(R.id.imgTxtKeep);
        mImgTxtKeep.setOnClickListener(this);
        mImgTxtExit.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // The window is centered, full width and wraps its content height over a transparent
        // background.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public static DialogRoomExitAction newInstance() {
        Bundle args = new Bundle();
        DialogRoomExitAction fragment = new DialogRoomExitAction();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgTxtExit) {
            if (mObserver != null) {
                mObserver.exit();
            }
            dismiss();
        } else if (v.getId() == R.id.imgTxtKeep) {
            // On Android 6 (API 23) and later, when there is no context, tapping keep only
            // dismisses the dialog and posts no event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getContext() != null) {
                // Without overlay permission no event is posted, so keeping the room only takes
                // effect after the user grants the permission and taps again.
                if (!Settings.canDrawOverlays(getContext())) {//悬浮窗口权限
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    getContext().startActivity(intent);
                } else {
                    //发送事件，开启小窗口
                    EventBus.getDefault().post(new RoomExitEvent(true));
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //发送事件，开启小窗口
                EventBus.getDefault().post(new RoomExitEvent(true));
            }
            dismiss();
        }
    }

    /**
     * Callback for the exit choice; it is invoked before the dialog dismisses itself.
     */
    public interface IObserver {
        void exit();
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }
}
