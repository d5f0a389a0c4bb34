/*
 * Shows a centred dialog with the streamer's framed avatar, offering to follow or leave.
 * newInstance packs the user id, avatar and avatar-frame image strings into arguments, and init
 * reads them back and binds them to AvatarFrameView. Follow and leave are forwarded to an
 * IObserver, which the caller must set with setObserver before either button is tapped.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public class DialogLivePlayLeave extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_live_play_leave";
    private TextView mTvBtnFollow;
    private TextView mTvBtnLeave;
    private IObserver mObserver;

    private String mAvatar;
    private int mUid;

    private AvatarFrameView avatarFrameView;

    /**
     * Defaults cover the case where no arguments are attached.
     */
    public DialogLivePlayLeave() {
        mUid = 0;
        mAvatar = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_play_leave;
    }

    @Override
    protected void initControls(View view) {
        avatarFrameView = view.findViewById(R.id.avatarFrameView);
        mTvBtnFollow = view.findViewById(R.id.tvBtnFollow);
        mTvBtnLeave = view.findViewById(R.id.tvBtnLeave);

        mTvBtnFollow.setOnClickListener(this);
        mTvBtnLeave.setOnClickListener(this);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // Missing keys fall back to an empty string or 0.
            mAvatar = getArguments().getString("avatar","");
            mUid = getArguments().getInt("UserId", 0);

            String url = getArguments().getString("Data1","");
            String after = getArguments().getString("Data2","");

            // Binds the avatar and the frame's webp and image, which are empty strings when no
            // frame was supplied.
            avatarFrameView.bindData(mAvatar,url,after);

        }
    }

    /**
     * Data1 carries the frame's webp and Data2 its image. Both stay empty when the frame source or
     * its frame is null.
     */
    public static DialogLivePlayLeave newInstance(int uid, String avatar,IUserAvatarFrame iUserAvatarFrame) {
        Bundle args = new Bundle();
        DialogLivePlayLeave fragment = new DialogLivePlayLeave();

        args.putInt("UserId", uid);
        args.putString("avatar", avatar);

        String url = "";
        String after = "";
        if(iUserAvatarFrame!=null&&iUserAvatarFrame.getFrame()!=null){
            url = iUserAvatarFrame.getFrame().getWebp();
            after = iUserAvatarFrame.getFrame().getImage();
        }

        args.putString("Data1",url);
        args.putString("Data2",after);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBtnFollow) {
            // Each button notifies the observer first and then closes the dialog.
            mObserver.onFollow();
            dismiss();
        } else if (id == R.id.tvBtnLeave) {
            mObserver.onLeave();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            dialogWindow.setAttributes(attrs);
            // Width is 85% of the display width, so a 1080 px display gives 918 px; height wraps
            // the content.
            dialogWindow.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    /**
     * Implemented by the caller to act on the follow or leave choice.
     */
    public interface IObserver {
        void onFollow();
        void onLeave();
    }
}
