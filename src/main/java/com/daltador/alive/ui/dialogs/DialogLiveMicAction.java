/*
 * Bottom-sheet actions for one mic seat in a live room: the seat owner's avatar and nickname, plus
 * follow, mute, camera, beauty, contribution rank and kick buttons. The arguments carry the seat
 * uid, the host uid and the seat's closed-audio and closed-video flags. From them init builds a
 * LiveMicActionPresenter and asks it for user info, which comes back through bindUserInfo. Which
 * controls show depends on whether the signed-in user owns the seat, is the host, or is neither.
 * Taps go to the presenter or to shared mic and chat helpers, and the presenter's callbacks redraw
 * the mute and camera icons through setMuteRes and setVideoRes.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyPresenter;
import com.daltador.alive.beauty.view.DialogTEBeauty;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.event.LiveMuteEvent;
import com.daltador.alive.entities.event.MicRemoteMuteEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LiveMicActionContract;
import com.daltador.alive.mvp.presenter.LiveMicActionPresenter;
import com.daltador.alive.ui.view.live.AvatarFrameView;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog fragment that is its own click listener and the view side of the mic-action contract.
 */
public class DialogLiveMicAction extends BaseLifecycleDialog implements View.OnClickListener, LiveMicActionContract.View {

    public static final String TAG = "dialog_live_mic_action";
    private View mViewMute;
    private View mViewCamera;
    private View mViewBeauty;
    private View mViewContribution;
    private View mLlAction;
    private ImageView mIvMute;
    private ImageView mIvStop;
    private ImageView mIvVideo;
    private ImageView mIvFollow;
    private AvatarFrameView mAvatarFrameView;
    private TextView mTvNickName;
    private LiveMicActionContract.Presenter mPresenter;
    /**
     * Seat owner whose actions are shown; compared as a string with the signed-in IM user id.
     */
    private int uid;
    /**
     * Seat's video-closed flag; it is only read when the host looks at another user's seat, and
     * onCloseVideoChange updates it.
     */
    private boolean isCloseVideo;
    /**
     * Seat's audio-closed flag; it is only read when the host looks at another user's seat, and
     * onMuteChange updates it.
     */
    private boolean isCloseAudio;
    /**
     * Room host uid; when it equals uid, the seat is the host's own.
     */
    private int liveUid;
    /**
     * False until bindUserInfo reads the user's settings, and also false when those settings are
     * null.
     */
    private boolean isMyserious;

    /**
     * Stores the four values in the fragment arguments so they survive fragment re-creation; init
     * reads them back with 0 and false as defaults.
     */
    public static DialogLiveMicAction newInstance(int uid, int liveUid, boolean isCloseAudio, boolean isCloseVideo) {
        Bundle args = new Bundle();
        DialogLiveMicAction fragment = new DialogLiveMicAction();
        args.putInt("UserId", uid);
        args.putInt("LiveUid", liveUid);
        args.putBoolean("CloseAudio", isCloseAudio);
        args.putBoolean("CloseVideo", isCloseVideo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_mic_action;
    }

    @Override
    protected void initControls(View view) {
        mViewMute = view.findViewById(R.id.viewMute);
        mViewCamera = view.findViewById(R.id.viewCamera);
        mViewBeauty = view.findViewById(R.id.viewBeauty);
        mViewContribution = view.findViewById(R.id.viewContribution);
        mIvMute = view.findViewById(R.id.ivMute);
        mIvStop = view.findViewById(R.id.ivStop);
        mAvatarFrameView = view.findViewById(R.id.avatarFrameView);
        mTvNickName = view.findViewById(R.id.tvNickName);
        mIvFollow = view.findViewById(R.id.ivFollow);
        mLlAction = view.findViewById(R.id.llAction);
        mIvVideo = view.findViewById(R.id.ivVideo);

        mViewMute.setOnClickListener(this);
        mViewCamera.setOnClickListener(this);
        mViewBeauty.setOnClickListener(this);
        mViewContribution.setOnClickListener(this);
        mIvStop.setOnClickListener(this);
        mIvFollow.setOnClickListener(this);
        mAvatarFrameView.setOnClickListener(this);

        //动态设置宽度
        int width = My.Device.getDisplayWidthPx() / 4;
        // The mute cell's LayoutParams object is set to a quarter of the display width and handed
        // to all four cells, so they share it; on a 1080 px wide screen each cell is 270 px.
        final ViewGroup.LayoutParams layoutParams = mViewMute.getLayoutParams();
        layoutParams.width = width;
        mViewMute.setLayoutParams(layoutParams);
        mViewCamera.setLayoutParams(layoutParams);
        mViewBeauty.setLayoutParams(layoutParams);
        mViewContribution.setLayoutParams(layoutParams);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            uid = getArguments().getInt("UserId", 0);
            liveUid = getArguments().getInt("LiveUid", 0);
            isCloseAudio = getArguments().getBoolean("CloseAudio", false);
            isCloseVideo = getArguments().getBoolean("CloseVideo", false);
        }

        // mPresenter is only assigned in setPresenter, so the initUserInfo call on the next line
        // depends on this constructor having called it.
        new LiveMicActionPresenter(this, uid, liveUid);
        mPresenter.initUserInfo();

        // The signed-in user owns this seat, so the follow button is hidden and the action row is
        // shown; when that user is also the host, camera switching and kick are hidden too.
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(uid))) {
            mIvFollow.setVisibility(View.GONE);
            mLlAction.setVisibility(View.VISIBLE);
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))) {
                mViewCamera.setVisibility(View.GONE);
                mIvStop.setVisibility(View.GONE);
            } else {
                mViewCamera.setVisibility(View.VISIBLE);
                mIvStop.setVisibility(View.VISIBLE);
            }

            setMuteRes();
            setVideoRes();
        } else if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))) {
            mLlAction.setVisibility(View.VISIBLE);
            mViewBeauty.setVisibility(View.GONE);
            mIvStop.setVisibility(View.VISIBLE);
            setMuteRes();
            setVideoRes();
        } else {
            mLlAction.setVisibility(View.GONE);
            mIvStop.setVisibility(View.GONE);
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a dialog window there is nothing to style, so the method stops.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // No dim and a transparent background, with full width and content height for the sheet.
        windowParams.dimAmount = 0f;
        window.setAttributes(windowParams);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
    }

    @Override
    public void setPresenter(LiveMicActionContract.Presenter presenter) {
        // Registering as an observer ties the presenter to this dialog's lifecycle.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        // Every click uses the contribution view's id as its cooldown key, so all buttons share
        // one 1000 ms window and a second tap inside it is dropped.
        if (CheckDoubleClickUtil.getInstance().checkCd(R.id.viewContribution, 1000)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.viewMute) {
            // Only a seat owner who is not the host and is muted by an admin gets the toast; the
            // host can always toggle.
            if (!IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))
                    && IMHelp.getInstance().getUserId().equals(String.valueOf(uid))
                    && HPMicStatusHelper.getInstance().isMuteByAdmin()) {
                ContextHelper.showToast(R.string.forbid_audio_tip, Toast.LENGTH_SHORT);
            } else {
                // Flips the stored mic status for this seat's uid.
                HPMicStatusHelper.getInstance().setStatus(String.valueOf(uid), !(HPMicStatusHelper.getInstance().getStatus(String.valueOf(uid))));

                // The local chat mute flips when the signed-in user is not the host, or when the
                // seat is the host's own; a host muting someone else only changes the seat status
                // and posts an event.
                if (!IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid)) || uid == liveUid) {
                    HPChatContextHelper.getInstance().setMute(!HPChatContextHelper.getInstance().isMute());
                }

                setMuteRes();
                // The host seat posts LiveMuteEvent. Other seats post MicRemoteMuteEvent with
                // isCloseAudio, which this method does not change, so it holds the value from
                // before the tap until onMuteChange updates it.
                if (uid == liveUid) {
                    EventBus.getDefault().post(new LiveMuteEvent());
                } else {
                    EventBus.getDefault().post(new MicRemoteMuteEvent(String.valueOf(uid), isCloseAudio));
                }
            }
        } else if (id == R.id.viewCamera) {
            // The host's own seat has no camera switch; init hides the button for that case, and
            // this guard also ignores taps.
            if (uid == liveUid) {
                return;
            }
            if (!IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid))
                    && IMHelp.getInstance().getUserId().equals(String.valueOf(uid))
                    && HPMicStatusHelper.getInstance().isCloseVideoByAdmin()) {
                ContextHelper.showToast(R.string.forbid_video_tip, Toast.LENGTH_SHORT);
            } else {
                // A host on another seat switches by that seat's isCloseVideo flag: a closed seat
                // is asked to go to video and an open one to audio. Everyone else flips the local
                // VideoChatManager state.
                if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid)) && uid != liveUid) {
                    if (isCloseVideo) {
                        mPresenter.toVideo();
                    } else {
                        mPresenter.toAudio();
                    }
                } else {
                    if (VideoChatManager.getInstance().isVideo()) {
                        mPresenter.toAudio();
                    } else {
                        mPresenter.toVideo();
                    }
                }
            }
        } else if (id == R.id.viewBeauty) {
            // Reuses the beauty dialog already added under the "DialogTEBeauty" tag, so repeated
            // taps don't add copies.
            DialogTEBeauty dialogTEBeauty = (DialogTEBeauty) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogTEBeauty");
            if (dialogTEBeauty == null) {
                dialogTEBeauty = DialogTEBeauty.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTEBeauty, "DialogTEBeauty");
            }
            // A new TEBeautyPresenter is built on every tap, whether the dialog was found or newly
            // added.
            new TEBeautyPresenter(dialogTEBeauty);
        } else if (id == R.id.viewContribution) {
            DialogPersonalContributeRank dialog = DialogPersonalContributeRank.newInstance(uid, liveUid);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_personal_contribute_rank");
        } else if (id == R.id.ivStop) {
            mPresenter.kickMic(uid);
        } else if (id == R.id.ivFollow) {
            mPresenter.setFollow();
        } else if (id == R.id.avatarFrameView) {
            showUserInfo(uid, isMyserious);
        }
    }

    public void showUserInfo(int uid, boolean isMysterious) {
        // The mysterious flag is only passed on when viewing someone else, so the signed-in user's
        // own profile is never hidden; the sheet then closes.
        EventBus.getDefault().post(new ShowLiveUserInfoEvent(uid, isMysterious && !IMHelp.getInstance().getUserId().equals(String.valueOf(uid))));
        dismiss();
    }

    @Override
    public void onKickSuccess() {
        dismiss();
    }

    @Override
    public void onFollowSuccess() {
        mIvFollow.setVisibility(View.GONE);
    }

    @Override
    public void bindUserInfo(UserInfoModule response) {
        isMyserious = false;
        // Settings may be null, in which case the user counts as not mysterious and any earlier
        // value is cleared.
        if (response.getInfo().getSetting() != null) {
            isMyserious = response.getInfo().getSetting().isIs_mysterious();
        }
        mAvatarFrameView.bindData(response.getInfo().getAvatar(), response.getInfo().getUser_frame(), isMyserious);
        if (isMyserious) {
            // Mysterious users show a placeholder name, with a separate text when that user is the
            // signed-in one.
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(response.getInfo().getUid()))) {
                mTvNickName.setText(com.daltador.alive.help_classes.ContextHelper
                        .getString(R.string.mysterious_myself));
            } else {
                mTvNickName.setText(com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious));
            }
        } else {
            mTvNickName.setText(response.getInfo().getNickname());
        }
        // Follow is hidden for oneself and for users already followed; onFollowSuccess hides it
        // after a successful follow.
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(response.getInfo().getUid()))) {
            mIvFollow.setVisibility(View.GONE);
        } else {
            mIvFollow.setVisibility(response.isIs_follow() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onMuteChange(boolean isMute) {
        // The presenter reports the seat's audio state, and the icon is redrawn from it.
        isCloseAudio = isMute;
        setMuteRes();
    }

    @Override
    public void onCloseVideoChange(boolean isCloseVideo) {
        this.isCloseVideo = isCloseVideo;
        setVideoRes();
    }

    /**
     * Redraws from the live VideoChatManager state, since no stored flag changes here.
     */
    @Override
    public void onChangeVideo() {
        setVideoRes();
    }

    public void setMuteRes() {
        // A host viewing another seat draws the icon from that seat's flag. Every other case draws
        // the local state, where an admin mute shows the muted icon even when the chat itself is
        // not muted.
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid)) && uid != liveUid) {
            mIvMute.setImageResource(isCloseAudio ? R.drawable.ic_live_self_mute_new : R.drawable.ic_live_self_unmute_new);
        } else {
            mIvMute.setImageResource((!HPChatContextHelper.getInstance().isMute() && !HPMicStatusHelper.getInstance().isMuteByAdmin()) ? R.drawable.ic_live_self_unmute_new : R.drawable.ic_live_self_mute_new);
        }
    }

    public void setVideoRes() {
        if (IMHelp.getInstance().getUserId().equals(String.valueOf(liveUid)) && uid != liveUid) {
            mIvVideo.setImageResource(isCloseVideo ? R.drawable.ic_live_self_unvideo : R.drawable.ic_live_self_video);
        } else {
            // Beauty is offered only while the local camera is on and not closed by an admin; the
            // camera icon follows the same test.
            if (VideoChatManager.getInstance().isVideo() && !HPMicStatusHelper.getInstance().isCloseVideoByAdmin()) {
                mViewBeauty.setVisibility(View.VISIBLE);
            } else {
                mViewBeauty.setVisibility(View.GONE);
            }
            mIvVideo.setImageResource((VideoChatManager.getInstance().isVideo() && !HPMicStatusHelper.getInstance().isCloseVideoByAdmin()) ? R.drawable.ic_live_self_video : R.drawable.ic_live_self_unvideo);
        }
    }
}
