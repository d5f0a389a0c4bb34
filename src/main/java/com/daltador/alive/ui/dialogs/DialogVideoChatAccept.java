/*
 * Top banner inviting the user to join a live video chat. It shows the inviter's name and avatar
 * with Join and Close buttons and dismisses itself after 15 seconds. newInstance packs the inviter
 * data into arguments, and initControls copies them into fields that Join reads later. Join
 * requests the camera, audio recording and storage permissions in turn, each only after the
 * previous one is granted. If the user is already in a room, a room window or a live, Join refuses
 * with a toast; otherwise it closes the banner and opens ActivityLivePlay. The timer subscription
 * is disposed either when it fires or in onDestroy.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogVideoChatAccept extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_video_chat_accept";
    /**
     * Filled from the arguments in initControls. They stay null, or 0 for liveUid, if the fragment
     * has no arguments.
     */
    private String avatar;
    private String rtmp, nickname;
    private int liveUid;

    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_accept;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            // These keys must match the ones written in newInstance. A missing int key reads as 0.
            avatar = getArguments().getString("avatar");
            rtmp = getArguments().getString("LiveUrl");
            nickname = getArguments().getString("UserName");
            liveUid = getArguments().getInt("LiveUid");
        }

        TextView tvText = view.findViewById(R.id.tvText);
        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        // The invitation text is set only for a non-empty name, with the formatted sentence and
        // the name passed to the ellipsizing helper along with a 120 dp limit converted to pixels.
        // An empty name leaves the layout's own text.
        if (!TextUtils.isEmpty(nickname)) {
            tvText.setText(TextEllipsizeHelper.ellipsizeText(
                    tvText,
                    String.format(ContextHelper.getString(R.string.invite_you_to_chat_format), nickname),
                    nickname,
                    (int) My.Device.dpToPx(120)));
        }
        if (!TextUtils.isEmpty(avatar)) {
            // Loaded with this fragment as the Glide lifecycle owner. The same placeholder shows
            // while loading and if loading fails, and an empty avatar skips the load entirely.
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivAvatar);
        }
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvJoin).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The 15-second timer runs off the main thread, but its result is observed on the main
        // thread because dismissing must happen there. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the state has been saved.
        mDisposable = Flowable.timer(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    dismissAllowingStateLoss();
                    // The subscription is disposed once it fires, so onDestroy later finds null
                    // and skips it. Errors only go to the log.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                }, LogWriter::e);
    }

    /**
     * The parameter order is avatar, nickname, rtmp, liveUid, and the values are stored under the
     * keys that initControls reads.
     */
    public static DialogVideoChatAccept newInstance(String avatar, String nickname, String rtmp, int liveUid) {
        Bundle args = new Bundle();
        DialogVideoChatAccept fragment = new DialogVideoChatAccept();
        args.putString("UserName", nickname);
        args.putString("avatar", avatar);
        args.putString("LiveUrl", rtmp);
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Pinned to the top and centered horizontally, pushed 62 dp down from the top edge.
            // dimAmount 0 leaves the screen behind undimmed.
            window.setGravity(Gravity.TOP);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.TOP | Gravity.CENTER;
            windowParams.y = (int) My.Device.dpToPx(62);
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvJoin) {
            // Each permission check starts only inside the previous check's granted branch. Denial
            // at any step ends the chain with no message and leaves the banner open.
            ContextHelper.getApplication().getPermissionExecutor()
                    .checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, showRationale) -> {
                        if (permission == EPermission.CAMERA && granted) {
                            ContextHelper.getApplication().getPermissionExecutor()
                                    .checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, showRationale1) -> {
                                        if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                                            ContextHelper.getApplication().getPermissionExecutor()
                                                    .checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, showRationale2) -> {
                                                        if (permission2 == EPermission.STORAGE && granted2) {
                                                            // Opening the live player is refused while the user
                                                            // is already in a room, a room window or a live.
                                                            if (HPChatContextHelper.getInstance().isRoom() || HPChatContextHelper.getInstance().isRoomWindow()
                                                                    || HPChatContextHelper.getInstance().isLive()) {
                                                                ContextHelper.showToast(R.string.cannot_opened_room, Toast.LENGTH_SHORT);
                                                            } else {
                                                                // getContext returns null once the fragment is
                                                                // detached; in that case nothing is dismissed or
                                                                // started.
                                                                if (getContext() != null) {
                                                                    dismiss();
                                                                    getContext().startActivity(
                                                                            ActivityLivePlay.createIntent(getContext(), rtmp, liveUid, avatar, false, false, false, false, false, true)
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
