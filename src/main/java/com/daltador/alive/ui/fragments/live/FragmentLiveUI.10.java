package com.daltador.alive.ui.fragments.live;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveClub;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.VideoChatWantToCloseEvent;
import com.daltador.alive.game.DialogGameList;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogPKInviteStartPK;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.dialogs.DialogVideoChatSetting;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.daltador.alive.utils.GlidePreloadUtils;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {

    private View flFans;
    private AvatarFrameView mAvatarFrameView;
    private AdapterLiveClub mClubAdapter;
    private ImageView mIvFans;
    private ImageView mIvFollow;
    private ImageView mIvPkDrawAva;
    private ImageView mIvPkFailAva;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private LivePKMainPanel mPKPanel;
    private LiveUIContract.Presenter mPresenter;
    private AdapterQuickSpeak mSpeakAdapter;
    private TextView mTvAudit;
    private TextView mTvFans;
    private TextView mTvNickname;
    private TextView mTvTime;
    private TextView mTvTimeDown;
    private TextView mTvUid;
    private AudioChatPanelView mViewAudioChat;
    private LiveComboView mViewCombo;
    private View mViewStreamer;
    private VideoChatPanelView mViewVideoChat;
    private int type;
    private boolean mSuspendNoviceGuide = false;

    private AnimView mPkAnimPlayer;
    private ViewStub mVbPkResult;
    private View mViewPkResultRoot;
    private boolean isFirst = false;
    private FrameLayout mFlPkDraw;
    private FrameLayout mFlPkFail;
    private DialogPKInviteStartPK mDialogPKInviteStartPK;

    private Bitmap liveAva;
    // Set when the PK result view cannot be shown; suppresses the win animation
    private boolean pkViewReseted;

    private void openGameDialog() {
        // This pauses the novice guide and the auto combo so that neither runs behind the game
        // dialog.
        mSuspendNoviceGuide = true;
        mViewCombo.stopAutoCombo();
        DialogGameList dialogGameList = DialogGameList.newInstance(String.valueOf(mPresenter.getLiveUid()));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGameList, "live_game_list_dialog");
    }

    /*
     * The view's tag holds a bit mask; the view is visible only while the mask is 0.
     */
    private void dealViewVisible(View view, int typeValue, boolean value) {
        // The tag is treated as an int bit mask. A set flag ORs its bit in, and the view is shown
        // only when the stored mask is 0.
        if (view.getTag() != null) {
            int controlTypeTag = (int) view.getTag();
            if (value) {
                controlTypeTag = controlTypeTag | typeValue;
            } else {
                controlTypeTag = controlTypeTag & typeValue;
            }
            view.setTag(controlTypeTag);
        } else {
            // With no tag yet, the mask starts as typeValue when setting, or 0 when clearing.
            view.setTag(value ? typeValue : 0);
        }
        if (((int) view.getTag()) == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.viewStubTop) {

            // Type 1 layouts have a follow button and no time label. Other types have the time
            // label and no follow button, so mIvFollow or mTvTime stays null depending on type.
            if (type == 1) {
                mIvFollow = (ImageView) inflated.findViewById(R.id.ivFollow);
                mTvNickname = (TextView) inflated.findViewById(R.id.tvNickname);
                mAvatarFrameView = (AvatarFrameView) inflated.findViewById(R.id.avatarFrameView);
            } else {
                mTvNickname = (TextView) inflated.findViewById(R.id.tvNickname);
                mAvatarFrameView = (AvatarFrameView) inflated.findViewById(R.id.avatarFrameView);
                mTvTime = (TextView) inflated.findViewById(R.id.tvTime);
            }

            // The fans badge, uid and anchor views are bound for every type, so both layouts must
            // contain these ids.
            flFans = inflated.findViewById(R.id.flFans);
            mIvFans = (ImageView) inflated.findViewById(R.id.ivFans);
            mTvFans = (TextView) inflated.findViewById(R.id.tvFansLevel);
            flFans.setOnClickListener(this);

            mTvUid = (TextView) inflated.findViewById(R.id.tvUid);
            mViewStreamer = inflated.findViewById(R.id.llAnchor);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(IChatRoomUser user, int position) {
        // A null user or uid 0 is ignored. A missing setting counts as not mysterious.
        if (user != null && user.getUid() != 0) {
            boolean isMysterious = user.getSetting() != null ? user.getSetting().isIs_mysterious() : false;
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(user.getUid()), isMysterious));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mClubAdapter) {
            // Tapping the club entry for the room already being watched does nothing. Any other
            // entry swipes to that room, using its uid and flv URL.
            if (mClubAdapter.getItem(position).getUser().getUid() != mPresenter.getLiveUid()) {
                LiveListData liveListData = new LiveListData();
                liveListData.setUid(mClubAdapter.getItem(position).getUser().getUid());
                liveListData.setPlay_flv(mClubAdapter.getItem(position).getPlay_flv());
                EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
            }
        } else if (adapter == mSpeakAdapter) {
            // Quick phrases are blocked while the user is banned, and a toast is shown instead.
            if (mPresenter.isBan()) {
                ContextHelper.showToast(R.string.live_banned, 1);
                return;
            }
            speakMsg(mSpeakAdapter.getItem(position).getText());
        }
    }

    private void speakMsg(String msg) {
        Gson gson = new Gson();
        ChatRoomData chatRoomData = IMChatRoomHelp.createSendText(mPresenter.getSelf());
        ChatRoomAntiSpam chatRoomSendMsgBody = IMChatRoomHelp.createTextAntiSpam(msg);

        ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
        msgBean.setBody(msg);
        chatRoomData.setMsg(msgBean);

        // In a multi-PK session the message also carries the other rooms' ids, skipping id 0, plus
        // the current streamer's nickname and uid. If the PK list is null or empty, it goes out as
        // a plain single-room message.
        if (HPMicStatusHelper.getInstance().isMultiPK()) {
            if (HPChatContextHelper.getInstance().getMultiPKList() != null && !HPChatContextHelper.getInstance().getMultiPKList().isEmpty()) {
                List<Long> forwardRoomIds = new ArrayList<>();
                for (MultiPkInfo.UserInfo user : HPChatContextHelper.getInstance().getMultiPKList()) {
                    if (user.getRoomid() != 0) {
                        forwardRoomIds.add(user.getRoomid());
                    }
                }
                // The forward list is attached only when it has at least one id. Live info is
                // still attached even when every room id was 0.
                if (!forwardRoomIds.isEmpty()) {
                    chatRoomData.setForwardRoomIds(forwardRoomIds);
                }
                ChatRoomData.LiveBean liveBean = new ChatRoomData.LiveBean();
                liveBean.setNickname(mPresenter.getLiveInfo().getUser().getNickname());
                liveBean.setUid(mPresenter.getLiveUid());
                chatRoomData.setLive(liveBean);
            }
        }

        // Both JSON strings are built while the call's arguments are evaluated, so the nickname
        // and avatar changes below never reach the payload sent to the room. They affect only the
        // same chatRoomData object that the callback hands to receiveChatList.
        IMHelp.sendChatRoomMsg(String.valueOf(mPresenter.getRoomId()), gson.toJson(chatRoomData), gson.toJson(chatRoomSendMsgBody), () -> receiveChatList(chatRoomData));

        // For a user with the mysterious setting, the local object shows the placeholder name and
        // bundled avatar instead of the real profile.
        if (chatRoomData.getSend().getSetting() != null && chatRoomData.getSend().getSetting().isIs_mysterious()) {
            chatRoomData.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            chatRoomData.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
    }

    @Override
    public void setAuditStatus(boolean isFirst) {
        this.isFirst = isFirst;
        updateFirstUI();
    }

    public void updateFirstUI() {
        // The audit label appears only for type 2, on the first audit, and not in an audio room.
        // Every other combination hides it.
        if (type == 2) {
            if (isFirst) {
                if (isAudioRoom()) {
                    mTvAudit.setVisibility(View.GONE);
                } else {
                    mTvAudit.setVisibility(View.VISIBLE);
                }
            } else {
                mTvAudit.setVisibility(View.GONE);
            }
        } else {
            mTvAudit.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiveGameWebViewClose(int delayInMillis) {
        // A positive delay reopens the game list after that many milliseconds. Zero or less
        // reopens it at once.
        if (delayInMillis > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGameDialog();
                }
            }, delayInMillis);
        } else {
            openGameDialog();
        }
    }

    @Override
    public void receiveCloseVideoChat(VideoChatWantToCloseEvent event) {
        String tip = ContextHelper.getString(R.string.mic_close_tip);
        // The stronger warning is used when either chat panel still has other users connected.
        if (mViewVideoChat.hadOtherUsers() || mViewAudioChat.hadOtherUsers()) {
            tip = ContextHelper.getString(R.string.mic_close_multi_call_tip);
        }
        DialogTipSureCancel dialogTipSureCancel = DialogTipSureCancel.newInstance(tip);
        dialogTipSureCancel.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                DialogVideoChatSetting dlg = event.getDialog();
                // Closing the settings dialog goes ahead only after the user confirms, and only if
                // the event still carries a dialog.
                if (dlg != null)
                    dlg.allowClose();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
    }

    @Override
    public void showStartPk(PkUserInfo pkUserInfo) {
        // The invite dialog pairs the signed-in account's id, avatar and first name with the
        // opponent's uid, nickname and avatar.
        mDialogPKInviteStartPK = DialogPKInviteStartPK.newInstance(getAccount().getProfile().getUserID(), getAccount().getProfile().getAvatar(), getAccount().getProfile().getFirstName(), String.valueOf(pkUserInfo.getUid()), pkUserInfo.getNickname(), pkUserInfo.getAvatar());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKInviteStartPK, "dialog_pk_invite_start_pk");

    }

    @Override
    public boolean showPkResult(LiveMikeInfo liveMikeInfo) {
        // This inflates the result stub on the first call only. Later calls just clear
        // pkViewReseted, because mVbPkResult is non-null from then on.
        initPkResult();
        // The flag stays set once raised, so a showWin call already queued by the Glide callback
        // returns without playing. It is cleared again only by initPkResult on the next call.
        if (mViewPkResultRoot == null || pkViewReseted || getContext() == null) {
            pkViewReseted = true;
            return false;
        }
        if (mViewPkResultRoot != null) {
            mViewPkResultRoot.setVisibility(View.VISIBLE);
        }
        String otherAva = "";
        // The avatar shown is the from_user's when that user is this room's streamer, and the
        // to_user's otherwise.
        if (liveMikeInfo.getFrom_user().getUid() == mPresenter.getLiveUid()) {
            otherAva = liveMikeInfo.getFrom_user().getAvatar();
        } else {
            otherAva = liveMikeInfo.getTo_user().getAvatar();
        }
        // Result 1 plays the win animation, 0 shows the draw panel and 2 the fail panel. Any other
        // value shows only the empty result root, yet still returns true.
        if (liveMikeInfo.getResult() == 1) {
            // The loaded bitmap is cached in liveAva and reused until it is recycled, so later
            // wins skip the network load. The cache is not tied to otherAva, so a later win shows
            // the first loaded avatar.
            if (liveAva == null || liveAva.isRecycled()) {
                Glide.with(this).asBitmap().load(otherAva).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("mPkAnimPlayer", "playPkResultAnim");
                        liveAva = resource;
                        // Glide may deliver on a background thread, so showWin is posted to the UI
                        // thread. Returning false lets Glide finish its normal handling.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWin(liveAva);
                            }
                        });
                        return false;
                    }
                }).submit();
            } else {
                showWin(liveAva);
            }
        } else if (liveMikeInfo.getResult() == 0) { // draw
            // The draw and fail frames exist only after initPkResult has inflated the stub, hence
            // the null checks.
            if (mFlPkDraw != null) {
                GlidePreloadUtils.loadCircleCropDefaultAva(this, otherAva, mIvPkDrawAva);
                mIvPkDrawAva.setVisibility(View.VISIBLE);
                mFlPkDraw.clearAnimation();
                // The panel scales from 0 to full size around its own centre over 500 ms. The
                // overshoot interpolator briefly passes 1 before settling.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1, 0.0f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setInterpolator(new OvershootInterpolator());
                mFlPkDraw.startAnimation(scaleAnimation);
                mFlPkDraw.setVisibility(View.VISIBLE);
            }
        } else if (liveMikeInfo.getResult() == 2) { // pk fail
            if (mFlPkFail != null) {
                GlidePreloadUtils.loadCircleCropDefaultAva(this, otherAva, mIvPkFailAva);
                mIvPkFailAva.setVisibility(View.VISIBLE);
                mFlPkFail.clearAnimation();
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1, 0.0f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setInterpolator(new OvershootInterpolator());
                mFlPkFail.startAnimation(scaleAnimation);
                mFlPkFail.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    private void showWin(Bitmap bitmap) {
        // This checks again at play time, because the bitmap may arrive after the view was reset
        // or the fragment was detached.
        if (pkViewReseted) return;
        if (bitmap == null || bitmap.isRecycled() || getContext() == null) return;
        mPkAnimPlayer.setVisibility(View.VISIBLE);
        mPkAnimPlayer.setFetchResource(new IFetchResource() {
            @Override
            public void releaseResource(@NotNull List<Resource> list) {

            }

            @Override
            public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> function1) {
                Log.d("mPkAnimPlayer", "fetchImage" + resource.getTag());
                // Only resources with a non-empty tag get the avatar bitmap. Untagged image slots
                // are never answered.
                if (!TextUtils.isEmpty(resource.getTag())) {
                    function1.invoke(bitmap);
                }
            }

            @Override
            public void fetchText(@NotNull Resource resource, @NotNull Function1<? super String, Unit> function1) {
                Log.d("mPkAnimPlayer", "fetchText" + resource.getTag());
            }
        });
        mPkAnimPlayer.setOnResourceClickListener(new OnResourceClickListener() {
            @Override
            public void onClick(@Nullable Resource resource) {
                Log.d("mPkAnimPlayer", "ResourceClick" + resource.getTag());
            }
        });
        mPkAnimPlayer.setAnimListener(new IAnimListener() {
            @Override
            public boolean onVideoConfigReady(@NotNull AnimConfig animConfig) {
                Log.d("mPkAnimPlayer", "onVideoConfigReady");
                return true;
            }

            @Override
            public void onVideoStart() {
                Log.d("mPkAnimPlayer", "onVideoStart");
            }

            @Override
            public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
                Log.d("mPkAnimPlayer", "onVideoRender");
            }

            @Override
            public void onVideoComplete() {
                Log.d("mPkAnimPlayer", "onVideoComplete");
            }

            @Override
            public void onVideoDestroy() {
                Log.d("mPkAnimPlayer", "onVideoDestroy");
            }

            @Override
            public void onFailed(int i, @Nullable String s) {
                Log.d("mPkAnimPlayer", "onFailed " + i + "  " + s);
            }
        });
        // The win animation is a bundled asset, played with the avatar composited in through
        // fetchImage above.
        mPkAnimPlayer.startPlay(getActivity().getAssets(), "pkanim/pk_results_win.mp4");
    }

    private void loadWinEffect() {
        if (!GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady("")) {
            GiftVideoMp4EffectResourceHelper.getInstance().downloadResource("", "", new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                @Override
                public void prepared(File file) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void initPkResult() {
        if (mVbPkResult != null) {
            pkViewReseted = false;
            return;
        }
        // The ViewStub can be inflated only once. mVbPkResult being non-null marks that this has
        // already happened.
        mVbPkResult = (ViewStub) findViewById(R.id.vs_pk_result);
        mViewPkResultRoot = mVbPkResult.inflate();
        mPkAnimPlayer = mViewPkResultRoot.findViewById(R.id.pk_anim);
        // Centre-crop fills the view with the video and crops any overflow.
        mPkAnimPlayer.setScaleType(ScaleType.CENTER_CROP);
        mFlPkDraw = mViewPkResultRoot.findViewById(R.id.ll_pk_draw);
        mFlPkFail = mViewPkResultRoot.findViewById(R.id.ll_pk_fail);
        mIvPkDrawAva = mViewPkResultRoot.findViewById(R.id.iv_pk_draw_ava);
        mIvPkFailAva = mViewPkResultRoot.findViewById(R.id.iv_pk_fail_ava);
        mTvTimeDown = mViewPkResultRoot.findViewById(R.id.tv_time_down);
        pkViewReseted = false;
    }

    private void showPkExitDialog() {
        DialogTipSureCancel dlg = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.exit_pk_tips));
        dlg.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                dlg.dismiss();
                // Both the single and the multi PK panels are closed, whichever of them exists.
                if (mPKPanel != null) mPKPanel.pkClose();
                if (mMultiPKPanel != null) mMultiPKPanel.pkClose();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dlg, "dialog_container");
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dlg, "dialog_tip_sure_cancel");
    }



}
