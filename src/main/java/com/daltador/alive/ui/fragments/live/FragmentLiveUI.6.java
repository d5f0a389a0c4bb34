package com.daltador.alive.ui.fragments.live;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.TrtcOpenEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.presenter.LiveChatSendPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogChatMessage;
import com.daltador.alive.ui.dialogs.DialogLiveAction;
import com.daltador.alive.ui.dialogs.DialogLiveChat;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveUserInfo;
import com.daltador.alive.ui.dialogs.DialogMessageList;
import com.daltador.alive.ui.dialogs.DialogMicInvite;
import com.daltador.alive.ui.dialogs.DialogPKInviteCenter;
import com.daltador.alive.ui.dialogs.DialogPKInviteStartPK;
import com.daltador.alive.ui.dialogs.DialogPKMain;
import com.daltador.alive.ui.dialogs.DialogUserTask;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView2;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveGuardianView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LivePKAcceptPanel;
import com.daltador.alive.ui.view.live.LivePKInvitePanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveUI extends HPLifecycleFragment implements
        LiveUIContract.View,
        View.OnClickListener,
        AdapterLiveUser.OnItemClickListener,
        BaseQuickAdapter.OnItemClickListener,
        ViewStub.OnInflateListener {
    private int type;

    private LiveUIContract.Presenter mPresenter;

    private RecyclerView mRvSpeak;
    private RecyclerView mRvClub;
    private ConstraintLayout mRvUser;
    private AudioChatPanelView mViewAudioChat;
    private VideoChatPanelView mViewVideoChat;
    private LiveDanmuView mViewDanmu;
    private LiveChatView mViewLiveChat;
    private LiveChatView mViewLiveChatMultiPk;
    private View mViewActionContainer;
    private ImageView mViewAudio;
    private LiveMicApplyView mViewMic;
    private LiveAdView mViewAd;
    private LiveTaskAdView mViewTaskAd;
    private LiveInfluenceView mViewInfluence;
    private LiveChatViewTab mViewLiveChatTab;

    private TextView mTvComboGold;
    private View mIvChat;
    private View mIvGift;
    private ImageView mIvFollow;
    private ImageView mIvLuckyBag;
    private ImageView mIvLuckyNum;
    private ImageView mIvSimpleUi;
    private View flFans;
    private FrameLayout flTreasureHunting;

    private LiveComboView mViewCombo;
    private TextView mTvClub;
    private TextView mTvMenuRedCount;
    private DanView mViewDan;
    private LivePKInvitePanel mPKInvitePanel;
    private LivePKAcceptPanel mPkAcceptPanel;

    private LivePKMainPanel mPKPanel;
    private DialogLiveChat mDialogLiveChat;
    private DialogLiveGift mDialogLiveGift;
    private DialogLiveUserInfo mDialogUserInfo;
    private DialogUserTask mDialogTask;
    private DialogPKMain mDialogPKMain;
    private DialogMicInvite mDialogMicInvite;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private DialogLiveAction mDialogAction;
    private ChestsTimerFrameLayout mFlChestsRecive;
    private LuckyBagTimerFrameLayout mFlLuckyBagRecive;
    private DialogChatMessage mDialogChatMessage;
    private AttentionView mViewAttention;
    private DialogMessageList mDialogMessageList;
    private AttentionTaskView mViewAttentionTask;

    private DialogPKInviteCenter mDialogPKInviteCenter;
    private DialogPKInviteStartPK mDialogPKInviteStartPK;
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;

    private GiftSendRewardAnimView2 mGiftSendRewardAnimView;
    private LiveLuckyNumView mViewLiveLuckyNum;
    private LiveChatSendPresenter mChatSendPresenter;
    private TextView mTvUsers;

    private boolean isSendGiftMsg = false;

    private LiveGuardianView mViewGuardian;
    private boolean mConfigLuckyNumShowBtn = false;

    @Override
    public void onLiveOff() {
        HPMicStatusHelper.getInstance().setVideoChatRoom(false);
        HPMicStatusHelper.getInstance().setAudioChatRoom(false);
        mViewVideoChat.exit();
        mViewAudioChat.exit();
        mViewMic.clear();
        mViewMic.reset();
        mViewAudio.setVisibility(View.GONE);
        mViewInfluence.dismissDialog();
        mViewCombo.stopAutoCombo();
        FragmentAddUtils.dismissDialog(mDialogLiveChat);
        FragmentAddUtils.dismissDialog(mDialogLiveGift);
        FragmentAddUtils.dismissDialog(mDialogUserInfo);
        FragmentAddUtils.dismissDialog(mDialogTask);
        FragmentAddUtils.dismissDialog(mDialogPKMain);
        FragmentAddUtils.dismissDialog(mDialogMicInvite);
        FragmentAddUtils.dismissDialog(mDialogAction);
        FragmentAddUtils.dismissDialog(mDialogChatMessage);
        FragmentAddUtils.dismissDialog(mDialogMessageList);
        FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
        FragmentAddUtils.dismissDialog(mDialogPKInviteStartPK);
        // These two dialogs are looked up by tag in the child fragment manager because no field
        // holds them.
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "live_users_dialog");
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "webview_dialog");
    }

    @Override
    public void showPushError() {
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getContext());
        builder.setTitle(ContextHelper.getString(R.string.error))
                .setMessage(ContextHelper.getString(R.string.push_error_tip))
                .setPositiveButtonText(ContextHelper.getString(R.string.ok))
                .setPositiveButtonClickListener(v -> {
                    // The dialog cannot be cancelled, so this button is the only way out; it
                    // closes the menu dialog and then ends the activity if it is still attached.
                    cancelMenuDialog();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        showMenuDialog(builder.build(), getNotCancelableDialogParams());
    }

    @Override
    public void updateFollow() {
        // Without an argument the user is treated as followed: the follow button hides, and the
        // fan club entry and tip show only when the anchor is the host.
        mPresenter.setFollowStatus(true);
        mIvFollow.setVisibility(View.GONE);
        if (mPresenter.isAnchorHost()){
            flFans.setVisibility(View.VISIBLE);
            showJoinFanClubTip();
        }else {
            flFans.setVisibility(View.GONE);
            hideJoinFanClubTip();
        }
    }

    @Override
    public void updateFollow(boolean status) {
        // The follow button shows only while not followed. The fan club entry and tip need both a
        // followed status and an anchor host; otherwise both are hidden.
        mPresenter.setFollowStatus(status);
        mIvFollow.setVisibility(status ? View.GONE : View.VISIBLE);
        if (mPresenter.isAnchorHost()){
            flFans.setVisibility(status ? View.VISIBLE : View.GONE);
            if (status){
                showJoinFanClubTip();
            }else {
                hideJoinFanClubTip();
            }
        }else {
            flFans.setVisibility(View.GONE);
            hideJoinFanClubTip();
        }
    }

    @Override
    public void updateGuardian(ChatRoomData data) {
        // A guardian info object is always passed to bindData. It stays empty when there is no
        // sender or the sender has no guard, which lets the view show its empty state.
        UserGuardianInfo mUserGuardInfo = new UserGuardianInfo();
        if (data.getSend() != null) {
            if (data.getSend().getGuard() != null) {
                mUserGuardInfo.setUid(data.getSend().getUid());
                mUserGuardInfo.setAvatar(data.getSend().getAvatar());
                mUserGuardInfo.setSetting(mUserGuardInfo.getSetting());
            }
        }
        mViewGuardian.bindData(mPresenter.getModule().getGuard_frame_png(), mUserGuardInfo);
    }

    /**
     * 背景关闭任务入口
     */
    @Override
    public void onUiBgClick() {
        // Runs only while the club list is open: it hides the list and task ad and moves the club
        // label back to a 35dp top margin.
        if (mRvClub.getVisibility() == View.VISIBLE) {
            mRvClub.setVisibility(View.GONE);
            mViewTaskAd.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) mTvClub.getLayoutParams());
            layoutParams.topMargin = (int) My.Device.dpToPx(35);
            mTvClub.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void openPKPanel() {
        // A PK invite or accept panel that is still showing blocks a new PK action; the user gets
        // a toast and no dialog opens.
        if (mPKInvitePanel != null && mPKInvitePanel.getVisibility() == View.VISIBLE) {
            ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
            return;
        }

        if (mPkAcceptPanel != null && mPkAcceptPanel.getVisibility() == View.VISIBLE) {
            ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
            return;
        }

        // Outside a PK this opens the invite center; during a PK the same entry point offers to
        // exit it instead.
        if (!mPresenter.isPK()) {
            showPKInviteCenter();
        } else {
            showPkExitDialog();
        }
    }

    private void showPKInviteCenter() {
        // The invite center dialog is built once and reused, so the user ID, invite timer and wait
        // time are taken only on first open.
        if (mDialogPKInviteCenter == null) {
            mDialogPKInviteCenter = DialogPKInviteCenter.newInstance(getAccount().getProfile().getUserID(), 0);
            mDialogPKInviteCenter.setPkInviteTimer(pkInviteTimerlinearLayout);
            mDialogPKInviteCenter.setWaitTime(mPresenter.getMikeTime());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKInviteCenter, "dialog_pk_invite_center");
    }

    @Override
    public void onAttentionApplyCancel() {
        ContextHelper.showToast(R.string.cancel_success, Toast.LENGTH_LONG);
        // Cancelling an attention apply sets status 0, and a new apply sets status 3, on the
        // attention view.
        mViewAttention.setStatus(0);
    }

    @Override
    public void onAttentionApply() {
        mViewAttention.setStatus(3);
    }


    /**
     * 设置菜单红点数量
     */
    public void updateMenuRedCount(int size) {
        // Zero or a negative size hides the badge and resets its text to 0, so a later show never
        // flashes an old count.
        if (size > 0) {
            mTvMenuRedCount.setVisibility(View.VISIBLE);
            mTvMenuRedCount.setText(String.valueOf(size));
        } else {
            mTvMenuRedCount.setText(String.valueOf(0));
            mTvMenuRedCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttentionReward() {
        mViewAttentionTask.setReceive();
    }

    @Override
    public void atSay(int id, String nick) {
        // Clicking the chat button first opens the chat input, so the @ target set next lands in
        // an open sender. If mChatSendPresenter is still null, the @ data is dropped.
        mIvChat.performClick();
        if (mChatSendPresenter != null) {
            mChatSendPresenter.setAtData(nick, id);
        }
    }

    @Override
    public void onCreateCombo(LiveModule module,
                              ILiveGift mGiftInfo,
                              int giftNum,
                              boolean self,
                              boolean mAll) {
        // Only combo gifts start the combo progress; any other gift resets the combo view so an
        // earlier combo does not keep running.
        if (mGiftInfo.isIs_combo()) {
            mViewCombo.startProgress(mTvComboGold,
                    getAccount(),
                    module,
                    mGiftInfo,
                    giftNum,
                    self,
                    mAll);
        } else {
            mViewCombo.reset();
        }
    }

    @Override
    public void simpleUi(boolean value) {
        // Simple UI applies only when type is 1; for any other type, both entering and leaving
        // return at once and renderEnterUI is not called.
        if (type != 1) {
            return;
        }
        if (value) {
            mRvUser.setVisibility(View.INVISIBLE);
            mIvChat.setVisibility(View.INVISIBLE);
            if (mPresenter.isAudioRoom()) {
                mViewAudio.setVisibility(View.INVISIBLE);
            } else {
                if (mViewMic.getVisibility() == View.VISIBLE) {
                    // The tag marks that this view was visible before the simple UI hid it, so
                    // leaving simple UI restores only views that were showing. A view that was
                    // already hidden gets no tag and stays hidden.
                    mViewMic.setTag("simpleUi");
                    mViewMic.setVisibility(View.INVISIBLE);
                }
            }
            mViewActionContainer.setVisibility(View.INVISIBLE);
            if (mViewLiveChat.getVisibility() == View.VISIBLE) {
                mViewLiveChat.setTag("simpleUi");
                mViewLiveChat.setVisibility(View.INVISIBLE);
            }
            if (mViewLiveChatTab.getVisibility() == View.VISIBLE) {
                mViewLiveChatTab.setTag("simpleUi");
                mViewLiveChatTab.setVisibility(View.INVISIBLE);
            }
            if (mViewLiveChatMultiPk.getVisibility() == View.VISIBLE) {
                mViewLiveChatMultiPk.setTag("simpleUi");
                mViewLiveChatMultiPk.setVisibility(View.INVISIBLE);
            }
            if (flTreasureHunting.getVisibility() == View.VISIBLE) {
                flTreasureHunting.setTag("simpleUi");
                flTreasureHunting.setVisibility(View.GONE);
            }
            mIvGift.setVisibility(View.INVISIBLE);
            mIvLuckyBag.setVisibility(View.INVISIBLE);
            // The lucky number button is shown or hidden only when the config enables it, so
            // simple UI never shows a button the config turned off.
            if (mConfigLuckyNumShowBtn) {
                mIvLuckyNum.setVisibility(View.INVISIBLE);
            }
            mFlLuckyBagRecive.hideLuckyBag();
            mFlChestsRecive.hideLuckyBag();
            if (mViewDan.getVisibility() == View.VISIBLE) {
                mViewDan.setTag("simpleUi");
                mViewDan.setVisibility(View.INVISIBLE);
            }
            if (mViewAttentionTask.getVisibility() == View.VISIBLE) {
                mViewAttentionTask.setTag("simpleUi");
                mViewAttentionTask.setVisibility(View.INVISIBLE);
            }
            mViewDanmu.setVisibility(View.INVISIBLE);
            ((View) mTvComboGold.getParent()).setVisibility(View.GONE);
            mGiftSendRewardAnimView.setVisibility(View.GONE);
            dealViewVisible(mTvClub, 17, false);
            dealViewVisible(mRvClub, 17, false);
            mViewAd.setVisibility(View.GONE);
            mViewCombo.setVisibility(View.INVISIBLE);
            // Hiding the combo view alone would leave auto combo running in the background, so it
            // is stopped as well.
            mViewCombo.stopAutoCombo();
            mViewInfluence.setVisibility(View.INVISIBLE);
            mViewLiveLuckyNum.setVisibility(View.INVISIBLE);
            mTvUsers.setVisibility(View.GONE);
            if (mPKPanel != null) {
                mPKPanel.simpleUi(true);
            }
            mRvSpeak.setVisibility(View.GONE);
            mIvSimpleUi.setVisibility(View.VISIBLE);
            mViewGuardian.setVisibility(View.GONE);
        } else {
            mRvUser.setVisibility(View.VISIBLE);
            mIvChat.setVisibility(View.VISIBLE);
            if (mPresenter.isAudioRoom()) {
                mViewAudio.setVisibility(View.VISIBLE);
            } else {
                // String.valueOf turns a null tag into the text "null", so views that were never
                // hidden here fail the check and stay as they are. Only views tagged "simpleUi" on
                // the way in are made visible again.
                String tag = String.valueOf(mViewMic.getTag());
                if (tag.equals("simpleUi")) {
                    mViewMic.setTag("");
                    mViewMic.setVisibility(View.VISIBLE);
                }
            }
            mViewActionContainer.setVisibility(View.VISIBLE);
            mIvGift.setVisibility(View.VISIBLE);
            mIvLuckyBag.setVisibility(View.VISIBLE);
            if (mConfigLuckyNumShowBtn) {
                mIvLuckyNum.setVisibility(View.VISIBLE);
            }
            mFlLuckyBagRecive.showLuckyBag();
            mFlChestsRecive.showLuckyBag();
            String tag = String.valueOf(mViewDan.getTag());
            if (tag.equals("simpleUi")) {
                mViewDan.setTag("");
                mViewDan.setVisibility(View.VISIBLE);
            }
            tag = String.valueOf(mViewLiveChat.getTag());
            if (tag.equals("simpleUi")) {
                mViewLiveChat.setTag("");
                mViewLiveChat.setVisibility(View.VISIBLE);
            }
            tag = String.valueOf(mViewLiveChatMultiPk.getTag());
            if (tag.equals("simpleUi")) {
                mViewLiveChatMultiPk.setTag("");
                mViewLiveChatMultiPk.setVisibility(View.VISIBLE);
            }
            tag = String.valueOf(mViewLiveChatTab.getTag());
            if (tag.equals("simpleUi")) {
                mViewLiveChatTab.setTag("");
                mViewLiveChatTab.setVisibility(View.VISIBLE);
            }
            mViewDanmu.setVisibility(View.VISIBLE);
            dealViewVisible(mTvClub, 17, false);
            dealViewVisible(mRvClub, 17, false);
            mViewAd.setVisibility(View.VISIBLE);
            mViewInfluence.setVisibility(View.VISIBLE);
            mViewLiveLuckyNum.show();
            tag = String.valueOf(mViewAttentionTask.getTag());
            if (tag.equals("simpleUi")) {
                mViewAttentionTask.setTag("");
                mViewAttentionTask.setVisibility(View.VISIBLE);
            }
            mTvUsers.setVisibility(View.VISIBLE);
            if (mPKPanel != null) {
                mPKPanel.simpleUi(false);
            }
            mRvSpeak.setVisibility(View.GONE);
            mIvSimpleUi.setVisibility(View.GONE);
            // In an audio room the guardian view comes back only for the anchor host; in other
            // rooms it always comes back.
            if (isAudioRoom()) {
                if (mPresenter.isAnchorHost()) {
                    mViewGuardian.setVisibility(View.VISIBLE);
                }
            } else {
                mViewGuardian.setVisibility(View.VISIBLE);
            }
            if (String.valueOf(flTreasureHunting.getTag()).equals("simpleUi")) {
                flTreasureHunting.setVisibility(View.VISIBLE);
            }
        }
        // This runs after both branches, so the enter UI is redrawn whenever simple UI is turned
        // on or off.
        renderEnterUI();
    }

    @Override
    public void dealTaskGuide(int position) {
        // Task guide step 3 opens the chat input; other positions do nothing here.
        if (position == 3) {
            mIvChat.performClick();
        }
    }

    @Override
    public void updateGold(long gold) {
        mTvComboGold.setText(StringUtils.formatNumber(gold));
    }

    @Override
    public void onGiftSendAfter(LiveSendGiftModule module) {
        // The reward animation runs only when the view exists and the response carries a total
        // reward; isSendGiftMsg is set even when it does not.
        if (mGiftSendRewardAnimView != null && module.getGift_reward() != null && module.getGift_reward().getTotal() != null) {
            mGiftSendRewardAnimView.bindData(module.getGift_reward().getTotal().getReward());
        }
        isSendGiftMsg = true;
    }

    @Override
    public void closePKAndStartTrtc() {
        if (mPKPanel != null) {
            // Each PK panel posts TrtcOpenEvent from its close callback, so TRTC opens only after
            // that panel has finished closing. With both panels present the event is posted twice.
            mPKPanel.pkClose(() -> EventBus.getDefault().post(new TrtcOpenEvent()));
        }

        if (mMultiPKPanel != null) {
            mMultiPKPanel.pkClose(() -> EventBus.getDefault().post(new TrtcOpenEvent()));
        }


    }

    public void onLiveClose() {
        // Hides only the mic and audio buttons; dialogs and chat state stay as they are, unlike
        // onLiveOff.
        mViewMic.setVisibility(View.GONE);
        mViewAudio.setVisibility(View.GONE);
    }

    public boolean isShowProfileForEnd() {
        // In an audio room only the anchor host side shows the profile at the end; every non-audio
        // room shows it.
        return !isAudioRoom() || ((isAudioRoom() && mPresenter.isAnchorHost())); //语音房 主播端才显示
    }
}
