/*
 * Shows an incoming mic invitation from the sender in the presenter's ChatRoomData, with refuse
 * and accept buttons. init fills in the avatar and nickname and starts the presenter's observer.
 * bindTimer shows the remaining time on the refuse button and closes the dialog at zero. Accepting
 * first runs a chain of permission checks chosen by type, and accept is called only when each
 * check is granted.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MicInviteContract;

public class DialogMicInvite extends BaseLifecycleDialog implements View.OnClickListener, MicInviteContract.View{
    public static final String TAG = "dialog_mic_invite";
    private MicInviteContract.Presenter mPresenter;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvRefuse;
    private TextView mTvAccept;
    /**
     * Read from the "Type" argument with default 0. newInstance stores no "Type", so it stays 0
     * unless the arguments are set elsewhere. It selects the permission chain in onClick and is
     * passed to refuse and accept.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mic_invite_info;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 0);
        }
        mTvNickname = view.findViewById(R.id.tvNickname);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mTvRefuse = view.findViewById(R.id.tvRefuse);
        mTvAccept = view.findViewById(R.id.tvAccept);

        mTvRefuse.setOnClickListener(this);
        mTvAccept.setOnClickListener(this);
    }

    public static DialogMicInvite newInstance() {
        Bundle args = new Bundle();
        DialogMicInvite dialogFragment = new DialogMicInvite();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * 复写DialogFragment生命周期方法
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set on every start, so back presses do not close the invitation.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            //居中
            window.setGravity(Gravity.CENTER);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // 设置弹窗的宽和高
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void init() {
        // setPresenter must have run before init, since mPresenter is used without a null check.
        // When getData is null, nothing is filled in and startObserver is not called.
        if (mPresenter.getData() != null) {
            ChatRoomData data = mPresenter.getData();
            String avatarUrl = data.getSend().getAvatar();
            String nickName = data.getSend().getNickname();
            // Without braces, this check guards only the Glide load; the nickname and
            // startObserver still run when there is no context.
            if (getContext() != null)
            Glide.with(getContext())
                    .asBitmap()
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(mIvAvatar));

            mTvNickname.setText(nickName);
            mPresenter.startObserver();
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRefuse) {
                // Refusing is forwarded at once, with no permission check.
                mPresenter.refuse(type);
        } else if (id == R.id.tvAccept) {
                // Type 0 asks for RECORD_AUDIO, then STORAGE; any other type asks for CAMERA, then
                // RECORD_AUDIO, then STORAGE. Each check starts only from the previous grant, and
                // a denial at any step ends the chain with no accept and nothing shown. getContext
                // is cast to Activity, so the host context must be an Activity.
                if (type==0){
                    // 检查AUDIO权限
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.RECORD_AUDIO,
                            (permission, result, reRequestPermission) -> {
                                if (permission == EPermission.RECORD_AUDIO && result) {
                                    // 检查STORAGE权限
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.STORAGE,
                                            (permissionStorage, resultStorage, reRequestPermissionStorage) -> {
                                                if (permissionStorage == EPermission.STORAGE && resultStorage) {
                                                    mPresenter.accept(type);
                                                }
                                            });
                                }
                            });
                }else {
                    // 检查CAMERA权限
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.CAMERA,
                            (permission, result, reRequestPermission) -> {
                                if (permission == EPermission.CAMERA && result) {
                                    // 检查AUDIO权限
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.RECORD_AUDIO,
                                            (permissionAudio, resultAudio, reRequestPermissionAudio) -> {
                                                if (permissionAudio == EPermission.RECORD_AUDIO && resultAudio) {
                                                    // 检查STORAGE权限
                                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.STORAGE,
                                                            (permissionStorage, resultStorage, reRequestPermissionStorage) -> {
                                                                if (permissionStorage == EPermission.STORAGE && resultStorage) {
                                                                    mPresenter.accept(type);
                                                                }
                                                            });
                                                }
                                            });
                                }
                            });
                }
        }
    }

    @Override
    public void setPresenter(MicInviteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindTimer(long time) {
        // At zero the expiry toast shows and the dialog closes with dismissAllowingStateLoss,
        // which also works after the host has saved its state. Any other value is formatted into
        // decline_format on the refuse button; for example, 15 puts 15 into that format.
        if (time==0){
            ContextHelper.showToast(R.string.invite_expired, Toast.LENGTH_LONG);
            dismissAllowingStateLoss();
        }else {
            mTvRefuse.setText(String.format(ContextHelper.getString(R.string.decline_format),time));
        }
    }

    @Override
    public void dealSuccess() {
        // Closes without the state-saved check, as bindTimer does.
        dismissAllowingStateLoss();
    }
}
