package com.daltador.alive.ui.fragments.live;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveClub;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.presenter.MessageListMainPresenter;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveShareAction;
import com.daltador.alive.ui.dialogs.DialogMessageList;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveGuardianView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import java.util.ArrayList;
import java.util.List;

/**
 * Live room overlay fragment: binds the room snapshot from the presenter to the header, chat, mic,
 * PK, gift and banner views, and starts the per-room timers.
 */
public class FragmentLiveUI extends HPLifecycleFragment
        implements LiveUIContract.View, View.OnClickListener,
        AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
    private View mIvChat;
    private TextView mTvUsers;
    private TextView mTvUid;
    private RecyclerView mRvSpeak;
    private RecyclerView mRvClub;
    private View mViewActionContainer;
    private View mIvGift;
    private ImageView mIvExit;
    private DanView mViewDan;
    private LiveAdView mViewAd;
    private LiveComboView mViewCombo;
    private TextView mTvLuckyNumTip;
    private LiveLuckyNumView mViewLiveLuckyNum;
    private View mViewLanguage;
    private View flFans;
    private TextView mTvLanguage;
    private LiveInfluenceView mViewInfluence;
    private VideoChatPanelView mViewVideoChat;
    private AudioChatPanelView mViewAudioChat;
    private LiveMicApplyView mViewMic;
    private LiveGuardianView mViewGuardian;
    private LiveChatView mViewLiveChat;
    private ImageView mViewAudio;
    private LivePKMainPanel mPKPanel;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private AdapterQuickSpeak mSpeakAdapter;
    private AdapterLiveClub mClubAdapter;
    private LiveUIContract.Presenter mPresenter;
    private DialogMessageList mDialogMessageList;
    private DialogLiveGift mDialogLiveGift;
    private final List<IChatRoomUser> mUserList = new ArrayList<>();
    private boolean firstInto = true;
    private boolean liveHouse = false;
    private boolean isOpenGift = false;
    private final Handler mHandler = new Handler();
    private int minuteTime = 0;
    private final Handler updateSecondHandler = new Handler();
    private int secondTime = 0;
    private int type;
    private boolean isShare = false;
    private LiveTaskAdView mViewTaskAd;
    private AvatarFrameView mAvatarFrameView;//view来展示主播头像
    private TextView mTvNickname;//用于渲染主播昵称
    private FansClubViewModel fansClubViewModel;
    private ImageView mIvFollow;//添加关注的icon
    private TextView mTvClub;//用于添加主播所属公会
    private AttentionView mViewAttention;//用于渲染关注的数据
    private AttentionTaskView mViewAttentionTask;//关注任务的数据
    private ImageView mIvFans;//粉丝团图标
    private TextView mTvFans;//粉丝团等级数值
    private LiveChatViewTab mViewLiveChatTab;//聊天页签
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    private boolean mSuspendNoviceGuide=false;
    private int mGuideFollowTime;
    private int mGuideFollowTimeConfig=30;
    private boolean mConfigSLuckyNumOpen=false;
    List<ILiveAdBind> newBannerList = new ArrayList<>();

    /**
     * Runs on every room refresh, not only on the first one. Any state that must be set once is
     * guarded by firstInto, and the timer handlers are cleared before they are posted again so
     * that a refresh never stacks callbacks.
     */
    @Override
    public <T extends BaseModule> void updateUI(T data) {
        // A failed response changes nothing, so the previous room state stays on screen.
        if (!HttpStatusHelp.isSuccess(data)) {
            return;
        }
        // The cast assumes the presenter only sends a LiveModule here. Any other BaseModule
        // subclass would throw a ClassCastException.
        LiveModule module = (LiveModule) data;
        HPDiceGameHelper.getInstance().setLiveUid(module.getLive().getUid());
        HPChatContextHelper.getInstance().setNobleList(module.getNoble_list());
        mViewInfluence.setActive(module.getLive().getRating());
        mViewInfluence.setCredit(module.getLive().getCoinWater());
        mViewInfluence.setRichPoint(module.getLive().getRichPoint());
        mViewInfluence.setLiveModule(module);
        mViewVideoChat.setData(getAccount().getProfile().getUserID(), mPresenter.getLiveUid(), module.getLive());
        mViewVideoChat.setObserver(() -> mViewMic.toApply());
        mViewAudioChat.setData(getAccount().getProfile().getUserID(), mPresenter.getLiveUid(), module.getLive());
        //获取自己的排名信息
        fansClubViewModel.getSelfRankInfo(module.getLive().getUid());
        // In an audio room the PK button is always hidden. The guardian view shows only for the
        // anchor host, while in a video room it is always visible.
        if (mPresenter.isAudioRoom()) {
            showPkBtn(false);
            // Without party seat data the whole audio panel is hidden, and the combo view gets no
            // party user list.
            if (module.getLive_party() != null) {
                mViewAudioChat.addPlayerAll(module.getLive_party());
                //处于语音房，添加语音房麦位数据
                mViewCombo.setPartyUserList(mViewAudioChat.getUsers());
            } else {
                mViewAudioChat.setVisibility(View.GONE);
            }
            if (mPresenter.isAnchorHost()) {
                mViewGuardian.setVisibility(View.VISIBLE);
            } else {
                mViewGuardian.setVisibility(View.GONE);
            }
        } else {
            //处于视频房
            if (module.getLive_multi() != null) {
                mViewVideoChat.addPlayer(module.getLive_multi());
                showPkBtn(false);
                //处于视频房，添加视频房麦位数据
                mViewCombo.setUserList(mViewVideoChat.getUsers());
            } else {
                mViewVideoChat.setVisibility(View.GONE);
                showPkBtn(true);
            }
            mViewGuardian.setVisibility(View.VISIBLE);
        }
        mAvatarFrameView.bindData(module.getLive().getUser().getAvatar(), mPresenter.getLiveInfo().getUser().getUser_frame());
        mTvNickname.setText(module.getLive().getUser().getNickname());
        mAvatarFrameView.setOnClickListener(this);
        // A type of 1 turns on the viewer-only widgets: follow icon, fans club, attention task and
        // swipe list. Type 2 is handled separately further down.
        if (type == 1) {
            mIvFollow.setVisibility(module.isIs_follow() ? View.GONE : View.VISIBLE);
            mIvFollow.setOnClickListener(this);
            //显示粉丝团入口信息
            if (mPresenter.isAnchorHost()) {
                // For a viewer, the fans club entry shows only once the host is followed.
                flFans.setVisibility(module.isIs_follow() ? View.VISIBLE : View.GONE);
            } else {
                flFans.setVisibility(View.GONE);
            }
            mTvClub.setOnClickListener(this);
            //关注任务
            mViewAttentionTask.setData(module.getMoment_tag_highlight_task(), getAccount());
            mViewAttentionTask.setOnClickListener(this);
            //初始化上下滑
            if (firstInto && liveHouse) {
                LiveSwipeHelper.getInstance().dealLives(module.getLive_house_list(), mPresenter.getLiveUid());
            }
            if (module.isIs_fan()) {
                mIvFans.setImageResource(R.drawable.fans_club_icon);
                mTvFans.setVisibility(View.VISIBLE);
                mTvFans.setText(module.getFan_level() + "");
            } else {
                mIvFans.setImageResource(R.drawable.fans_club_add);
                mTvFans.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.isAnchorHost()) {
                flFans.setVisibility(View.VISIBLE);
            } else {
                flFans.setVisibility(View.GONE);
            }
        }
        //渲染第一次主播静态相关的UI
        updateFirstUI();
        firstInto = false;
        //显示最新动态
        if (type == 2) {
            mViewAttention.setData(module.getMoment_tag_highlight());
            mViewAttention.setOnClickListener(this);
        }
        //其他设置
        SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserID(), false);
        // Audio rooms fix the chat list height at 300dp. Video rooms keep the layout's height.
        if (mPresenter.isAudioRoom()) {
            ((ConstraintLayout.LayoutParams) mViewLiveChat.getLayoutParams()).height = (int) My.Device.dpToPx(300);
        }
        mViewLiveChat.add(IMChatRoomHelp.createSendNotice(module.getNotice()));
        //实时在线人数
        mTvUsers.setText(String.valueOf(module.getLive().getOnline__str()));
        mTvUid.setText(String.valueOf(module.getLive().getUser().getUidx()));
        mViewAd.bindData(module.getActive_list());
        // Each refresh replaces the cached banners. Their URLs go to the presenter in the same
        // order, for example 3 banners give a 3-item URL list.
        if (module.getActive_list() != null) {
            newBannerList.clear();
            newBannerList.addAll(module.getActive_list());
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < newBannerList.size(); i++) {
                urlList.add(newBannerList.get(i).getUrl());
            }
            mPresenter.bannerListRed(urlList);
        }
        mViewAd.setLiveUid(mPresenter.getLiveUid());
        mViewAd.setOnItemClickListener((bind, position) -> {
            // Banner taps within 1000 ms of the previous one on the same view id are dropped.
            if (CheckDoubleClickUtil.getInstance().checkCd(mViewAd.getId(), 1000)) {
                return;
            }
            showWebViewDialog(HPChatContextHelper.getInstance().getThirdUrlParam(bind.getUrl()));
        });
        //在线用户
        mUserList.clear();
        mUserList.addAll(module.getOnline_list());
        renderTopHead();
        //快捷发言
        if (module.getSpeak_list() != null && !module.getSpeak_list().isEmpty()) {
            mRvSpeak.setVisibility(View.GONE);
            mSpeakAdapter = new AdapterQuickSpeak(module.getSpeak_list());
            mSpeakAdapter.setOnItemClickListener(this);
            mSpeakAdapter.bindToRecyclerView(mRvSpeak);
        } else {
            mRvSpeak.setVisibility(View.GONE);
        }
        //家族
        mClubAdapter = new AdapterLiveClub(new ArrayList<>());
        mClubAdapter.setOnItemClickListener(this);
        mClubAdapter.setNewData(module.getFamily_live_list());
        //麦位
        mViewMic.setPlayType(type);
        // The mic view asks these callbacks live, each time, so it always reflects the presenter's
        // current PK and open state. A multi-PK flag set later in this method is also seen.
        mViewMic.setObserver(new LiveMicApplyView.IMicApplyObserver() {
            @Override
            public boolean isPk() {
                return mPresenter.isPK() || HPMicStatusHelper.getInstance().isMultiPK();
            }

            @Override
            public boolean isOpen() {
                return mPresenter.isOpen();
            }

            @Override
            public boolean isPkMatch() {
                return mPresenter.isPKMatch();
            }
        });
        //礼物
        mIvGift.setVisibility(View.VISIBLE);
        // When there is no seat data in a video room, type 2 shows the mic apply and PK invite
        // views, while type 1 hides them.
        if (isAudioRoom()) {
            mViewMic.setVisibility(View.GONE);
            pkInviteTimerlinearLayout.setVisibility(View.GONE);
            mViewAudio.setVisibility(View.VISIBLE);
        } else {
            mViewAudio.setVisibility(View.GONE);
            if (module.getLive_multi() != null) {
                //有麦位数据时隐藏pk邀请
                mViewMic.bindData(getAccount().getProfile().getUserID(), mPresenter.getLiveUid(), module.getLive_multi());
                pkInviteTimerlinearLayout.setVisibility(View.GONE);
            } else {
                mViewMic.bindData(getAccount().getProfile().getUserID(), mPresenter.getLiveUid(), null);
                if (type == 2) {
                    mViewMic.setVisibility(View.VISIBLE);
                    pkInviteTimerlinearLayout.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    mViewMic.setVisibility(View.GONE);
                    pkInviteTimerlinearLayout.setVisibility(View.GONE);
                }
            }
        }
        //更新任务完成的数量角标
        updateTaskCount(HPTaskCountHelper.getInstance().getTaskCompleteUnReceiveCount());
        //显示主播所属公会
        if (module.getLive().getUser().getParent_family() != null && module.getLive().getUser().getParent_family().getId() > 0) {
            mTvClub.setText(module.getLive().getUser().getParent_family().getName());
            dealViewVisible(mTvClub, 272, false);
            mClubAdapter.setLiveUid(mPresenter.getLiveUid());
        } else {
            mTvClub.setVisibility(View.GONE);
            dealViewVisible(mTvClub, 1, true);
        }
        // Mike status: 0 means waiting, 1 means in progress and 2 means showing the result. Other
        // values only run the visibility changes below.
        if (module.getLive_mike() != null) {
            if (module.getLive_mike().getStatus() == 0) {
                liveMikeStartWait(module.getLive_mike());
            } else if (module.getLive_mike().getStatus() == 1) {
                liveMikeStartWithEntery(module.getLive_mike());
            } else if (module.getLive_mike().getStatus() == 2) {
                liveMikeResult(module.getLive_mike());
            }
            if (mPKPanel != null) {
                // The mute flag is taken from this room's side of the mike. If the room owner
                // started it, the "from" flag is used, otherwise the "to" flag.
                if (module.getLive().getUid()==module.getLive_mike().getFrom_uid()){
                    mPKPanel.otherMuteSettingInRoom(module.getLive_mike().isFrom_set_mute());
                }else{
                    mPKPanel.otherMuteSettingInRoom(module.getLive_mike().isTo_set_mute());
                }
            }
            // While a mike is active, type 2 hides the gift button and type 1 shows it. The mic
            // apply view is hidden for both.
            if (type == 2) {
                mIvGift.setVisibility(View.GONE);
                pkInviteTimerlinearLayout.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                mIvGift.setVisibility(View.VISIBLE);
                pkInviteTimerlinearLayout.setVisibility(View.GONE);
            }
            mViewMic.setVisibility(View.GONE);
        } else {
            // No mike data clears the presenter's PK flag and restores the normal exit icon.
            mPresenter.setPK(false);
            mIvExit.setBackgroundResource(R.drawable.ic_live_exit);
        }
        mMultiPKPanel.setLiveUid(mPresenter.getLiveUid());
        if (module.getLive_connect() != null) {
            int state;
            // The multi-PK panel state is 402 for a PK id above 0 with status 1, 404 for a PK id
            // above 0 with status 2, and 400 otherwise. For example, pk_id 7 with status 2 gives
            // 404.
            if (module.getLive_connect().getPk_id() > 0
                    && module.getLive_connect().getConnect_pk().getStatus() == 1) {
                state = 402;
            } else if (module.getLive_connect().getPk_id() > 0
                    && module.getLive_connect().getConnect_pk().getStatus() == 2) {
                state = 404;
            } else {
                state = 400;
            }
            HPChatContextHelper.getInstance().setMultiPKList(module.getLive_connect().getUser_list());
            HPChatContextHelper.getInstance().setConnectPKId(module.getLive_connect().getPk_id());
            HPChatContextHelper.getInstance().setConnectPKUid(module.getLive_connect().getUid());
            // The global multi-PK flag is reset on every refresh, so isPk() in the mic observer
            // follows the latest room data.
            HPMicStatusHelper.getInstance().setMultiPK(true);
            mViewLiveChatTab.setVisibility(View.VISIBLE);
            mMultiPKPanel.setStatus(state, module.getLive_connect());
        } else {
            HPMicStatusHelper.getInstance().setMultiPK(false);
        }
        //房间所需要的背景信息
        HPChatContextHelper.getInstance().setGuardianFrameBg(module.getGuard_frame_png());
        HPChatContextHelper.getInstance().setGuardianInfo(module.getSelf().getUser_guard());
        HPChatContextHelper.getInstance().setChatBgInfo(module.getSelf().getUser_chat_bg());
        mViewGuardian.bindData(module.getGuard_frame_png(), module.getGuard());
        if (!TextUtils.isEmpty(module.getLive().getLang())) {
            // Lang is a comma-separated list of codes. Each code's short title is joined with
            // single spaces, and codes with no entry or an empty title are skipped. For example,
            // three codes with one unknown give "A B".
            String[] strings = module.getLive().getLang().split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : strings) {
                JLanguageEntry jLanguageEntry = CatalogsService.getService(LanguageService.class).
                        setFilter(new ArrayList<>()).
                        getJson(s);
                if (jLanguageEntry != null && !TextUtils.isEmpty(jLanguageEntry.getLanguageTitleShort())) {
                    stringBuilder.append(jLanguageEntry.getLanguageTitleShort());
                    stringBuilder.append(" ");
                }
            }
            // This removes the separator left after the last title.
            if (stringBuilder.toString().endsWith(" ")) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            if (TextUtils.isEmpty(stringBuilder)) {
                mViewLanguage.setVisibility(View.GONE);
            } else {
                mTvLanguage.setText(stringBuilder);
                //语言标签暂不显示
                mViewLanguage.setVisibility(View.GONE);
            }
        } else {
            mViewLanguage.setVisibility(View.GONE);
        }
        receiveChatBadgeEvent(mPresenter.getUnReadCount(), false);
        // The gift dialog opens on its own only when the room is open and the caller asked for it.
        // The "Tag" argument is set only if the dialog exists and has arguments.
        if (module.getLive().isIs_open() && isOpenGift) {
            showGiftDialog();
            if (mDialogLiveGift != null && mDialogLiveGift.getArguments() != null) {
                mDialogLiveGift.getArguments().putInt("Tag", 1);
            }
        }
        mRvClub.setAdapter(mClubAdapter);
        mIvChat.setOnClickListener(this);
        mIvGift.setOnClickListener(this);
        mViewActionContainer.setOnClickListener(this);
        mViewTaskAd.setOnClickListener(this);
        mViewDan.setOnClickListener(this);
        mTvUsers.setOnClickListener(this);
        mViewGuardian.setOnClickListener(this);
        // The lucky number view is set up only when that feature is turned on in the config.
        if (mConfigSLuckyNumOpen){
            mViewLiveLuckyNum.initStatus(requireActivity(), mPresenter.getRoomId());
        }
        // Viewers restart the follow-guide countdown from the config value, a minute timer at 60
        // s, and a second timer at 1 s unless they are an invisible official. The tip appears 300
        // ms later.
        if (type==1){
            mSuspendNoviceGuide=false;
            mGuideFollowTime = mGuideFollowTimeConfig;
            //计时器
            minuteTime = 0;
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(this::updateMinuteTime, 60 * 1000);
            secondTime = 0;
            updateSecondHandler.removeCallbacksAndMessages(null);
            if (!HPChatContextHelper.getInstance().isOfficialInvisible()) {
                updateSecondHandler.postDelayed(this::updateSecondTime, 1000);
            }
            if (PowerConfig.getInstance().isAnimator()) {
                mPresenter.inRoomBoxStatus(mPresenter.getLiveUid());
            }
            mTvLuckyNumTip.postDelayed(this::showLuckyNumTip,300);
        }else{
            // For type 2 the second handler is posted without being cleared first. Each refresh
            // therefore adds another updateSecondTimeForPush chain on top of the running ones.
            secondTime = 0;
            updateSecondHandler.postDelayed(this::updateSecondTimeForPush, 1000);
        }
    }

    @Override
    public void updatePKGrade(ChatRoomData data) {
        // The grade is applied only when the presenter reports a PK rank match.
        if (mPresenter.isPKDan()) {
            mViewDan.setData(data.getLive_pk_grade(), 1);
        }
    }

    /*
     * 分享
     */
    private void showShareDialog() {
        // The existing share dialog is reused by its tag so that repeated taps do not add
        // duplicate dialogs. Its data is still refreshed each time.
        DialogLiveShareAction fragment = (DialogLiveShareAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_share_action");
        if (fragment == null) {
            fragment = DialogLiveShareAction.newInstance(2,mPresenter.getSelf().getUidx(),mPresenter.getLiveUid());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_live_share_action");
        }
        fragment.setData(mPresenter.getRoomId(), mPresenter.getLiveInfo().getCover());
        isShare = true;
    }

    /*
     * 私信
     */
    private void showMessageDialog() {
        // Auto combo stops first so it does not keep firing while the message list covers the
        // room.
        mViewCombo.stopAutoCombo();
        mDialogMessageList = DialogMessageList.newInstance(type);
        // The presenter is created for the dialog and not stored here. The dialog is the only
        // thing that keeps a reference to it.
        new MessageListMainPresenter(mDialogMessageList);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogMessageList, "message_list_dialog");
    }
}
