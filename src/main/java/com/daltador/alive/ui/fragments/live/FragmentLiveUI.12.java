package com.daltador.alive.ui.fragments.live;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.presenter.LiveChatSendPresenter;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogFansClubMemberInfo;
import com.daltador.alive.ui.dialogs.DialogFansClubModifyCard;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveGuideFollow;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.dialogs.DialogTipSureCancelPlus;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.daltador.alive.utils.FireBaseUtils;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloudDef;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {

    private final Handler mHandler = new Handler();
    private int minuteTime = 0;
    private final Handler updateSecondHandler = new Handler();
    private int secondTime = 0;
    private LiveChatSendPresenter mChatSendPresenter;
    private DialogLiveGift mDialogLiveGift;
    private AdapterQuickSpeak mSpeakAdapter;
    private boolean isSendMsg = false;
    private boolean isSendGiftMsg = false;
    private boolean isShare = false;
    private LiveChatView mViewLiveChat;
    private ImageView mIvFollow;
    private int mGuideFollowTime;
    private boolean mSuspendNoviceGuide = false;
    private int mLuckyNumTipShow = 0;
    private ImageView mIvLuckyNum;
    private TextView mTvLuckyNumTip;
    private VideoChatPanelView mViewVideoChat;
    private ImageView mIvFans;
    private TextView mTvFans;
    private View viewFansClubTip;
    private Runnable mJoinFansTipRunnable;
    private int mFansClubNameTime = 0;

    private MainViewModel mainViewModel;

    private int type;

    private LiveUIContract.Presenter mPresenter;

    private void updateMinuteTime() {
        minuteTime++;
        FansClubViewModel fansClubViewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (fansClubViewModel != null) {
            // Fans-club watch time is reported each minute, but only while the live is open and
            // type is 1.
            if (mPresenter.getModule() != null && mPresenter.getModule().getLive() != null && mPresenter.getModule().getLive().isIs_open() && type == 1) {
                fansClubViewModel.reportData(mPresenter.getLiveUid(), GlobalDef.TYPE_FANS_CLUB_TASK_LIVE, 1);
            }
        }

        // Milestones are 1, 3, 5, 10 and 15 minutes. Each one is tracked only if its persisted
        // flag is unset, so it is reported at most once per stored flag, not once per room visit.
        if (minuteTime == 1) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_1))) {
                // The flag is written before the event is sent, so a repeated tick at the same
                // minute cannot report twice.
                SaveGlobalHelper.getInstance().putBoolean(AdjustUtils.user_in_room_min_1, true);
                AdjustUtils.trackEvent(AdjustUtils.user_in_room_min_1);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_in_room_min", minuteTime);
                }catch (JSONException e){
                }
                DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.roomTimeEventId, "", AdjustUtils.user_in_room_min_1 );
            }
        } else if (minuteTime == 3) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_3))) {
                SaveGlobalHelper.getInstance().putBoolean(AdjustUtils.user_in_room_min_3, true);
                AdjustUtils.trackEvent(AdjustUtils.user_in_room_min_3);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_in_room_min", minuteTime);
                }catch (JSONException e){
                }
                DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.roomTimeEventId, "", AdjustUtils.user_in_room_min_3 );
            }
        } else if (minuteTime == 5) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_5))) {
                SaveGlobalHelper.getInstance().putBoolean(AdjustUtils.user_in_room_min_5, true);
                AdjustUtils.trackEvent(AdjustUtils.user_in_room_min_5);
                FireBaseUtils._user_in_room_min_5();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_in_room_min", minuteTime);
                }catch (JSONException e){
                }
                DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.roomTimeEventId, "", AdjustUtils.user_in_room_min_5 );
            }
        } else if (minuteTime == 10) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_10))) {
                SaveGlobalHelper.getInstance().putBoolean(AdjustUtils.user_in_room_min_10, true);
                AdjustUtils.trackEvent(AdjustUtils.user_in_room_min_10);
                FireBaseUtils._user_in_room_min_10();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_in_room_min", minuteTime);
                }catch (JSONException e){
                }
                DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.roomTimeEventId, "", AdjustUtils.user_in_room_min_10 );
            }
        } else if (minuteTime == 15) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_15))) {
                SaveGlobalHelper.getInstance().putBoolean(AdjustUtils.user_in_room_min_15, true);
                AdjustUtils.trackEvent(AdjustUtils.user_in_room_min_15);
                FireBaseUtils._user_in_room_min_15();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_in_room_min", minuteTime);
                }catch (JSONException e){
                }
                DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.roomTimeEventId, "", AdjustUtils.user_in_room_min_15 );
            }
        }

        // This reposts itself every 60 s, so minuteTime counts whole minutes since the first call.
        // Each call adds one more pending post on mHandler.
        mHandler.postDelayed(this::updateMinuteTime, 60 * 1000);
    }

    private void updateSecondTime() {
        secondTime++;
        if (secondTime == 10) {
            // At 10 s a concern message is added only if quick-speak phrases exist and no message
            // has been sent yet.
            if (mSpeakAdapter != null && !mSpeakAdapter.getData().isEmpty() && !isSendMsg) {
                if (mChatSendPresenter != null && mChatSendPresenter.getDanmu()) {
                    return;
                }
                mViewLiveChat.add(IMChatRoomHelp.createSendConcern(-7));
            }
            // isSendMsg is set at 10 s whether or not the prompt was shown.
            isSendMsg = true;
        } else if (secondTime == 30) {
            if (!isSendGiftMsg) {
                mViewLiveChat.add(IMChatRoomHelp.createSendConcern(-5));
            }
        } else if (secondTime == 40) {
            if (!isShare) {
                mViewLiveChat.add(IMChatRoomHelp.createSendConcern(-6));
            }
        }

        // The follow guide fires when the counter reaches mGuideFollowTime, and only while the
        // follow button is still visible.
        if (secondTime == mGuideFollowTime) {
            if (mIvFollow.getVisibility() == View.VISIBLE) {
                showNoviceGuideFollow();
            }
        }

        // This reposts every 1 s. secondTime counts seconds, and the checks above fire on exact
        // second values, so each one runs at most once per count.
        updateSecondHandler.postDelayed(this::updateSecondTime, 1000);
    }

    private void updateSecondTimeForPush() {
        secondTime++;
        // A mFansClubNameTime of 0 or less never triggers. This counter shares secondTime with
        // updateSecondTime, so only one of the two loops should run on a fragment.
        if (secondTime == mFansClubNameTime && mFansClubNameTime > 0) {
            if (mPresenter.isAnchorHost()) {
                checkAndShowFansClubName();
            }
        }

        updateSecondHandler.postDelayed(this::updateSecondTimeForPush, 1000);
    }

    private void showNoviceGuideFollow() {
        if (mSuspendNoviceGuide) {
            // While the guide is suspended, the trigger second moves one ahead. The next tick then
            // equals it again, so the guide is retried every second until unsuspended.
            mGuideFollowTime++;
        } else {
            DialogLiveGuideFollow dialogLiveGuideFollow = DialogLiveGuideFollow.newInstance(mPresenter.getLiveInfo().getUser().getNickname(), mPresenter.getLiveInfo().getUser().getAvatar(), mPresenter.getLiveInfo().getUser().getUser_frame());
            dialogLiveGuideFollow.setObserver(new DialogLiveGuideFollow.IObserver() {
                @Override
                public void onFollow() {
                    mPresenter.setFollow();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("follow_entry", 2);
                    }catch (JSONException e){
                    }
                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId, jsonObject.toString(), "");
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveGuideFollow, "dialog_live_guide_follow");
        }
    }

    private void showLuckyNumTip() {
        if (mIvLuckyNum.getVisibility() != View.VISIBLE) {
            return;
        }
        // While the "showAnimator" flag is true, the tip is not shown and the count is not
        // increased.
        if (GlobalData.newInstance().getValueForBool("showAnimator", false)
        ) {

        } else {
            // The shown-count is persisted, so the lucky-number tip appears at most 3 times in
            // total across sessions and hides itself after 3 s each time.
            mLuckyNumTipShow = SaveGlobalHelper.getInstance().getIntValue("lucky_num_tip_show", 0);
            if (mLuckyNumTipShow < 3) {
                SaveGlobalHelper.getInstance().setIntValue("lucky_num_tip_show", ++mLuckyNumTipShow);
                mTvLuckyNumTip.setVisibility(View.VISIBLE);
                mTvLuckyNumTip.postDelayed(() -> mTvLuckyNumTip.setVisibility(View.GONE), 3000);
            }
        }
    }

    private void hideLuckyNumTip() {
        mTvLuckyNumTip.setVisibility(View.GONE);
    }

    /**
     * This returns false until a presenter is attached.
     */
    public boolean isAudioRoom(){
        if (mPresenter ==null){
            return false;
        }
        return mPresenter.isAudioRoom();
    }

    @Override
    public void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event) {
        // Video-chat host events are ignored until the panel view exists.
        if(mViewVideoChat != null){
            mViewVideoChat.onHostOpeMuteEvent(event);
        }
    }

    @Override
    public void onHostOpeVideoEvent(VideoChatHostOpeVideoEvent event) {
        if(mViewVideoChat != null){
            mViewVideoChat.onHostOpeVideoEvent(event);
        }
    }

    @Override
    public void onReceiveBecomeFan(RoomUserBecomeFanEvent event) {
        // Fan events for other anchors are ignored. Only the current live's uid updates local
        // state.
        if (event.getAnchorId() == mPresenter.getLiveUid()) {
            // Local state is set to fan level 1 straight away, without waiting for a refresh. The
            // badge text matches this.
            mPresenter.getModule().setIs_fan(true);
            mPresenter.getModule().setFan_level(1);
            mPresenter.getModule().setFan_level_type(1);
            mIvFans.setImageResource(R.drawable.fans_club_icon);
            mTvFans.setVisibility(View.VISIBLE);
            mTvFans.setText("1");

            if (mPresenter.getModule()!=null){
                String tip = String.format(ContextHelper.getString(R.string.fans_club_join_success), mPresenter.getModule().getSelf().getNickname());
                Gson gson = new Gson();
                ChatRoomData becomeFanTipData = IMChatRoomHelp.createSendText(mPresenter.getDanmuData().getSelf());
                ChatRoomAntiSpam chatRoomAntiSpam = IMChatRoomHelp.createTextAntiSpam(tip);
                ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
                msgBean.setBody(tip);
                becomeFanTipData.setMsg(msgBean);
                // After the send call completes, the same message is added to the local chat list
                // through the callback.
                IMHelp.sendChatRoomMsg(String.valueOf(mPresenter.getDanmuData().getRoomId()), gson.toJson(becomeFanTipData), gson.toJson(chatRoomAntiSpam), () -> receiveChatList(becomeFanTipData));

            }
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_become_tip), mPresenter.getLiveInfo().getUser().getNickname()), 0);
            showFansClubMemberInfo();
        }
    }

    @Override
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event) {
        if (event.getAnchorId() == mPresenter.getLiveUid()) {
            // The level and its type are both copied from the event, so the badge and module stay
            // in sync.
            mPresenter.getModule().setFan_level(event.getLevel());
            mPresenter.getModule().setFan_level_type(event.getLevelType());
            mTvFans.setText("" + event.getLevel());
        }
    }

    @Override
    public void showNewGuyGiftDialog(boolean showConfirm,int rechargeScenario){
        if(mainViewModel != null) {
            PurchaseResponseModule module = mainViewModel.newGiftData.getValue();
            if(module != null && module.isSuccess() && module.getData() != null){
                int buyState = module.getData().getBuyState();
                long endTime = module.getEndTime();
                long currentTime = System.currentTimeMillis();

                // The offer dialog appears only if the pack is unbought (buyState 0), has a
                // non-zero countdown and has not yet expired. Otherwise the flow falls through to
                // the plain recharge path below.
                if(buyState == 0
                        && module.getData().getCountdown() != 0
                        && endTime > currentTime){
                    // The cast binds before the division, so the millisecond gap becomes an int
                    // first and is then divided. For example, 90,500 ms left gives 90 seconds of
                    // countdown.
                    int countdownSec = (int)(endTime - currentTime)/1000;
                    // The stored countdown is overwritten with the time left now, so the dialog
                    // counts down from the real remaining time rather than the value first
                    // received.
                    module.getData().setCountdown(countdownSec);
                    showNewGuyGiftDialog(rechargeScenario);
                    // The gift dialog is closed when the offer is shown in its place, so the two
                    // do not stack.
                    if(mDialogLiveGift != null)FragmentAddUtils.dismissDialog(mDialogLiveGift);
                    return;
                }
            }
        }

        // With showConfirm set, the user first sees an "insufficient coins" prompt and only its
        // confirm button posts the recharge event. Otherwise the recharge event is posted at once.
        if (showConfirm){
            DialogTipSureCancel dialogTipSureCancel = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.coin_not_enough), ContextHelper.getString(R.string.top_up));
            dialogTipSureCancel.setConfirmClickListener(() -> EventBus.getDefault().post(new ShowRechargeDialogEvent()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
        }else {
            EventBus.getDefault().post(new ShowRechargeDialogEvent());
        }
    }

    public void showFansClubMemberInfo() {
        // An existing dialog under this tag is reused instead of a new one being created.
        DialogFansClubMemberInfo dialogFansClubMemberInfo = (DialogFansClubMemberInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_member_info");
        if (dialogFansClubMemberInfo == null) {
            dialogFansClubMemberInfo = DialogFansClubMemberInfo.newInstance(type, mPresenter.getLiveUid());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogFansClubMemberInfo, "dialog_fans_club_member_info");
    }

    public void showJoinFanClubTip() {
        if (mPresenter.getModule() == null) {
            return;
        }
        if (mPresenter.getModule().isIs_fan()) {
            return;
        }
        if (mJoinFansTipRunnable == null) {
            mJoinFansTipRunnable = new Runnable() {
                @Override
                public void run() {
                    viewFansClubTip.setVisibility(View.GONE);
                }
            };
        }
        // Pending hide callbacks are cleared first, so calling this again restarts the full 5 s
        // window instead of hiding early.
        viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
        viewFansClubTip.setVisibility(View.VISIBLE);

        // Center the tip horizontally over the fans icon once it has been laid out
        mIvFans.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mIvFans.getLocationInWindow(location);
                viewFansClubTip.setX(location[0] - (viewFansClubTip.getWidth() / 2 - mIvFans.getWidth() / 2));
            }
        });

        viewFansClubTip.postDelayed(mJoinFansTipRunnable, 5 * 1000);
    }

    public void hideJoinFanClubTip() {
        // If the runnable was never created, the tip was never shown, so there is nothing to hide.
        if (mJoinFansTipRunnable != null) {
            viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
            viewFansClubTip.setVisibility(View.GONE);
        }
    }

    public void checkAndShowFansClubName() {
        if (type == 2) {
            // Only type 2 shows the naming guide.
            boolean hasShow = SaveGlobalHelper.getInstance().getBoolean("show_fans_club_name", false);
            if (mPresenter.getModule() != null) {
                // An empty lamp name, or one equal to this literal, counts as not yet set.
                if (TextUtils.isEmpty(mPresenter.getModule().getFan_lamp_name()) || "ABCDEFGHI".equals(mPresenter.getModule().getFan_lamp_name())) {
                    if (!hasShow) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", ContextHelper.getString(R.string.fans_club_nick_guide_title));
                        bundle.putString("Description", ContextHelper.getString(R.string.fans_club_nick_guide_tip1));
                        bundle.putString("Content", ContextHelper.getString(R.string.fans_club_nick_guide_tip2) + "\n" + ContextHelper.getString(R.string.fans_club_nick_guide_tip3));
                        bundle.putString("Sure", ContextHelper.getString(R.string.fans_club_nick_guide_sure));
                        bundle.putString("Cancel", ContextHelper.getString(R.string.fans_club_nick_guide_cancel));

                        DialogTipSureCancelPlus dialogTipSureCancelPlus = DialogTipSureCancelPlus.newInstance(bundle);
                        dialogTipSureCancelPlus.setConfirmClickListener(new DialogTipSureCancelPlus.IObserver() {
                            @Override
                            public void onPositive() {
                                // The modify-card dialog is looked up by tag first, so repeated
                                // confirms reuse one instance.
                                DialogFansClubModifyCard dialogFansClubModifyCard = (DialogFansClubModifyCard) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_modify_card");
                                if (dialogFansClubModifyCard == null) {
                                    dialogFansClubModifyCard = DialogFansClubModifyCard.newInstance();
                                }
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogFansClubModifyCard, "dialog_fans_club_modify_card");
                            }
                        });
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancelPlus, "dialog_tip_sure_cancel_plus");

                        // The flag is saved as soon as the guide is shown, so the guide appears at
                        // most once whether or not the user accepts.
                        SaveGlobalHelper.getInstance().putBoolean("show_fans_club_name", true);
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveModifyName() {
        // The tip is added only if no dialog with this tag is already attached. When one exists,
        // nothing is shown.
        DialogTipSureCancel dialogTipSureCancel = (DialogTipSureCancel) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_tip_sure_cancel");
        if (dialogTipSureCancel == null) {
            dialogTipSureCancel = DialogTipSureCancel.newInstanceSimpleTips(ContextHelper.getString(R.string.fans_club_nick_guide_tip4));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
        }
    }

    @Override
    public void bindLiveRecommend(LiveRecommendModule module, LoadType loadType) {
    }

    @Override
    public void onCloseTrtcSuccess() {
    }

    @Override
    public void onLiveLoadSuccess() {
    }

    @Override
    public void receiveMicEvent(ChatRoomData data) {
    }

    @Override
    public void receiveMicVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> list) {
    }

    @Override
    public void updateMission(int type, LiveMission mission) {
    }

    @Override
    public void updateTaskCount(int count) {
    }
}
