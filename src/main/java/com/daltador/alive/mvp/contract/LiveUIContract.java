/*
 * Declares the contract between the live-room screen and its presenter. On the View side,
 * chat-room data, event objects and network modules arrive through receive, update, bind and show
 * methods; a few receivers return a boolean to the caller. On the Presenter side, commands
 * (follow, PK flags, recommendations, room box, closing TRTC) sit beside getters for live uid,
 * room id, online count, PK and admin flags and the live module. Both sides declare
 * onActivityResult with the same signature.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RichPointModule;
import com.daltador.alive.common.retrofit.module.TreasureModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.AudioChatUiEvent;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.LivePkMatchEvent;
import com.daltador.alive.entities.event.LiveUserListSyncEvent;
import com.daltador.alive.entities.event.MicLuckyEffectReceiveEvent;
import com.daltador.alive.entities.event.MultiPKUiEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.entities.event.VideoChatWantToCloseEvent;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public interface LiveUIContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes the dialog message as a plain string; this contract sets no format for it.
         */
        void receiveWebDialogEvent(String msg);

        void onLiveLoadSuccess();

        void onLiveOff();

        void onSwipeRoom();

        void onUiBgClick();

        void showNewGuyGiftDialog(boolean toRoom, int liveUid);

        void showBagGiftNoviceGuide();

        /**
         * The membership callbacks enterUser, exitUser and updateUser each take the same
         * ChatRoomData type. The view receives raw room data and decides for itself what to show.
         */
        void enterUser(ChatRoomData data);

        void exitUser(ChatRoomData data);

        void updateUser(ChatRoomData data);

        void updateLiveOnline(ChatRoomData data);

        void updatePKGrade(ChatRoomData data);

        void receiveActiveValue(ChatRoomData data);

        /**
         * Overloaded. The no-argument form sits beside receiveChatBadgeEvent(int badge, boolean
         * toBottom), and every implementation must provide both.
         */
        void receiveChatBadgeEvent();

        void receiveChatBadgeEvent(int badge, boolean toBottom);

        /**
         * Returns a boolean, unlike most receive callbacks, so the caller gets a result back for
         * each noble broadcast. receiveDanmu and receiveAttention follow the same pattern.
         */
        boolean receiveNobleBroadcast(ChatRoomData data);

        /**
         * Overloaded for a single ChatRoomData or a whole List of them, so the view must handle
         * one message and a batch.
         */
        void receiveChatList(ChatRoomData data);

        void receiveChatList(List<ChatRoomData> chatRoomDataList);

        boolean receiveDanmu(ChatRoomData data);

        boolean receiveAttention(ChatRoomData data);

        void receiveAudioChatUserEvent(ChatRoomData data);

        void receivePkEvent(ChatRoomData data);

        void receiveMultiPkRoomEvent(ChatRoomData data);

        void receiveMultiPkActionEvent(MultiPKUiEvent event);

        void receiveTaskEvent(int type);

        void receiveCommonTipEvent(CommonTipEvent event);

        void receiveLuckyNumData(ChatRoomData data);

        void receiveActionEvent(int actionType);

        void receiveAudioChatRoomEvent(ChatRoomData event);

        void receiveVideoChatEvent(VideoChatUiEvent event);

        void receiveMicEvent(ChatRoomData data);

        void receiveBatchGiftEvent(BatchGiftEvent event);

        void updateTaskCount(int count);

        void setTime(String time);

        void startPK(int type);

        void showPkBtn(boolean show);

        void updateGuardian(ChatRoomData data);

        /**
         * setLuckyBagInfo takes a whole list, add and remove take a single LuckyBagInfo, and
         * removeAllluckyBag takes nothing. Callers can therefore sync in bulk or per item.
         */
        void setLuckyBagInfo(List<LuckyBagInfo> luckyBag);

        void addLuckyBagInfo(LuckyBagInfo luckyBag);

        void removeluckyBagInfo(LuckyBagInfo luckyBag);

        void removeAllluckyBag();

        /**
         * Gold is a long here, so implementations should not narrow it to int.
         */
        void updateGold(long gold);

        /**
         * Has a no-argument overload, updateFollow(), further down the interface.
         */
        void updateFollow(boolean follow);

        void receiveRewardEvent(LiveSendGiftModule.UserGiftRewardBean reward);

        void receiveFollowEvent(FollowEvent event);

        /**
         * Both user-info methods take uid as a String. atSay takes it as an int.
         */
        void showUserInfoFormOtherRoom(String uid);

        void showUserInfo(String uid);

        void showStartPk(PkUserInfo pkUserInfo);

        void clearMicRequest();

        void setUserLoginInfo(UserLoginInfoModule.InfoData infoData);

        /**
         * Each of the three voice callbacks takes a List of TRTCCloudDef.TRTCVolumeInfo from the
         * Tencent TRTC SDK, one for audio chat, one for video chat and one for mic.
         */
        void receiveAudioChatVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes);

        void receiveVideoChatVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes);

        void receiveMicVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes);

        void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event);

        void onHostOpeVideoEvent(VideoChatHostOpeVideoEvent event);

        void receiveGameWebViewClose(int badge);

        void receiveCloseVideoChat(VideoChatWantToCloseEvent event);

        void receiveVideoChatActionEvent(VideoChatActionReceiveEvent event);

        void receiveVideoChatApiEvent(VideoChatActionReceiveEvent event);

        void receiveVideoChatMsgEvent(ChatRoomData data);

        void receiveAudioChatUiEvent(AudioChatUiEvent audioChatUiEvent);

        /**
         * uid is an int here but a String in userChat and most other uid parameters, so callers
         * must convert between the two.
         */
        void atSay(int uid, String name);

        void userChat(String name, String uid);

        void receiveVideoChatRoomEvent(ChatRoomData chatRoom);

        void invitePKEvent(Bundle bundle);

        void showManager(String uid);

        void userProfile(String uid);

        <T extends BaseModule> void updateUI(T module);

        /**
         * setInRoomBoxStatus and spinInRoomBox both take a BoxStatusModule. On the presenter,
         * inRoomBoxStatus and inSpinInRoomBox take only the liveUid.
         */
        void setInRoomBoxStatus(BoxStatusModule boxStatusModule);

        void spinInRoomBox(BoxStatusModule boxStatusModule);

        void receiveMicLucky(MicLuckyEffectReceiveEvent commonTipEvent);

        void setPushStatus(int code);

        void showPushError();

        void receiveLiveMultiCreditRankAllSynEvent(MultiCreditRankMsgInfoAllSynEvent multiCreditRankAllSynEvent);

        void receiveLiveMultiCreditRankEvent(MultiCreditRankMsgInfoEvent event);

        void receiveLivePartyCreditRankEvent(PartyCreditRankMsgInfoEvent event);


        void receivePKMatchEvent(LivePkMatchEvent pkMatchEvent);

        /**
         * Takes an int action code together with the LiveMission it applies to.
         */
        void updateMission(int action, LiveMission checkMission);

        /**
         * Takes the LiveModule, the gift about to be sent, a count, a combo flag and a flag for
         * the live scene.
         */
        void onCreateCombo(LiveModule liveModule, ILiveGift willBeSendGift, int tempCount, boolean combo, boolean liveScene);

        void onAttentionApply();

        void onAttentionApplyCancel();

        void onAttentionReward();

        /**
         * Overloaded: one form has no arguments and one takes a BannerListRedModule. The
         * presenter's bannerListRed takes a List of String banner ids.
         */
        void bannerListrRed();

        void bannerListrRed(BannerListRedModule module);

        /**
         * Takes the same LoadType that the presenter's getLiveRecommend accepts, along with the
         * LiveRecommendModule.
         */
        void bindLiveRecommend(LiveRecommendModule module, LoadType type);

        Context getContext();

        void setAuditStatus(boolean status);

        /**
         * setPkResultTime takes a long time, and showPkResult returns a boolean for a
         * LiveMikeInfo. On the presenter, pkResultTimeDown takes the same LiveMikeInfo type.
         */
        void setPkResultTime(long time);

        boolean showPkResult(LiveMikeInfo liveData);

        void receiveLiveUserSyncEvent(LiveUserListSyncEvent event);

        /**
         * onCloseTrtcSuccess and closePKAndStartTrtc have no arguments. On the presenter,
         * closeTrtc also takes none.
         */
        void onCloseTrtcSuccess();

        void closePKAndStartTrtc();

        void intentLivePage(int type);

        void simpleUi(boolean status);

        void receiveUserAttentionEvent(ChatRoomData data);

        void receiveUserMicEvent(ChatRoomData data);

        void receiveUserPKEvent(ChatRoomData data);

        void receiveUpdateCredit(ChatRoomData data);

        void receiveUpdateGameRichPoint(RichPointModule richPointModule);

        /**
         * The no-argument form of updateFollow(boolean).
         */
        void updateFollow();

        void startAgainPK();

        void dealTaskGuide(int guide);

        void resetPkView();

        void onReceiveBecomeFan(RoomUserBecomeFanEvent userBecomeFanEvent);

        void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event);

        void onReceiveModifyName();

        void onGiftSendAfter(LiveSendGiftModule sendGiftModule);

        /**
         * Has the same signature as the presenter's onActivityResult.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void showLiveUserInfoEvent(ShowLiveUserInfoEvent event);

        void recharge();

        void openPKPanel();

        /**
         * Takes a TreasureModule.TBean. The presenter method of the same name takes no arguments
         * and returns void.
         */
        void isShowTreasure(TreasureModule.TBean bean);
    }

    /**
     * Mixes void commands with getters that the view reads directly, such as getLiveUid,
     * getRoomId, isPK and getModule.
     */
    interface Presenter extends BasePresenter {
        void getAttentionReward(TaskInfo taskInfo);

        boolean getIsNeedShowLeaveDialog();

        /**
         * setPK and setPKMatch each take a boolean, and isPK and isPKMatch read a boolean back.
         */
        void setPK(boolean isPk);

        void setPKMatch(boolean isPkMatch);

        void checkPK();

        void popReward();

        int getLiveUid();

        long getRoomId();

        int getLiveOnline();

        int getMikeTime();

        boolean isPK();

        /**
         * setFollow takes no arguments, while setFollowStatus takes the follow state explicitly as
         * a boolean.
         */
        void setFollow();

        void setFollowStatus(boolean follow);

        boolean isOpen();

        boolean isTalk();

        boolean isAdmin();

        String getTalkMsg();

        /**
         * The view's bindLiveRecommend takes a LoadType of the same type.
         */
        void getLiveRecommend(LoadType type);

        void delAttentionApply();

        /**
         * Takes banner ids as a List of String, while the view's bannerListrRed overload takes a
         * BannerListRedModule.
         */
        void bannerListRed(List<String> bannerIds);

        LiveModule.LiveBean getLiveInfo();

        boolean isPKMatch();

        LiveDanmuData getDanmuData();

        void inKnapsack(boolean fromRoom);

        LiveGiftData getGiftData(boolean isLive);

        /**
         * inRoomBoxStatus and inSpinInRoomBox take the liveUid as an int.
         */
        void inRoomBoxStatus(int liveUid);

        void leaveAudioRoom(int type);

        void closeTrtc();

        boolean isAnchorHost();

        boolean isSimpleUi();

        boolean isBan();

        void inSpinInRoomBox(int liveUid);

        boolean isAudioRoom();

        LiveModule getModule();

        boolean isPKDan();

        void isShowTreasure();

        void resetPkResult();

        void pkResultTimeDown(LiveMikeInfo liveData);

        /**
         * Returns the unread count as an int.
         */
        int getUnReadCount();

        LiveModule.SelfBean getSelf();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
