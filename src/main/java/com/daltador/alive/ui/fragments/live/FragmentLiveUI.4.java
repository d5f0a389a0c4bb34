package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.entities.event.AudioChatUiEvent;
import com.daltador.alive.entities.event.MultiPKUiEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.mvp.presenter.MicInvitePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogGiftReward;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveUserInfo;
import com.daltador.alive.ui.dialogs.DialogMicInvite;
import com.daltador.alive.ui.dialogs.DialogMultiPKAdd;
import com.daltador.alive.ui.dialogs.DialogPKMain;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LivePKInvitePanel;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.tencent.trtc.TRTCCloudDef;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private View mIvGift;
    private FrameLayout mFramePK;
    private LivePKInvitePanel mPKInvitePanel;
    private LiveUIContract.Presenter mPresenter;
    private LiveMicApplyView mViewMic;
    private LiveComboView mViewCombo;
    private LiveAdView mViewAd;
    private LiveChatView mViewLiveChat;//普通聊天蔟
    private LiveChatView mViewLiveChatMultiPk;//多人聊天蔟
    private VideoChatPanelView mViewVideoChat;//video chat ui
    private AudioChatPanelView mViewAudioChat;//audio chat ui
    private LiveChatViewTab mViewLiveChatTab;//聊天蔟
    private DialogLiveGift mDialogLiveGift;
    private DialogLiveUserInfo mDialogUserInfo;
    private MicInvitePresenter mMicInvitePresenter;
    private DialogMicInvite mDialogMicInvite;
    private LiveUserInfoContract.Presenter mUserInfoPresenter;
    private DialogPKMain mDialogPKMain;
    private int type;
    List<ILiveAdBind> newBannerList = new ArrayList<>();
    @Override
    public void receiveRewardEvent(LiveSendGiftModule.UserGiftRewardBean data) {
        final DialogGiftReward dialog = DialogGiftReward.newInstance();
        dialog.bindData(data, () -> {

        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gift_reward");
    }

    @Override
    public void receiveVideoChatVoiceEvent(final List<TRTCCloudDef.TRTCVolumeInfo> list) {
        if(mViewVideoChat != null){
            mViewVideoChat.updatePlayer(list);
        }
    }

    @Override
    public void receiveAudioChatVoiceEvent(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        if(mViewAudioChat != null){
            mViewAudioChat.updatePlayer(list);
        }
    }
    @Override
    public void receiveWebDialogEvent(String webUrl) {
        if(!TextUtils.isEmpty(webUrl)){
            // Adds live_uid as an extra query parameter when the URL already has a query string,
            // otherwise starts one. For example "a?x=1" becomes "a?x=1&live_uid=<uid>" and "a"
            // becomes "a?live_uid=<uid>". Empty or null URLs open nothing.
            if(webUrl.contains("?")){
                webUrl = webUrl + "&live_uid="+mPresenter.getLiveUid();
            }else {
                webUrl = webUrl + "?live_uid="+mPresenter.getLiveUid();
            }
            showWebDialog(webUrl);
        }
    }
    @Override
    public void receiveChatList(List<ChatRoomData> list) {
        mViewLiveChat.addAll(list);
    }
    /**
     * for video chat
     * @param event
     */
    @Override
    public void receiveVideoChatEvent(VideoChatUiEvent event) {
        // Audio rooms have no video chat panel work to do, so video UI events are ignored there.
        if(mPresenter.isAudioRoom()){
            return;
        }
        switch (event.getType()){
            case 1:
                mViewVideoChat.addPlayer(event.getUid(),event.isAvailable());
            break;
            case 2:
                mViewVideoChat.addPusher(event.getData(),event.getView(),event.isPush());
            break;
        }
    }
    /**
     * for audio chat
     * @param event
     */
    @Override
    public void receiveAudioChatUiEvent(AudioChatUiEvent event) {
        mViewAudioChat.addPusher(event.getData(),event.isPush());
    }
    /**
     * receive mic event
     * @param entity
     */
    @Override
    public void receiveVideoChatRoomEvent(ChatRoomData entity) {
        Log.d("Live_multi_debug","receiveVideoChatRoomEvent type = "+entity.getType());
        switch (entity.getType()) {
            //加入
            case 300:
                mViewVideoChat.addPlayer(entity.getLive_multi());
                //set user list
                if(mDialogLiveGift != null){
                    mDialogLiveGift.setUserList(mViewVideoChat.getUsers());
                }
                mViewCombo.setUserList(mViewVideoChat.getUsers());
            break;
            //断开
            case 301:
            // 301 and 302 both remove a player. The gift target check runs before the user lists
            // are re-pushed, so the gift dialog and combo view get the updated list.
            case 302:
                mViewVideoChat.removePlayer(entity);
                checkAndRemoveGiftUser();
                //set user list
                if(mDialogLiveGift != null){
                    mDialogLiveGift.setUserList(mViewVideoChat.getUsers());
                }
                mViewCombo.setUserList(mViewVideoChat.getUsers());
            break;
            case 303:
            case 304:
                // 303/304 and 307/308 differ only in the first argument (1 or 2) passed to
                // updatePlayer.
                mViewVideoChat.updatePlayer(1,entity.getLive_multi());
            break;
            case 305:
                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                mViewMic.bindData(entity.getLive_multi());
                pkInviteTimerlinearLayout.setVisibility(View.GONE);
                mIvGift.setVisibility(View.VISIBLE);
                mViewVideoChat.clearCredit();
                break;
            // 306 closes the whole mic session. The gift dialog is dismissed first, the global
            // video-chat flag is cleared, and then whichever panel matches the room type exits.
            case 306:
                FragmentAddUtils.dismissDialog(mDialogLiveGift);
                HPMicStatusHelper.getInstance().setVideoChatRoom(false);
                mViewMic.clear();
                if(mPresenter.isAudioRoom()){
                    mViewAudioChat.exit();
                }else {
                    mViewVideoChat.exit();
                }
                //tips
                ContextHelper.showToast(R.string.mic_already_close,Toast.LENGTH_SHORT);
                mViewCombo.resetMultiCall();
                if(mDialogLiveGift != null){
                    mDialogLiveGift.closeMultiCall();
                }
            break;
            case 307:
            case 308:
                mViewVideoChat.updatePlayer(2,entity.getLive_multi());
            break;
            case 309:
            case 310:
                // 309/310 pass 2 and 311/312 pass 1 to updatePusher, on the audio or video panel
                // depending on the room type.
                if(mPresenter.isAudioRoom()){
                    mViewAudioChat.updatePusher(2,entity.getLive());
                }else {
                    mViewVideoChat.updatePusher(2,entity.getLive());
                }
            break;
            case 311:
            case 312:
                if(mPresenter.isAudioRoom()){
                    mViewAudioChat.updatePusher(1,entity.getLive());
                }else {
                    mViewVideoChat.updatePusher(1,entity.getLive());
                }
            break;
        }
    }
    /**
     * 移除推图
     * @param entity
     */
    @Override
    public void receiveVideoChatActionEvent(VideoChatActionReceiveEvent entity) {
        if(mPresenter.isAudioRoom()){
            return;
        }
        // Push view removal runs only for action types 1 and 3, and removePushView receives true
        // only for type 1.
        if(entity.getType() == 1 || entity.getType() == 3){
            mViewVideoChat.removePushView(entity.getType() == 1 );
        }
        //show
        if(entity.getUiType() == 1){
            // uiType 1 does not touch the view directly. It re-posts a new action event with (3,
            // 2) on the global bus.
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(3,2));
        }else if(entity.getUiType() == 3){
            mViewVideoChat.setVisibility(View.GONE);
        }else if(entity.getUiType() == 9){
            mViewVideoChat.leaveVideoChat();
        }

    }

    @Override
    public void showPkBtn(boolean isShow){
        if(isShow){
            // Showing the PK button applies only when type is 2. Hiding it always resets the timer
            // layout before hiding it.
            if(type ==2  ) {
                pkInviteTimerlinearLayout.setVisibility(View.VISIBLE);
            }
        }else {
            pkInviteTimerlinearLayout.reset();
            pkInviteTimerlinearLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 接收视频连麦消息事件
     * @param event
     */
    @Override
    public void receiveVideoChatMsgEvent(ChatRoomData event) {
        switch (event.getType()){
            //邀请连麦
            case 500:
            case 515:
                // The invite dialog is shown only when the current user is the receiver; when the
                // current user is the sender, only the "invite sent" toast appears. Anyone else
                // gets no UI.
                if(event != null && event.getReceive() != null && String.valueOf(event.getReceive().getUid()).equals(IMHelp.getInstance().getUserId())){
                    // The dialog and its presenter are created once and then reused. Each new
                    // invite only overwrites the "Type" argument, the event data and the live uid.
                    if(mDialogMicInvite == null){
                        mDialogMicInvite = DialogMicInvite.newInstance();
                    }
                    // The existing arguments bundle is reused when present, so any other keys set
                    // earlier on the reused dialog stay in place.
                    Bundle bundle = mDialogMicInvite.getArguments();
                    if(bundle == null){
                        bundle = new Bundle();
                    }
                    bundle.putInt("Type",1);
                    mDialogMicInvite.setArguments(bundle);
                    if (mMicInvitePresenter == null) {
                        mMicInvitePresenter = new MicInvitePresenter(mDialogMicInvite,getAccount());
                    }
                    mMicInvitePresenter.setData(event);
                    mMicInvitePresenter.setLiveUid(mPresenter.getLiveUid());
                    FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), mDialogMicInvite, "dialog_mic_invite");
                }else if(event != null && event.getSend() != null && String.valueOf(event.getSend().getUid()).equals(IMHelp.getInstance().getUserId())){//已向对方发送申请
                    ContextHelper.showToast(R.string.invite_sent,Toast.LENGTH_SHORT);
                }
            break;
            //关闭邀请连麦
            case 501:
                FragmentAddUtils.dismissDialog(mDialogMicInvite);
            break;
            case 502:
            case 503:{
                String targetId = mUserInfoPresenter.getUid();
                // The user-info dialog is dismissed only when it is showing the same user who sent
                // the event. An empty target id leaves it open.
                if(!TextUtils.isEmpty(targetId) && targetId.equals(String.valueOf(event.getSend().getUid())))
                FragmentAddUtils.dismissDialog(mDialogUserInfo);
            }
            break;
            //拒绝
            case 507:
                ContextHelper.showToast(R.string.the_other_party_rejected,Toast.LENGTH_SHORT);
            // Case 507 has no break, so after the rejection toast it falls through into 514 and
            // also rebinds the mic view with the event's multi data.
            case 514:
                mViewMic.bindData(event.getLive_multi());
            break;
            //操作自己的麦克风
            case 508:
                // For 508 and 509 the mic view is rebound only when type is 1. For 509 with any
                // other type, the local user leaves video chat instead.
                if(type == 1 ){
                    mViewMic.bindData(event.getLive_multi());
                }
            break;
            //操作自己的摄像头
            case 509:
                if(type == 1 ){
                    mViewMic.bindData(event.getLive_multi());
                }else {
                    mViewVideoChat.exitVideoChat();
                }

            break;
            //关闭视频
            case 516:
                if(type == 1){
                    mViewVideoChat.setPlayerVideoOpe(true);
                }

                break;
            //打开视频
            case 517:
                if(type == 1){
                    if(event.getLive_multi() != null && event.getLive_multi().getUser_list() != null){
                        for(VideoChatInfo.UserBean bean : event.getLive_multi().getUser_list()){
                            // Only the current user's entry is checked. The forbid toast appears
                            // when the room owner closed their video, but the video operation flag
                            // is cleared either way.
                            if(IMHelp.getInstance().getUserId().equals(String.valueOf(bean.getUid()))){
                                if(bean.isCloseVideoOperaByRoomOwner()){
                                    ContextHelper.showToast(R.string.forbid_video_tip,Toast.LENGTH_SHORT);
                                }
                                break;
                            }
                        }
                    }
                    mViewVideoChat.setPlayerVideoOpe(false);
                }
                break;
        }
    }
    /**
     * video chat api
     * @param event
     */
    @Override
    public void receiveVideoChatApiEvent(VideoChatActionReceiveEvent event) {
        switch (event.getUiType()){
            //add pusher
            case 5:
                mViewVideoChat.addPusher(VideoChatManager.getInstance().getGlSurfaceView());
            break;
            //更新视频连麦
            case 7:
                mViewVideoChat.addPlayer(event.getUid(),event.isNeedChange(),event.getLive(),event.getView());
                break;
            case 4:
                mViewVideoChat.removePushView(false);
            break;
        }
    }

    @Override
    public void receiveMultiPkActionEvent(MultiPKUiEvent event) {
        if(event.getUser() != null){
            if(mMultiPKPanel != null){
                mMultiPKPanel.addItem(event.getUser());
            }
            DialogMultiPKAdd dialogMultiPKAdd = (DialogMultiPKAdd) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"multi_pk_add_dialog");
            if(dialogMultiPKAdd != null){
                dialogMultiPKAdd.addItem(event.getUser());
            }
        }
        if(event.getView() != null){
            if(mMultiPKPanel != null){
                mMultiPKPanel.addLiveView(event.getView());
            }
        }
        if(!TextUtils.isEmpty(event.getUid())){
            if(mMultiPKPanel != null){
                mMultiPKPanel.updateVideoView(event.getUid(),event.getView());
            }
        }
    }

    /**
     * multi pk 信息事件
     * @param entity
     */
    @Override
    public void receiveMultiPkRoomEvent(ChatRoomData entity) {
        switch (entity.getType()){
            case 400:
            case 401:
            case 402:
            case 403:
            case 404:
            // Codes 400 to 405 share one block. Each type runs its own state changes, then the
            // multi-PK panel (if present) receives the same type.
            case 405:{
                // 400 starts multi-PK. It shows the chat tab, sets the global multi-PK flag and
                // stores the participant list, PK id and PK uid.
                if(entity.getType() == 400){
                    mViewLiveChatTab.setVisibility(View.VISIBLE);
                    HPMicStatusHelper.getInstance().setMultiPK(true);
                    HPChatContextHelper.getInstance().setMultiPKList(entity.getLive_connect().getUser_list());
                    HPChatContextHelper.getInstance().setConnectPKId(entity.getLive_connect().getPk_id());
                    HPChatContextHelper.getInstance().setConnectPKUid(entity.getLive_connect().getUid());
                }
                if(entity.getType() == 402){
                    HPChatContextHelper.getInstance().setConnectPKId(entity.getLive_connect().getPk_id());
                    HPChatContextHelper.getInstance().setConnectPKUid(entity.getLive_connect().getUid());
                    FragmentAddUtils.dismissDialog(getChildFragmentManager(),"multi_pk_add_dialog");
                }
                // 405 ends multi-PK. It clears chat state, resets the PK id and uid to 0, and
                // dismisses the gift dialog.
                if(entity.getType() == 405){
                    mViewLiveChatMultiPk.reset();
                    mViewLiveChatTab.setTag("");
                    mViewLiveChatTab.reset();
                    mViewLiveChatTab.setVisibility(View.GONE);
                    HPMicStatusHelper.getInstance().setMultiPK(false);
                    HPChatContextHelper.getInstance().setConnectPKId(0);
                    HPChatContextHelper.getInstance().setConnectPKUid(0);
                    FragmentAddUtils.dismissDialog(mDialogLiveGift);
                }
                if(entity.getType() == 401){
                    HPChatContextHelper.getInstance().setMultiPKList(entity.getLive_connect().getUser_list());
                    HPChatContextHelper.getInstance().setConnectPKId(entity.getLive_connect().getPk_id());
                    HPChatContextHelper.getInstance().setConnectPKUid(entity.getLive_connect().getUid());
                    // An empty user list after update 401 is handled like the end event 405: same
                    // teardown plus dismissal of the add dialog. Otherwise the add dialog, if
                    // open, gets the new list.
                    if(entity.getLive_connect().getUser_list().isEmpty()){
                        HPMicStatusHelper.getInstance().setMultiPK(false);
                        HPChatContextHelper.getInstance().setConnectPKId(0);
                        HPChatContextHelper.getInstance().setConnectPKUid(0);
                        FragmentAddUtils.dismissDialog(mDialogLiveGift);
                        mViewLiveChatMultiPk.reset();
                        mViewLiveChatTab.reset();
                        mViewLiveChatTab.setVisibility(View.GONE);
                        mViewLiveChatTab.setTag("");
                        FragmentAddUtils.dismissDialog(getChildFragmentManager(),"multi_pk_add_dialog");
                    }else {
                        DialogMultiPKAdd dialogMultiPKAdd = (DialogMultiPKAdd) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"multi_pk_add_dialog");
                        if(dialogMultiPKAdd != null){
                            dialogMultiPKAdd.setNewData(entity.getLive_connect().getUser_list());
                        }
                    }
                }
                if(mMultiPKPanel != null){
                   mMultiPKPanel.setStatus(entity.getType(),entity.getLive_connect());
                }
            }
            break;
        }
    }
    /**
     * audio chat user
     * @param entity
     */
    @Override
    public void receiveAudioChatUserEvent(ChatRoomData entity){
        // Only type 802 is acted on here, and it makes the audio panel exit audio chat.
        if(entity.getType() == 802){
            mViewAudioChat.exitAudioChat();
        }
    }
    /**
     * audio chat 信息事件
     * @param entity
     */
    @Override
    public void receiveAudioChatRoomEvent(ChatRoomData entity) {
        switch (entity.getType()) {
            //加入
            case 500:
                mViewAudioChat.addPlayer(entity.getLive_party());
                //set user list
                if(mDialogLiveGift != null){
                    mDialogLiveGift.setPartyUserList(mViewAudioChat.getUsers());
                }
                mViewCombo.setPartyUserList(mViewAudioChat.getUsers());
            break;
            //断开
            case 501:
            case 502:
                mViewAudioChat.removePlayer(entity);
                checkAndRemoveGiftUser();
                //set user list
                if(mDialogLiveGift != null){
                    mDialogLiveGift.setPartyUserList(mViewAudioChat.getUsers());
                }
                mViewCombo.setPartyUserList(mViewAudioChat.getUsers());
            break;
            case 503:
            case 504:
                mViewAudioChat.updatePlayerMute(entity.getLive_party());
            break;
            case 505:
            case 506:
                mViewAudioChat.updatePlayerLock(entity.getLive_party());
            break;
        }
    }
    /**
     * banner list
     */
    @Override
    public void bannerListrRed() {
        if(newBannerList != null ) {
            List<String> list = new ArrayList<>();
            list.clear();
            // The list of banner URLs is sent in the same order as newBannerList, so that red-dot
            // flags in the reply can be matched by index.
            for(int i = 0; i < newBannerList.size(); i++) {
                list.add(newBannerList.get(i).getUrl());
            }
            mPresenter.bannerListRed(list);
        }
    }
    @Override
    public void bannerListrRed(BannerListRedModule body) {
        // Red-dot flags are applied only when the reply has exactly as many entries as the
        // banners. Entry i maps to banner i, and on a size mismatch nothing is updated or rebound.
        if(newBannerList != null && body.getList() != null && body.getList().size() == newBannerList.size()) {
            for(int i = 0; i < newBannerList.size(); i++) {
                newBannerList.get(i).setShowRed(body.getList().get(i).getShowRed());
            }
            mViewAd.bindData(newBannerList);
        }
    }
    @Override
    public void invitePKEvent(Bundle bundle) {
        // An open PK main dialog is dismissed before the invite panel shows.
        FragmentAddUtils.dismissDialog(mDialogPKMain);
        // The invite panel is created and added to the PK frame only once: bottom-right, 113dp
        // above the bottom. Later invites reuse it.
        if(mPKInvitePanel == null){
            mPKInvitePanel = new LivePKInvitePanel(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.bottomMargin = (int) My.Device.dpToPx(113);
            mPKInvitePanel.setLayoutParams(layoutParams);
            mFramePK.addView(mPKInvitePanel);
        }
        mPKInvitePanel.invite(getAccount(),bundle,mPresenter.getMikeTime());
    }
}
