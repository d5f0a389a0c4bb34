/*
 * A bottom-sheet dialog of actions on one occupant of an audio room seat. newInstance stores uid,
 * liveUid and seat position as arguments, and init reads them back. init then asks
 * AudioRoomViewModel for the user's info, which bindUserInfo turns into avatar, nickname and
 * follow state. init also sets the mute, stop and follow controls by comparing the current IM user
 * id with uid and liveUid. init uses views found in initControls, so the base class must run
 * initControls first. Clicks do one of these: toggle the caller's own mic and post an EventBus
 * event, open a contribution rank dialog, kick the occupant, follow them, or post a user-info
 * event and dismiss.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.event.LiveMuteEvent;
import com.daltador.alive.entities.event.MicRemoteMuteEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.AudioRoomViewModel;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import org.greenrobot.eventbus.EventBus;

public class DialogAudioAction extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_audio_action";
    private View mViewMute;
    private View mViewContribution;
    private ImageView mIvMute;
    private ImageView mIvStop;
    private ImageView mIvFollow;
    private AvatarFrameView mAvatarFrameView;
    private TextView mTvNickName;
    private AudioRoomViewModel vm;
    /**
     * Set only by bindUserInfo and false until user info arrives, so an avatar click before
     * loading finishes passes false to showUserInfo.
     */
    private boolean isMyserious;
    private int liveUid;
    private int uid;
    /**
     * Seat index, passed on to kickMic.
     */
    private int position;
    

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_action;
    }

    @Override
    protected void initControls(View view) {
        mViewMute = view.findViewById(R.id.viewMute);
        mViewContribution = view.findViewById(R.id.viewContribution);
        mIvMute = view.findViewById(R.id.ivMute);
        mIvStop = view.findViewById(R.id.ivStop);
        mAvatarFrameView = view.findViewById(R.id.avatarFrameView);
        mTvNickName = view.findViewById(R.id.tvNickName);
        mIvFollow = view.findViewById(R.id.ivFollow);
       

        mViewMute.setOnClickListener(this);
        mViewContribution.setOnClickListener(this);
        mIvStop.setOnClickListener(this);
        mIvFollow.setOnClickListener(this);
        mAvatarFrameView.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments, uid, liveUid and position stay 0, and every later comparison and
        // request uses 0.
        if (getArguments() != null) {
            uid = getArguments().getInt("UserId", 0);
            liveUid = getArguments().getInt("LiveUid", 0);
            position = getArguments().getInt("Position", 0);

        }

        vm = new AudioRoomViewModel();
        // onFailed is empty, so on a failed load the avatar, nickname and follow button keep
        // whatever the layout gave them.
        vm.initUserInfo(uid, liveUid, new RequestCallback<UserInfoModule>() {
            @Override
            public void onSuccess(UserInfoModule o) {
                bindUserInfo(o);
            }

            @Override
            public void onFailed(int code) {

            }
        });
        // Own seat: follow is hidden and mute is shown, and stop appears only when the viewer is
        // not the host. Someone else's seat: mute is hidden and stop appears only for the host.
        // Example: current user "1", liveUid 1, uid 5 gives no mute button and a visible stop
        // button.
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(uid))) {
            mIvFollow.setVisibility(View.GONE);
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))) {
                mIvStop.setVisibility(View.GONE);
            } else {
                mIvStop.setVisibility(View.VISIBLE);
            }

            mViewMute.setVisibility(View.VISIBLE);
            setMuteRes();
        } else {
            mViewMute.setVisibility(View.GONE);
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))) {
                mIvStop.setVisibility(View.VISIBLE);
            } else {
                mIvStop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bundle keys here must match the ones init reads, or init silently falls back to 0.
     */
    public static DialogAudioAction newInstance(int uid, int liveUid, int position) {
        Bundle bundle = new Bundle();
        DialogAudioAction dialog = new DialogAudioAction();
        bundle.putInt("UserId", uid);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("Position", position);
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
                // A dim of 0 leaves the room behind the sheet undimmed; the transparent background
                // lets the layout draw its own shape.
                wlp.dimAmount = 0f;
                window.setAttributes(wlp);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One shared cooldown key debounces every click in this dialog
        if (CheckDoubleClickUtil.getInstance().checkCd(R.id.viewContribution, 1000)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.viewMute) {
            // Each helper is negated from its own current value, and the icon is then redrawn only
            // from HPChatContextHelper's flag.
            HPMicStatusHelper.getInstance().setStatus(String.valueOf(uid), !HPMicStatusHelper.getInstance().getStatus(String.valueOf(uid)));
            HPChatContextHelper.getInstance().setMute(!HPChatContextHelper.getInstance().isMute());
            setMuteRes();
            // When the viewer is the host, LiveMuteEvent is posted; otherwise MicRemoteMuteEvent
            // carries the current IM user id. The mute view shows only on the viewer's own seat,
            // so that id is uid's string form.
            if (uid == liveUid) {
                EventBus.getDefault().post(new LiveMuteEvent());
            } else {
                EventBus.getDefault().post(new MicRemoteMuteEvent(IMHelp.getInstance().getUserId()));
            }

        } else if (i == R.id.viewContribution) {
            DialogPersonalContributeRank dialogPersonalContributeRank = DialogPersonalContributeRank.newInstance(uid,liveUid);
            // Added through the child fragment manager, so the rank dialog belongs to this dialog
            // and is removed with it.
            FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), dialogPersonalContributeRank, "dialog_personal_contribute_rank");
        } else if (i == R.id.ivStop) {
            // Only success dismisses this dialog; a failed kick leaves it open with no message.
            vm.kickMic(uid, liveUid, position, new RequestCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    onKickSuccess();
                }

                @Override
                public void onFailed(int code) {

                }
            });

        } else if (i == R.id.ivFollow) {
            // On success onFollowSuccess hides the follow button; a failure changes nothing.
            vm.setFollow(uid, liveUid, new RequestCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    onFollowSuccess();
                }

                @Override
                public void onFailed(int code) {

                }
            });
        } else if (i == R.id.avatarFrameView) {
            showUserInfo(uid, isMyserious);
        }
    }

    /**
     * Picks the unmute icon when HPChatContextHelper reports not muted, and the mute icon
     * otherwise.
     */
    public void setMuteRes() {
        mIvMute.setImageResource(!HPChatContextHelper.getInstance().isMute() ?
                R.drawable.ic_live_self_unmute_new : R.drawable.ic_live_self_mute_new);
    }

    public void onKickSuccess() {
        dismiss();
    }

    public void onFollowSuccess() {
        mIvFollow.setVisibility(View.GONE);
    }

    public void bindUserInfo(UserInfoModule bean) {
        // Reset before the check so that a null setting counts as not mysterious.
        isMyserious = false;
        if (bean.getInfo().getSetting() != null) {
            isMyserious = bean.getInfo().getSetting().isIs_mysterious();
        }
        mAvatarFrameView.bindData(bean.getInfo().getAvatar(), bean.getInfo().getUser_frame(), isMyserious);
        // A mysterious user gets a placeholder name instead of the nickname, with a separate
        // string when the profile is the viewer's own.
        if (isMyserious) {
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(bean.getInfo().getUid()))) {
                mTvNickName.setText(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                mTvNickName.setText(ContextHelper.getString(R.string.mysterious));
            }
        } else {
            mTvNickName.setText(bean.getInfo().getNickname());
        }
        // Follow is hidden for the viewer's own profile or one already followed, and shown
        // otherwise.
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(bean.getInfo().getUid()))) {
            mIvFollow.setVisibility(View.GONE);
        } else {
            mIvFollow.setVisibility(bean.isIs_follow() ? View.GONE : View.VISIBLE);
        }
    }

    public void showUserInfo(int uid, boolean isMysterious) {
        // The mysterious flag goes through only when the profile is someone else's, so viewers
        // always see their own profile unmasked; the dialog closes after posting.
        EventBus.getDefault().post(new ShowLiveUserInfoEvent(uid, isMysterious && !IMHelp.getInstance().getUserId().equals(String.valueOf(uid))));
        dismiss();
    }
}
