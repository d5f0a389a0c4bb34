/*
 * Drives the overlay drawn over a live room, for both the viewer layout (type 1) and the
 * broadcaster layout (type 2). initControls binds the views and inflates the header stub for the
 * type, and init wires the observers and reads remote switches. Later, updateUI receives the room
 * snapshot from the presenter, fills every panel and starts the per-second and per-minute timers.
 * After that, the presenter feeds chat-room messages through the receive* callbacks, which switch
 * on numeric message types to drive the PK, mic, multi-PK, audio-party and video-chat panels. PK
 * flags, the mike id and the multi-PK ids are also written into the HPChatContextHelper and
 * HPMicStatusHelper singletons. Most dialogs are looked up by tag in the child fragment manager
 * and reused before a new one is built.
 */
package com.daltador.alive.ui.fragments.live;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveClub;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.mvp.presenter.DialogAttentionPresenter;
import com.daltador.alive.mvp.presenter.LiveChatSendPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.MicInvitePresenter;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogAttention;
import com.daltador.alive.ui.dialogs.DialogChatMessage;
import com.daltador.alive.ui.dialogs.DialogLiveAction;
import com.daltador.alive.ui.dialogs.DialogLiveAudioPushAction;
import com.daltador.alive.ui.dialogs.DialogLiveChat;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLivePushTip;
import com.daltador.alive.ui.dialogs.DialogLiveUserInfo;
import com.daltador.alive.ui.dialogs.DialogMessageList;
import com.daltador.alive.ui.dialogs.DialogMicInvite;
import com.daltador.alive.ui.dialogs.DialogPKInviteAccept;
import com.daltador.alive.ui.dialogs.DialogPKInviteCenter;
import com.daltador.alive.ui.dialogs.DialogPKInviteStartPK;
import com.daltador.alive.ui.dialogs.DialogPKMain;
import com.daltador.alive.ui.dialogs.DialogUserTask;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView2;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveAttentionView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveGuardianView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKAcceptPanel;
import com.daltador.alive.ui.view.live.LivePKInvitePanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LivePKMatchingView;
import com.daltador.alive.ui.view.live.LiveRecommendView;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.tencent.qgame.animplayer.AnimView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.common.apollo.entities.NoviceGuide;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.RichPointModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.ViewModelHelper;
import android.util.Log;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.LivePkMatchEvent;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.presenter.SetWelcomeWordPresenter;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.dialogs.DialogAnchorCenter;
import com.daltador.alive.ui.dialogs.DialogLiveActive;
import com.daltador.alive.ui.dialogs.DialogLiveAdmin;
import com.daltador.alive.ui.dialogs.DialogLiveStreamerTask;
import com.daltador.alive.ui.dialogs.DialogSetWelcomeWord;
import com.daltador.alive.ui.dialogs.DialogTopUpGuardianSuccess;
import android.view.Gravity;
import android.widget.Toast;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.entities.event.AudioChatUiEvent;
import com.daltador.alive.entities.event.MultiPKUiEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.ui.dialogs.DialogGiftReward;
import com.daltador.alive.ui.dialogs.DialogMultiPKAdd;
import com.tencent.trtc.TRTCCloudDef;
import org.greenrobot.eventbus.EventBus;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.entities.event.LiveChatBgUpdateEvent;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.LiveActionPresenter;
import com.daltador.alive.mvp.presenter.LiveUserInfoPresenter;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.dialogs.DialogLivePlayAction;
import com.daltador.alive.ui.dialogs.DialogWebView;
import com.daltador.alive.ui.dialogs.DialogWebViewNew;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import java.util.Random;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.TrtcOpenEvent;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.wallet.BottomSheetDialogAlert;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.presenter.MessageListMainPresenter;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.dialogs.DialogLiveShareAction;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.UiActionEffectEvent;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.ui.dialogs.DialogLiveLuckyNum;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import androidx.fragment.app.FragmentActivity;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.LiveExitEvent;
import com.daltador.alive.entities.event.LiveForceExitEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListPresenter;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.mvp.presenter.TaskPresenter;
import com.daltador.alive.ui.dialogs.DialogAudioChatList;
import com.daltador.alive.ui.dialogs.DialogFansClub;
import com.daltador.alive.ui.dialogs.DialogFansClubMemberInfoNotJoin;
import com.daltador.alive.ui.dialogs.DialogGuardian;
import com.daltador.alive.ui.dialogs.DialogLivePlayLeave;
import com.daltador.alive.ui.dialogs.DialogLiveUsers;
import com.daltador.alive.ui.dialogs.DialogLuckyBagSend;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.fragments.DialogLuckyBagList;
import android.content.Intent;
import android.view.animation.OvershootInterpolator;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.VideoChatWantToCloseEvent;
import com.daltador.alive.game.DialogGameList;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.ui.dialogs.DialogVideoChatSetting;
import com.daltador.alive.utils.GlidePreloadUtils;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.TreasureModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.LiveUserListSyncEvent;
import com.daltador.alive.entities.event.MicLuckyEffectReceiveEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.ui.dialogs.DialogRoomBox;
import com.daltador.alive.ui.dialogs.DialogRoomBoxPoint;
import java.util.Arrays;
import java.util.Collections;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.ui.dialogs.DialogFansClubMemberInfo;
import com.daltador.alive.ui.dialogs.DialogFansClubModifyCard;
import com.daltador.alive.ui.dialogs.DialogLiveGuideFollow;
import com.daltador.alive.ui.dialogs.DialogTipSureCancelPlus;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.FireBaseUtils;

/**
 * Live-room overlay fragment. Views are torn down in onDestroy, and timers on both handlers are
 * cleared there, so any new delayed post must go through mHandler, updateSecondHandler or a view
 * that is cleaned up the same way.
 * Live-room UI fragment: handles live-room events, user and dialog display, and the
 * routing of quick live page actions.
 * Live room overlay fragment: binds the room snapshot from the presenter to the header, chat, mic,
 * PK, gift and banner views, and starts the per-room timers.
 */
public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
    /**
     * Hint strip beside the chest entry; boxPoint shows it for five seconds when few box visits
     * remain today, and a tap on the chest hides it at once.
     */
    private LinearLayout llBoxSteer;
    /**
     * Join-fans-club bubble; showJoinFanClubTip centres it over the fans icon and
     * mJoinFansTipRunnable hides it again after five seconds.
     */
    private View viewFansClubTip;
    private ConstraintLayout mRvUser;
    /**
     * PK entry button. It is assigned in setupTopUI, handed to DialogPKInviteCenter as its timer
     * view, and reset whenever an invite ends, a match is accepted or the fragment is destroyed.
     */
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    /**
     * Audio-party entry, shown only in audio rooms. It is assigned in setupTopUI, so that method
     * must have run before initControls and init touch it.
     */
    private ImageView mViewAudio;

    /**
     * Reads the launch flags that newInstance wrote, binds the views and inflates the header stub
     * that matches type. A missing key leaves type at 0 and the flags false. The chest observer
     * set here chooses between showing the countdown dialog and spinning the box. The closing call
     * asks the presenter whether the magnify entry should appear; the answer comes back through
     * isShowTreasure(TBean).
     */
    @Override
    protected void initControls(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("Type");
            liveHouse = arguments.getBoolean("LiveHouse");
            isOpenGift = arguments.getBoolean("OpenGift");
            isProfile = arguments.getBoolean("Profile");
            isFirst = arguments.getBoolean("IsFirst");
        }

        mFlLuckyBagRecive = (LuckyBagTimerFrameLayout) findViewById(R.id.fl_lucky_bag_recive);
        mFlChestsRecive = (ChestsTimerFrameLayout) findViewById(R.id.fl_chests_recive);
        mViewLiveChat = (LiveChatView) view.findViewById(R.id.viewLiveChat);
        mViewLiveChatMultiPk = (LiveChatView) view.findViewById(R.id.viewLiveChatMultiPk);
        mViewLiveChatTab = (LiveChatViewTab) view.findViewById(R.id.viewLiveChatTab);
        mViewStubTop = (ViewStub) view.findViewById(R.id.viewStubTop);
        mTvChatBadge = (TextView) view.findViewById(R.id.txtBadge);
        mFramePK = (FrameLayout)view.findViewById(R.id.framePK);
        mIvExit = view.findViewById(R.id.ivExit);
        mTvUsers = view.findViewById(R.id.tvAudience);
        mRvUser = view.findViewById(R.id.rvUser);
        // civHeadList gets exactly three avatar views, in display order. renderTopHead fills them
        // from mUserList by index, so their order here is the ranking order on screen.
        civHeadList.add(view.findViewById(R.id.civHead1));
        civHeadList.add(view.findViewById(R.id.civHead2));
        civHeadList.add(view.findViewById(R.id.civHead3));
        mRvClub = view.findViewById(R.id.recyclerViewClub);
        mViewDanmu = view.findViewById(R.id.danmu);
        mViewAttentionAnim = view.findViewById(R.id.attention);
        mViewCombo = view.findViewById(R.id.viewCombo);
        mTvComboGold = view.findViewById(R.id.tvComboGold);
        mViewInfluence = view.findViewById(R.id.viewInfluence);
        mViewLiveLuckyNum = view.findViewById(R.id.viewLiveLuckyNum);
        // The observer opens the winners dialog whatever flag value the view passes.
        mViewLiveLuckyNum.setObserver(isLuckyNum -> showLuckyNumDialog());
        mViewAd = view.findViewById(R.id.viewAd);
        mViewTaskAd = view.findViewById(R.id.viewTaskAd);
        mTvClub = view.findViewById(R.id.tvClub);
        mViewAttention = view.findViewById(R.id.viewAttention);
        mViewAttentionTask = view.findViewById(R.id.viewAttentionTask);
        mGiftSendRewardAnimView = view.findViewById(R.id.viewSendRewardAnim);
        mViewNobleBroadcast = view.findViewById(R.id.viewNobleBroadcast);
        mViewRoot = view.findViewById(R.id.viewRoot);
        mViewDan = (DanView)view.findViewById(R.id.viewDan);
        mRvSpeak = (RecyclerView)view.findViewById(R.id.recyclerViewSpeak);
        mViewLanguage = view.findViewById(R.id.viewLanguage);
        mTvLanguage = view.findViewById(R.id.tvLanguage);
        mViewVideoChat = view.findViewById(R.id.viewVideoChatPanel);
        mViewAudioChat = view.findViewById(R.id.viewAudioChatPanel);
        mMultiPKPanel = view.findViewById(R.id.viewMultiPKPanel);
        mViewGuardian = view.findViewById(R.id.viewGuardian);
        llBoxSteer = (LinearLayout) view.findViewById(R.id.llBoxSteer);
        viewFansClubTip = view.findViewById(R.id.viewFansClubTip);
        llBoxSteer = (LinearLayout) view.findViewById(R.id.llBoxSteer);
        viewFansClubTip = view.findViewById(R.id.viewFansClubTip);
        flTreasureHunting = (FrameLayout) view.findViewById(R.id.flTreasureHunting);
        mTvAudit = view.findViewById(R.id.tvAudit);

        ivMagnify = view.findViewById(R.id.ivMagnify);


        SystemBarHelper.setPadding(getContext(), mViewRoot);
        mFlLuckyBagRecive.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
        mTvAudit.setOnClickListener(this);
        mRvUser.setOnClickListener(this);
        // mViewAudio and pkInviteTimerlinearLayout are assigned only in setupTopUI, so these calls
        // need that method to have run already.
        mViewAudio.setOnClickListener(this);
        ivMagnify.setOnClickListener(this);
        pkInviteTimerlinearLayout.setOnClickListener(this);
        mRvClub.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvSpeak.setLayoutManager(linearLayoutManager);
        mRvClub.setLayoutManager(new LinearLayoutManager(getContext()));
        // The viewer header carries the follow button and the broadcaster header carries the live
        // timer; onInflate binds the fields that match the header chosen here.
        mViewStubTop.setLayoutResource(type == 1 ? R.layout.layout_live_play_top : R.layout.layout_live_push_top);
        mViewStubTop.setInflatedId(R.id.viewStubTop);
        // The listener is set before inflate(), so onInflate runs inside that call. Header fields
        // such as mTvNickname, mAvatarFrameView and flFans therefore exist once initControls
        // returns.
        mViewStubTop.setOnInflateListener(this);
        mViewStubTop.inflate();


        // While the combo view is visible the treasure-hunt frame is hidden, and it returns when
        // the combo ends, so the two never share the same spot.
        mViewCombo.setOnVisibility(new LiveComboView.OnVisibility() {
            @Override
            public void startVisibility() {
                flTreasureHunting.setVisibility(View.GONE);
            }

            @Override
            public void endVisibility() {
                flTreasureHunting.setVisibility(View.VISIBLE);
            }
        });


        // Chest entry tap: it logs the click with the live uid, then either reopens the countdown
        // of a box already running or asks the server to spin one.
        mFlChestsRecive.setObserver(new ChestsTimerFrameLayout.IObserver() {
            @Override
            public void onOnClick() {
                AdjustUtils.trackEvent(AdjustUtils.click_box);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("live_uid", mPresenter.getLiveUid());
                } catch (JSONException e) {
                }
                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.clickTreasureEventId, jsonObject.toString(), DataCollectHelper.clickTreasureEventId);
                // The steer hint is dismissed as soon as the chest is tapped.
                llBoxSteer.setVisibility(View.GONE);
                // A running timer means a box is counting down, so its dialog opens with the
                // remaining seconds (only if status data is cached). With no timer running the box
                // is spun now, and isBoxTip makes the next boxPoint call toast the box state.
                if (mFlChestsRecive.isTimerRunning()) {
                    if (mFlChestsRecive.statusBagInfos != null) {
                        showBoxDialog(mFlChestsRecive.statusBagInfos, mFlChestsRecive.remainingSeconds);
                    }
                } else {
                    isBoxTip = true;
                    mPresenter.inSpinInRoomBox(mPresenter.getLiveUid());
                }
            }
        });


        // Glide loads the gift drawable into the action button; init repeats the same load.
        Glide.with(mIvGiftAction).load(R.drawable.icon_live_gift).into(mIvGiftAction);
        mPresenter.isShowTreasure();

    }


    /**
     * Binds the bottom action-bar controls and sets their click handlers. initControls, init and
     * updateUI dereference several of these fields (mViewAudio, mIvGiftAction, mTvMenuRedCount,
     * mIvLuckyNum, mIvGift), so this must run before them.
     */
    public void setupTopUI(View view) {

        mIvChat = view.findViewById(R.id.ivChat);
        mIvSimpleUi = (ImageView) view.findViewById(R.id.ivSimpleUi);
        mViewMic = view.findViewById(R.id.viewMic);
        mViewAudio = (ImageView) view.findViewById(R.id.viewAudio);
        pkInviteTimerlinearLayout = view.findViewById(R.id.tll_pk);
        mViewActionContainer = view.findViewById(R.id.viewActionContainer);
        mTvMenuRedCount = view.findViewById(R.id.tvMenuNum);
        mIvGift = view.findViewById(R.id.ivGift);
        mIvGiftAction = view.findViewById(R.id.ivGiftAction);
        mIvEastWind = view.findViewById(R.id.ivGame);
        mIvLuckyNum = (ImageView) view.findViewById(R.id.ivLuckyNum);
        mIvLuckyBag = (ImageView) view.findViewById(R.id.iv_lucky_bag);
        mTvLuckyNumTip = view.findViewById(R.id.tvLuckyNumTip);
        mIvSimpleUi.setOnClickListener(this);
        mViewAudio.setOnClickListener(this);
        pkInviteTimerlinearLayout.setOnClickListener(this);
        mIvEastWind.setOnClickListener(this);
        mIvLuckyNum.setOnClickListener(this);
        mIvLuckyBag.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_ui;
    }

    /**
     * Set through setPresenter, which also registers it as a lifecycle observer. Nearly every
     * callback reads room state from it, and initControls already calls it for the chest click and
     * the treasure check, so it must be set before initControls runs.
     */
    private LiveUIContract.Presenter mPresenter;
    private LiveChatView mViewLiveChat;
    private LiveChatView mViewLiveChatMultiPk;
    private LiveChatViewTab mViewLiveChatTab;
    private TextView mTvChatBadge;
    private LiveAttentionView mViewAttentionAnim;
    private LiveNobleDanmuBroadcastLayout mViewNobleBroadcast;
    private GiftSendRewardAnimView2 mGiftSendRewardAnimView;
    private LiveDanmuView mViewDanmu;
    private LiveComboView mViewCombo;
    private TextView mTvComboGold;
    private LiveInfluenceView mViewInfluence;
    private LiveLuckyNumView mViewLiveLuckyNum;
    private LiveAdView mViewAd;
    private LiveTaskAdView mViewTaskAd;
    private TextView mTvUsers;
    /**
     * Online users for the top avatar row. enterUser refuses duplicate uids, updateUser and
     * exitUser act on the first matching uid, and renderTopHead sorts this list in place.
     */
    private final List<IChatRoomUser> mUserList = new ArrayList<>();
    private List<CircleImageView> civHeadList = new ArrayList<>();
    private TextView mTvClub;
    private RecyclerView mRvClub;
    private AdapterLiveClub mClubAdapter;
    private LiveGuardianView mViewGuardian;

    private ViewStub mViewStubTop;
    private LiveRecommendView mViewLiveRecommend;
    private LiveMicApplyView mViewMic;
    private AudioChatPanelView mViewAudioChat;
    private LiveMultiPKMainPanel mMultiPKPanel;

    //Top UI
    private View mIvChat;
    private ImageView mIvSimpleUi;
    private TextView mTvMenuRedCount;
    private View mIvGift;
    private ImageView mIvGiftAction;
    private View mViewActionContainer;
    private ImageView mIvEastWind;
    private ImageView mIvLuckyNum;
    private ImageView mIvLuckyBag;
    private TextView mTvLuckyNumTip;

    private DanView mViewDan;
    private VideoChatPanelView mViewVideoChat;
    private RecyclerView mRvSpeak;
    /**
     * Built in updateUI only when the room has quick-speak phrases, so it stays null in rooms
     * without any.
     */
    private AdapterQuickSpeak mSpeakAdapter;
    private View mViewLanguage;
    private TextView mTvLanguage;
    private AttentionTaskView mViewAttentionTask;

    private AttentionView mViewAttention;
    /**
     * Created on demand by receivePKMatchEvent and set back to null by closePKMatchingPanel;
     * non-null means a match search is on screen.
     */
    private LivePKMatchingView mViewPkMatch;
    private View mViewStreamer;
    private ImageView mIvFollow;
    private AvatarFrameView mAvatarFrameView;
    private TextView mTvUid;
    private TextView mTvNickname;
    private ImageView mIvFans;
    private TextView mTvFans;
    private View flFans;
    private TextView mTvTime;
    private View mViewPkResultRoot;//pk结果
    private FrameLayout mFlPkFail, mFlPkDraw;//平局
    private ImageView mIvPkDrawAva, mIvPkFailAva;//头像
    private TextView mTvTimeDown;
    private ViewGroup mViewRoot;
    private FrameLayout mFramePK;
    private LivePKAcceptPanel mPkAcceptPanel;//pk 接收信息
    private LivePKInvitePanel mPKInvitePanel;//pk 邀请信息框
    private LivePKMainPanel mPKPanel;
    private ViewStub mVbPkResult;
    private AnimView mPkAnimPlayer;
    private ImageView ivMagnify;
    private TextView mTvAudit;
    private ImageView mIvExit;
    private LuckyBagTimerFrameLayout mFlLuckyBagRecive;
    private ChestsTimerFrameLayout mFlChestsRecive;
    private FrameLayout flTreasureHunting;
    /**
     * Cached avatar bitmap used by the win animation; cleared per room and in onDestroy so a new
     * room loads its own.
     */
    private Bitmap liveAva;
    // Set when the PK result view cannot be shown; suppresses the win animation
    private boolean pkViewReseted;

    private int type;   //1-Player   2-Pusher
    /**
     * True until the first updateUI finishes; the live-house swipe list is loaded only on that
     * first pass.
     */
    private boolean firstInto = true; //是否第一次 进入
    private boolean liveHouse = false; // alive house

    private DialogLiveGift mDialogLiveGift;
    private boolean isOpenGift = false; //需要主动打开礼物弹框

    private DialogLiveChat mDialogLiveChat;
    private LiveChatSendPresenter mChatSendPresenter;

    private DialogAttention mDialogAttention;
    private DialogAttentionPresenter mAttentionPresenter;

    private DialogLiveUserInfo mDialogUserInfo;
    private LiveUserInfoContract.Presenter mUserInfoPresenter;

    private DialogLiveAction mDialogAction;
    private DialogChatMessage mDialogChatMessage;
    private boolean isProfile = false; // 是否点击头像
    private DialogMicInvite mDialogMicInvite;
    private MicInvitePresenter mMicInvitePresenter;
    /**
     * Audit flag from the arguments or setAuditStatus; updateFirstUI shows the audit label only
     * for broadcasters while it is true.
     */
    private boolean isFirst = false;

    /**
     * True from a PK start message (100) until the PK end message (103). DialogLiveAction receives
     * it only when that dialog is first created.
     */
    private boolean isHidden = false;
    /**
     * Set just before a box spin request. The next boxPoint call toasts the box state once and
     * clears it.
     */
    private boolean isBoxTip = false;

    /**
     * Carries the minute timer and the delayed game-list reopen. It is cleared in onDestroy, and
     * each viewer updateUI clears it before restarting the timer.
     */
    private final Handler mHandler = new Handler();

    private LiveGiftDialogPresenter mGiftDialogPresenter;

    private DialogLiveAudioPushAction mDialogLiveAudioPushAction;

    private DialogUserTask mDialogTask;
    private DialogLivePushTip mDialogTip;

    /**
     * Minutes spent in the room; advanced by updateMinuteTime and reset to 0 on each viewer
     * updateUI.
     */
    private int minuteTime=0;//观看时长计时
    private final Handler updateSecondHandler = new Handler();//秒级计时
    /**
     * Seconds since the last updateUI. For viewers it drives the 10, 30 and 40 second chat prompts
     * and the follow guide; for broadcasters it drives the fans-club-name check.
     */
    private int secondTime = 0;


    private DialogPKMain mDialogPKMain;
    private DialogPKInviteCenter mDialogPKInviteCenter;
    private MainViewModel mainViewModel;
    private DialogMessageList mDialogMessageList;
    private Runnable mJoinFansTipRunnable;

    /**
     * Also forced to true at the 10-second tick, so the quick-speak prompt is added at most once
     * per room.
     */
    private boolean isSendMsg = false;//是否发送消息
    private boolean isSendGiftMsg = false;//是否发送礼物

    /**
     * 分享
     */
    private boolean isShare = false;

    private boolean mSuspendNoviceGuide = false; // 引导关注 是否暂停
    /**
     * Starts at mGuideFollowTimeConfig and moves forward one second at a time while
     * mSuspendNoviceGuide is true, which postpones the follow guide until no dialog holds the
     * suspension.
     */
    private int mGuideFollowTime; //引导关注开始计时
    private int mGuideFollowTimeConfig = 30;//引导关注延时拉起
    private int mLuckyNumTipShow = 0;
    /**
     * Both flags come from luckyNum_state in initApolloConfig: any nonzero state enables
     * lucky-number data, and state 2 in a viewer room also shows the entry button.
     */
    private boolean mConfigLuckyNumShowBtn = false; //是否显示 幸运号码入口
    private boolean mConfigSLuckyNumOpen = false;

    /**
     * FansClub
     */
    private FansClubViewModel fansClubViewModel;

    /**
     * Second at which the broadcaster's fans-club-name prompt is checked; 0 (the default when
     * config is absent) turns the check off.
     */
    private int mFansClubNameTime = 0;
    /**
     * Target of the magnify entry; set by isShowTreasure and opened with third-party parameters
     * added.
     */
    private String jumpUrl = "";

    /**
     * Last PK message type other than 106, or -1 before any PK message in this room. startPK
     * proceeds only while it is -1 or 105, onSwipeRoom returns it to -1 and onDestroy sets it to
     * 103.
     */
    private int pkType = -1;
    /**
     * Login count from the view model or setUserLoginInfo; renderEnterUI shows the game entry only
     * while it is above 0.
     */
    private int loginCount = 0;
    /**
     * pk 邀请弹框
     */
    private DialogPKInviteAccept dialogPKInviteAccept;

    private DialogPKInviteStartPK mDialogPKInviteStartPK;

    /**
     * Working copy of the room's banners. Its order must match the URL list sent to bannerListRed,
     * because the red-dot reply is applied by index.
     */
    List<ILiveAdBind> newBannerList = new ArrayList<>();

    /**
     * Runs after initControls: clears PK state left in the shared context, wires the chat-tab
     * switcher, starts the login-info and fans-club observers and reads the remote switches.
     * Nothing here needs room data; that arrives later through updateUI.
     */
    @Override
    protected void init() {
        // Clears the PK flag and mike id a previous room may have left before any message of this
        // room is handled.
        HPChatContextHelper.getInstance().setPk(false);
        HPChatContextHelper.getInstance().setMikeId(0);
        mViewAudio.setVisibility(View.GONE);

        // Both layouts start with the menu badge and task banner hidden; a positive unread count
        // brings the badge back through updateMenuRedCount.
        switch (type) {
            case 1:
                mTvMenuRedCount.setVisibility(View.GONE);
                mViewTaskAd.setVisibility(View.GONE);
                break;
            case 2:
                mTvMenuRedCount.setVisibility(View.GONE);
                mViewTaskAd.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Tab 1 is the room chat and any other id is the multi-PK chat. In simple UI the lists
        // stay hidden and only the "simpleUi" tag moves to the chosen list, so leaving simple UI
        // shows the tab the user picked.
        mViewLiveChatTab.setObserver(tabId -> {
            if (tabId == 1) {
                if (!mPresenter.isSimpleUi()) {
                    mViewLiveChat.setVisibility(View.VISIBLE);
                    mViewLiveChatMultiPk.setVisibility(View.INVISIBLE);
                } else {
                    mViewLiveChatMultiPk.setVisibility(View.INVISIBLE);
                    mViewLiveChatMultiPk.setTag("");
                    mViewLiveChat.setTag("simpleUi");
                }
            } else {
                if (!mPresenter.isSimpleUi()) {
                    mViewLiveChat.setVisibility(View.INVISIBLE);
                    mViewLiveChatMultiPk.setVisibility(View.VISIBLE);
                } else {
                    mViewLiveChat.setVisibility(View.INVISIBLE);
                    mViewLiveChat.setTag("");
                    mViewLiveChatMultiPk.setTag("simpleUi");
                }
            }
        });
        mViewInfluence.setType(type);
        mViewLiveChat.setType(type);
        mViewLiveChatMultiPk.setType(type);

        Glide.with(mIvGiftAction).load(Integer.valueOf(R.drawable.icon_live_gift)).into(mIvGiftAction);

        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        if (mainViewModel != null) {
            // Each login-info result refreshes loginCount, which gates the game entry in
            // renderEnterUI and in the influence view.
            mainViewModel.loginInfoData.observe(this, module -> {
                loginCount = module.getData().getLoginCount();
                renderEnterUI();
                mViewInfluence.renderEnterUI();
            });
            mainViewModel.getUserLoginInfo();
        }


        fansClubViewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (fansClubViewModel != null) {
            fansClubViewModel.selfRankInfoModuleMutableLiveData.observe(this, fansClubSelfRankInfo -> mViewInfluence.setFansClubSelfRankInfo(fansClubSelfRankInfo, mPresenter.isAnchorHost()));
        }

        initApolloConfig();
    }

    /**
     * Reads remote config, keeping defaults when a section is absent. Example: luckyNum_state 2 in
     * a viewer room sets both lucky-number flags and shows the entry; state 1 enables the data but
     * hides the button; state 0 disables both. Without a NoviceGuide section the follow guide
     * keeps its 30-second default, and without ClientSwitch the entry's visibility is left as the
     * layout set it.
     */
    private void initApolloConfig() {
        NoviceGuide noviceGuide = ApolloHelper.getInstance().get(NoviceGuide.class);
        if (noviceGuide != null) {
            mGuideFollowTimeConfig = noviceGuide.getFollowTime();
        }
        mGuideFollowTime = mGuideFollowTimeConfig;

        ClientSwitch cs = ApolloHelper.getInstance().get(ClientSwitch.class);
        if (cs != null) {
            int luckyNum_state = cs.getLuckyNum_state();
            mConfigSLuckyNumOpen = luckyNum_state != 0;
            mConfigLuckyNumShowBtn = (luckyNum_state == 2 && type == 1);
            mIvLuckyNum.setVisibility(mConfigLuckyNumShowBtn ? View.VISIBLE : View.GONE);
        }
        ClientConfig clientConfig = ApolloHelper.getInstance().get(ClientConfig.class);
        if (clientConfig != null) {
            mFansClubNameTime = clientConfig.getFans_club_name_time();
        }
    }

    /**
     * Only the type is stored; initControls then reads the other flags as false.
     */
    public static FragmentLiveUI newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        FragmentLiveUI fragment = new FragmentLiveUI();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keys written here are the ones initControls reads back.
     */
    public static FragmentLiveUI newInstance(int type, boolean isLiveHouse, boolean isOpenGift, boolean isProfile, boolean isFirst) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putBoolean("LiveHouse", isLiveHouse);
        args.putBoolean("OpenGift", isOpenGift);
        args.putBoolean("Profile", isProfile);
        args.putBoolean("IsFirst", isFirst);
        FragmentLiveUI fragment = new FragmentLiveUI();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter observes this fragment's lifecycle, so it receives the same create, pause and
     * destroy events.
     */
    @Override
    public void setPresenter(LiveUIContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    /**
     * Releases views that hold running work and clears shared context. Both handlers are emptied
     * so no timer tick reaches a destroyed view, and pkType becomes 103, the same value a PK end
     * message leaves. The fans-tip runnable is posted on the tip view rather than a handler, so it
     * is removed separately.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HPChatContextHelper.getInstance().setRecommendExpand(false);
        HPChatContextHelper.getInstance().setGuardianInfo(null);
        HPChatContextHelper.getInstance().setChatBgInfo(null);

        mViewCombo.release();
        mViewAd.release();
        mViewMic.release();
        mViewAttentionTask.release();
        mViewAttention.release();
        mViewVideoChat.reset();
        mViewAudioChat.reset();
        // These panels are created lazily by PK and multi-PK events, so they may still be null
        // here.
        if (pkInviteTimerlinearLayout != null)
            pkInviteTimerlinearLayout.reset();
        if (mPKPanel != null)
            mPKPanel.onDestory();
        if (mMultiPKPanel != null)
            mMultiPKPanel.onDestroy();
        if (mPkAcceptPanel != null)
            mPkAcceptPanel.onDestroy();

        updateSecondHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.resetPkResult();
        pkType = 103;
        liveAva = null;
        mFlLuckyBagRecive.reset();
        mFlChestsRecive.reset();

        if (viewFansClubTip != null && mJoinFansTipRunnable != null) {
            viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
        }
    }

    /**
     * Stores the current time under RecommendLiveTime in shared preferences on every resume.
     */
    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);

        SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
        editor.putLong("RecommendLiveTime", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Stops auto-combo so no combo keeps running while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mViewCombo.stopAutoCombo();
    }

    /**
     * Routes one chat message: types 34 and 35 go to the multi-PK chat, every other type to the
     * main chat. A type-1 message from the logged-in user sets isSendMsg, which suppresses the
     * 10-second quick-speak prompt. The user id is parsed with Integer.parseInt, so a non-numeric
     * id throws NumberFormatException.
     */
    @Override
    public void receiveChatList(ChatRoomData data) {

        if ((data.getType() == 34 || data.getType() == 35)) {
            mViewLiveChatMultiPk.add(data);
        } else {
            mViewLiveChat.add(data);
            if (!isSendMsg && data.getType() == 1 && data.getSend() != null && !TextUtils.isEmpty(HPAccountManager.getHPAccount().getProfile().getUserID())
                    && data.getSend().getUid() == Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                isSendMsg = true;
            }
        }
    }

    /**
     * Whether guard messages (36/37) add credit. If the switch config is absent they add none.
     */
    private boolean isGuardFlowOpen() {
        ClientSwitch cs = ApolloHelper.getInstance().get(ClientSwitch.class);
        return cs != null && cs.isGuardFlow_open();
    }

    /**
     * Type 37 (guard renewal) and type 36 (guard purchase) add their coin water only while the
     * guard-flow switch is on. Any other type is read as a gift message: it sets the daily credit
     * ceiling and adds the gift's rich point.
     */
    @Override
    public void receiveUpdateCredit(ChatRoomData data) {
        if (data.getType() == 37) {
            if (isGuardFlowOpen()) {
                mViewInfluence.addCredit(data.getSend().getGuard_renew().getCoinWater());
            }
        } else if (data.getType() == 36) {
            if (isGuardFlowOpen()) {
                mViewInfluence.addCredit(data.getSend().getGuard().getCoinWater());
            }
        } else {
            mViewInfluence.setMaxCredit(data.getGift().getCoinWaterDaily());
            mViewInfluence.addRichPoint(data.getGift().getRichPoint());
        }
    }

    /**
     * Lucky-number messages are dropped when the remote switch left the feature off.
     */
    @Override
    public void receiveLuckyNumData(ChatRoomData data) {
        if (mConfigSLuckyNumOpen) {
            mViewLiveLuckyNum.receiveLuckyNumData(data);
        }
    }

    /**
     * Only positive rich-point values from games are added; zero or negative values are ignored.
     */
    @Override
    public void receiveUpdateGameRichPoint(RichPointModule data) {
        if (data.getRichPoint() > 0.0) {
            mViewInfluence.addRichPoint(data.getRichPoint());
        }
    }

    @Override
    public boolean receiveNobleBroadcast(ChatRoomData data) {
        return mViewNobleBroadcast.bindData(data);
    }

    @Override
    public boolean receiveDanmu(ChatRoomData data) {
        return mViewDanmu.startAnim(data);
    }

    @Override
    public boolean receiveAttention(ChatRoomData data) {
        return mViewAttentionAnim.startAnim(data);
    }

    /**
     * Shows the heat ranking. In viewer rooms a rank of 1 to 3 switches the header to the ranking
     * background and rank 4 or more restores the normal one. Nickname and avatar stay empty
     * strings while the presenter has no module.
     */
    @Override
    public void receiveActiveValue(ChatRoomData data) {

        String nickname = "";
        String avatar = "";

        if (mPresenter.getModule() != null) {
            nickname = mPresenter.getModule().getLive().getUser().getNickname();
            avatar = mPresenter.getModule().getLive().getUser().getAvatar();
        }

        // 热度排名前三时使用排行背景
        if (this.type == 1) {
            if (data != null && data.getLive_heats() != null) {
                if (data.getLive_heats().getNumber() <= 3) {
                    mViewStreamer.setBackgroundResource(R.drawable.skin_live_play_rank_bg);
                } else {
                    mViewStreamer.setBackgroundResource(R.drawable.skin_live_play_normal_bg);
                }
            }
        }

        mViewInfluence.setActiveValue(data.getLive_heats(), nickname, avatar, mPresenter.getLiveUid());
    }

    /*********************PK系列代码*********************/
    private void closePKMatchingPanel() {
        if (mViewPkMatch != null && mViewRoot.indexOfChild(mViewPkMatch) != -1) {
            mPresenter.setPKMatch(false);
            mViewPkMatch.release();
            mViewRoot.removeView(mViewPkMatch);
            mViewPkMatch = null;
        }
    }

    /**
     * Enters the PK waiting state. Flag 16 hides the family label and list during PK, the PK main
     * dialog and matching view close, the PK flag and mike id go into the shared context, and the
     * main panel is created once and reused. The opponent is the side of the match whose uid
     * differs from this room's live uid, compared as strings.
     */
    private void liveMikeStartWait(LiveMikeInfo data) {
        dealViewVisible(mTvClub, 16, true);
        dealViewVisible(mRvClub, 16, true);
        FragmentAddUtils.dismissDialog(mDialogPKMain);
        closePKMatchingPanel();
        mPresenter.setPK(true);
        HPChatContextHelper.getInstance().setPk(true);
        HPChatContextHelper.getInstance().setMikeId(data.getId());
        if (mPKPanel == null) {
            mPKPanel = new LivePKMainPanel(getContext());
            mFramePK.addView(mPKPanel);
        }

        mPKPanel.simpleUi(mPresenter.isSimpleUi());

        if (String.valueOf(mPresenter.getLiveUid()).equals(String.valueOf(data.getFrom_user().getUid()))) {
            mPKPanel.setOtherInfo(data.getTo_user());
        } else {
            mPKPanel.setOtherInfo(data.getFrom_user());
        }
        mPKPanel.setLiveUid(mPresenter.getLiveUid());
        mPKPanel.setVisibility(View.VISIBLE);
        mPKPanel.startPKWait(type, data);
        // 当前是否是在PK中切换
        boolean isSwitch = mPresenter.isPK();
        if (isSwitch) {
            // PK退出按钮
            mIvExit.setBackgroundResource(R.drawable.ic_live_pk_exit);
        }

        // 清除贡献榜
        mPKPanel.cleanDealRank();
    }

    /**
     * 双人PK
     */
    private void liveMikeStart(LiveMikeInfo data, int startDownTime) {
        // Does nothing until a wait or entry call has created the panel. startDownTime is the
        // countdown given to the panel: 5 for a PK start message (100) and 0 when joining a PK
        // already running.
        if (mPKPanel != null) {
            mPKPanel.startPK(type, data, startDownTime);
        }
    }

    /**
     * Used when the room snapshot shows a PK in progress (status 1). It repeats the waiting setup,
     * then starts the PK with no countdown and loads the current ranking instead of clearing it.
     */
    private void liveMikeStartWithEntery(LiveMikeInfo data) {

        dealViewVisible(mTvClub, 16, true);
        dealViewVisible(mRvClub, 16, true);
        FragmentAddUtils.dismissDialog(mDialogPKMain);
        closePKMatchingPanel();
        mPresenter.setPK(true);
        HPChatContextHelper.getInstance().setPk(true);
        HPChatContextHelper.getInstance().setMikeId(data.getId());
        if (mPKPanel == null) {
            mPKPanel = new LivePKMainPanel(getContext());
            mFramePK.addView(mPKPanel);
        }

        mPKPanel.simpleUi(mPresenter.isSimpleUi());

        if (String.valueOf(mPresenter.getLiveUid()).equals(String.valueOf(data.getFrom_user().getUid()))) {
            mPKPanel.setOtherInfo(data.getTo_user());
        } else {
            mPKPanel.setOtherInfo(data.getFrom_user());
        }
        mPKPanel.setLiveUid(mPresenter.getLiveUid());
        mPKPanel.setVisibility(View.VISIBLE);
        mPKPanel.startPKWait(type, data);
        // 当前是否是在PK中切换
        boolean isSwitch = mPresenter.isPK();
        if (isSwitch) {
            // PK退出按钮
            mIvExit.setBackgroundResource(R.drawable.ic_live_pk_exit);
        }
        liveMikeStart(data, 0);
        mPKPanel.dealRank(data);
    }


    /**
     * Used when the snapshot shows a finished PK (status 2) and shows the panel in its result
     * state. The shared PK flag is set false while the presenter keeps isPK true, so a
     * broadcaster's exit tap still goes to the PK exit dialog.
     */
    private void liveMikeResult(LiveMikeInfo data) {
        dealViewVisible(mTvClub, 16, true);
        dealViewVisible(mRvClub, 16, true);
        if (mPKPanel == null) {
            mPKPanel = new LivePKMainPanel(getContext());
            mPKPanel.setLiveUid(mPresenter.getLiveUid());
            mFramePK.addView(mPKPanel);
        }
        if (String.valueOf(mPresenter.getLiveUid()).equals(String.valueOf(data.getFrom_user().getUid()))) {
            mPKPanel.setOtherInfo(data.getTo_user());
        } else {
            mPKPanel.setOtherInfo(data.getFrom_user());
        }
        mPresenter.setPK(true);
        HPChatContextHelper.getInstance().setPk(false);
        HPChatContextHelper.getInstance().setMikeId(data.getId());
        mPKPanel.setLiveUid(mPresenter.getLiveUid());
        mPKPanel.setVisibility(View.VISIBLE);
        mPKPanel.measureLayout(type);
        mPKPanel.resultPK(data);
    }
    /**
     * Handles the room's own PK messages: 100 starts, 101 updates the ranking, 102 shows the
     * result, 103 ends, 105 enters the waiting state and 106 changes the mute setting. Every type
     * except 106 is stored in pkType for startPK.
     */
    @Override
    public void receivePkEvent(ChatRoomData chatData) {
        Log.d("receivePkEvent","msg Type = "+ chatData.getType());
        if (chatData.getType()!=106){
            pkType = chatData.getType();
        }
        switch (chatData.getType()){
            case 100:
                // The 5 is the start countdown passed to the panel; isHidden marks the PK as
                // running for the broadcaster's action sheet.
                liveMikeStart(chatData.getLive_mike(),5);
                isHidden= true;
                break;
            case 101:
                if (mPKPanel!=null){
                    mPKPanel.dealRank(chatData.getLive_mike());
                }
                break;
            //结果
            case 102:
                if (mPKPanel!=null){
                    mPKPanel.resultPK(chatData.getLive_mike());
                }
                // The presenter runs the result countdown from the PK data in this message.
                mPresenter.pkResultTimeDown(chatData.getLive_mike());
                break;
            // PK结束退出
            case 103:
                if (mPKPanel!=null){
                    mPKPanel.otherMuteSettingInRoom(false);
                }
                if (mPKPanel!=null){
                    mPKPanel.endPK(chatData);
                }
                // Example of the flag arithmetic: a label that PK tagged with 16 gives 16 & 257 =
                // 0, so the family label and list become VISIBLE again.
                dealViewVisible(mTvClub, 257,false);
                dealViewVisible(mRvClub, 257,false);
                mPresenter.setPK(false);
                mIvExit.setBackgroundResource(R.drawable.ic_live_exit);
                HPChatContextHelper.getInstance().setPk(false);
                HPChatContextHelper.getInstance().setMikeId(0);
                // The broadcaster's gift and mic controls, hidden when the match was accepted,
                // come back.
                if (type == 2) {
                    mIvGift.setVisibility(View.VISIBLE);
                    mViewMic.setVisibility(View.VISIBLE);
                }
                isHidden= false;
                break;
            // A match was accepted: pending invite and accept panels reset, the invite centre
            // closes and the waiting state begins. The broadcaster loses the gift and mic controls
            // until message 103.
            case 105:
                if (mPKInvitePanel !=null){
                    mPKInvitePanel.reset();
                }
                if (mPkAcceptPanel!=null){
                    mPkAcceptPanel.reset();
                }
                if (pkInviteTimerlinearLayout!=null){
                    pkInviteTimerlinearLayout.reset();
                    FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
                }

                liveMikeStartWait(chatData.getLive_mike());
                if (type == 2) {
                    mIvGift.setVisibility(View.GONE);
                    mViewMic.setVisibility(View.GONE);
                }
                if (mPKPanel!=null){
                    mPKPanel.otherMuteSettingInRoom(false);
                }
                break;
            case 106:
                // Each side sets its own mute flag; the value applied is the one for this room's
                // side, from_set_mute when this room's uid is from_uid and to_set_mute otherwise.
                if (chatData.getLive_mike()!=null &&mPKPanel!=null) {
                    if (String.valueOf(mPresenter.getLiveUid()).equals(String.valueOf(chatData.getLive_mike().getFrom_uid()))){
                        mPKPanel.otherMuteSettingInRoom(chatData.getLive_mike().isFrom_set_mute());
                    }else {
                        mPKPanel.otherMuteSettingInRoom(chatData.getLive_mike().isTo_set_mute());
                    }
                }
                break;
        }


    }

    /**
     * Handles invite-level PK messages: 100 expires the invite or match, 101 brings an incoming
     * invite, 102 withdraws it, 103 and 104 end an outgoing invite (104 with a rejection toast),
     * and 105, 106 and 107 report that the opponent left or exited.
     */
    @Override
    public void receiveUserPKEvent(ChatRoomData chatData) {
        switch (chatData.getType()) {
            case 100:
                if (mPKInvitePanel!=null){
                    mPKInvitePanel.reset();
                }
                if (mPkAcceptPanel!=null){
                    mPkAcceptPanel.reset();
                }
                if (pkInviteTimerlinearLayout!=null){
                    pkInviteTimerlinearLayout.reset();
                    FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
                }
                FragmentAddUtils.dismissDialog(mDialogPKMain);
                closePKMatchingPanel();
                ContextHelper.showToast(R.string.pk_match_expire, Toast.LENGTH_LONG);
                FragmentAddUtils.dismissDialog(getChildFragmentManager(),"dialog_pk_invite_accept");
                break;
            case 101:
                FragmentAddUtils.dismissDialog(mDialogPKMain);
                closePKMatchingPanel();
                // The accept dialog gets the sender's uid, nickname and avatar, and uses the
                // presenter's mike time as its time limit.
                dialogPKInviteAccept = DialogPKInviteAccept.newInstance(getAccount().getProfile().getUserID(),String.valueOf(chatData.getSend().getUid()),chatData.getSend().getNickname(),chatData.getSend().getAvatar());
                dialogPKInviteAccept.setTimeLimit(mPresenter.getMikeTime());
                FragmentAddUtils
                        .addFragmentDialog(getChildFragmentManager(), dialogPKInviteAccept, "dialog_pk_invite_accept");

                break;
            case 102:
                FragmentAddUtils.dismissDialog(getChildFragmentManager(),"dialog_pk_invite_accept");
                break;
            case 103:
                if (mPKInvitePanel!=null){
                    mPKInvitePanel.reset();
                }
                if (pkInviteTimerlinearLayout!=null){
                    pkInviteTimerlinearLayout.reset();
                    FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
                }

                break;
            case 104:
                if (mPKInvitePanel!=null){
                    mPKInvitePanel.reset();
                }
                if (pkInviteTimerlinearLayout!=null){
                    pkInviteTimerlinearLayout.reset();
                    FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
                }
                ContextHelper.showToast(R.string.pk_invite_other_reject, Toast.LENGTH_LONG);
                break;
            case 105:
            case 107:
                if (mPKPanel!=null){
                    // Only the panel flag and a toast change here; no PK state is reset.
                    mPKPanel.isInClose=true;
                }

                ContextHelper.showToast(getString(R.string.pk_other_left), Toast.LENGTH_LONG);

                break;
            case 106:
                if (mPKPanel!=null){
                    mPKPanel.isInClose=true;
                }
                ContextHelper.showToast(getString(R.string.pk_other_exited), Toast.LENGTH_LONG);

                break;
        }
    }

    @Override
    public void receiveUserMicEvent(ChatRoomData chatData) {
        switch (chatData.getType()) {
            case 200: {
                // The invite dialog and its presenter are each created once and reused. Each event
                // pushes fresh data and the live uid before the dialog is shown, and resets the
                // "Type" a video invite may have left on the reused dialog to 0 (audio).
                if (mDialogMicInvite == null) {
                    mDialogMicInvite = DialogMicInvite.newInstance();
                }
                mDialogMicInvite.getArguments().putInt("Type", 0);
                if (mMicInvitePresenter == null) {
                    mMicInvitePresenter = new MicInvitePresenter(mDialogMicInvite,getAccount());
                }
                mMicInvitePresenter.setData(chatData);
                mMicInvitePresenter.setLiveUid(mPresenter.getLiveUid());
                FragmentAddUtils
                        .addFragmentDialogUnCheck(getChildFragmentManager(), mDialogMicInvite, "dialog_mic_invite");
                break;
            }
            case 201: {
                FragmentAddUtils.dismissDialog(mDialogMicInvite);
                break;
            }
            case 202:
            // 202 and 203 close the user card only when it shows the user the message is about,
            // compared as uid strings through the current mUserInfoPresenter.
            case 203: {
                String uid = mUserInfoPresenter != null ? mUserInfoPresenter.getUid() : null;
                if (!TextUtils.isEmpty(uid) && uid.equals(String.valueOf(chatData.getSend().getUid()))) {
                    FragmentAddUtils.dismissDialog(mDialogUserInfo);
                }
                break;
            }
            case 213: {
                // For the broadcaster the mic view is cleared unless a video chat is open or the
                // engine is switching.
                if (2 == type) {
                    if (!(HPMicStatusHelper.getInstance().isVideoChatOpen()|| HPMicStatusHelper.getInstance().isOnChangeEngine())) {
                        mViewMic.clear();
                    }
                }

                break;
            }
        }
    }



    @Override
    public void receiveUserAttentionEvent(ChatRoomData chatData) {
        // 12 marks the attention application approved, 13 returns it to status 0 and shows a
        // dialog that cannot be dismissed by tapping outside or Back, and 14 replaces the
        // highlighted list.
        switch (chatData.getType()) {
            case 12: {
                mViewAttention.applySuccess();
                break;
            }
            case 13: {
                mViewAttention.setStatus(0);
                DialogContainer container = Dialogs
                        .showAlertDialog(getContext(), ContextHelper.getString(R.string.note)
                            , ContextHelper.getString(R.string.attention_apply_fail_tip)
                            , ContextHelper.getString(R.string.contact_waiter), null
                            , null, null
                            , ContextHelper.getString(R.string.app_cancel), (di, i) -> {
                            di.cancel();
                        });
                container.setCanceledOnTouchOutside(false);
                container.setCancelable(false);
                container.show();
                break;
            }

            case 14: {//更新重点关注列表
                mViewAttention.setData(chatData.getMoment_tag_highlight_list());
                break;
            }
        }
    }

    @Override
    public void receiveChatBadgeEvent(int unReadCount, boolean isClear) {
        if (mTvMenuRedCount != null) {
            // The badge follows unReadCount alone through updateMenuRedCount.
            updateMenuRedCount(unReadCount);
        }
    }

    @Override
    public void receiveChatBadgeEvent() {
        // Badge updates are skipped while the message list dialog is showing; otherwise the count
        // comes from the presenter.
        if(mDialogMessageList != null && mDialogMessageList.getDialog() != null && mDialogMessageList.getDialog().isShowing()) {
            return;
        }

        receiveChatBadgeEvent(mPresenter.getUnReadCount(), false);
    }
    /**
     * Adds the matching view once; further match events while it exists are ignored. It is pinned
     * to the parent's end and 16 dp above viewAttention with an 8 dp end margin, and its cancel
     * callback is closePKMatchingPanel.
     */
    @Override
    public void receivePKMatchEvent(LivePkMatchEvent livePkMatchEvent) {
        if (mViewPkMatch == null) {
            FragmentAddUtils.dismissDialog(mDialogPKMain);
            mPresenter.setPKMatch(true);
            mViewPkMatch = new LivePKMatchingView(getContext());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = R.id.viewAttention;
            layoutParams.bottomMargin = (int) My.Device.dpToPx(16);
            layoutParams.setMarginEnd((int) My.Device.dpToPx(8));
            mViewPkMatch.setData(livePkMatchEvent.getAvatar(), getAccount().getProfile().getUserID());
            mViewPkMatch.setMatchCancelListener(this::closePKMatchingPanel);
            mViewRoot.addView(mViewPkMatch, layoutParams);
        }
    }



    /**
     * Maps numeric UI actions to screens: 1 anchor centre, 3 activity list, 4 attention dialog, 5
     * and 7 web dialogs with fixed keys, 6 noble centre, 9 welcome word, 10 gift sheet, 11 admins,
     * 12 guardian top-up result, 13 store page, 14 streamer tasks, 16 gift for self, 17 share, 18
     * messages, 19 new-user pack, 20 lucky numbers, 21 chat with role 1, and the fans-club rank
     * constant. Dialogs found by tag are reused, and their callbacks write edits back into the
     * presenter's module.
     */
    @Override
    public void receiveActionEvent(int action) {
        if (action == 1) {
            DialogAnchorCenter dialogAnchorCenter = DialogAnchorCenter.newInstance(new Bundle());
            dialogAnchorCenter.setObserver(dialogAnchorCenter::dismiss);
            FragmentAddUtils
                    .addFragmentDialog(getChildFragmentManager(), dialogAnchorCenter, "task_dialog");
        } else if (action == 3) {
            DialogLiveActive dialog = (DialogLiveActive) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "dialog_live_active");
            if (dialog == null) {
                dialog = DialogLiveActive.newInstance(action);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_active");
            }
            // Data and the item listener are applied even to a reused dialog; item links go
            // through LinkParseUtils with the live uid before a web dialog opens.
            dialog.setData(mPresenter.getModule().getActive_list());
            dialog.setItemClickListener((item, pos) -> {
                LinkParseUtils.parseUri(item.getUrl(), "live_uid", mPresenter.getLiveUid(), this::showWebDialog);
            });
        } else if (action == 4) {
            if (mDialogAttention == null) {
                mDialogAttention = DialogAttention.newInstance();
            }
            if (mAttentionPresenter == null) {
                mAttentionPresenter = new DialogAttentionPresenter(mDialogAttention, getAccount());
            }
            mAttentionPresenter.setAttention(mViewAttention.getData());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAttention, "attention_dialog");
        } else if (action == 5) {
            showWebDialog("luck");
        } else if (action == 6) {
            startActivityWithTransition(ActivityNobleCenter::createIntent);
        } else if (action == 7) {
            showWebDialog("ege");
        } else if (action == 9) {
            DialogSetWelcomeWord dialog = (DialogSetWelcomeWord) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "dialog_set_welcome_word");
            if (dialog == null) {
                String welcome = mPresenter.getModule().getLive().getWelcome();
                dialog = DialogSetWelcomeWord
                        .newInstance(TextUtils.isEmpty(welcome) ? mPresenter.getModule().getWelcome() : welcome);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_set_welcome_word");
            }
            // A saved welcome word is written back into the live info, so reopening the dialog
            // shows it.
            dialog.setObserver((g) -> mPresenter.getModule().getLive().setWelcome(g));
            // The presenter is only constructed here; no reference to it is kept.
            new SetWelcomeWordPresenter(dialog, getAccount());
        } else if (action == 10) {
            showGiftDialog();
        } else if (action == 11) {
            DialogLiveAdmin dialog = (DialogLiveAdmin) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "dialog_live_admin");
            if (dialog == null) {
                dialog = DialogLiveAdmin.newInstance(mPresenter.getLiveUid()
                    , ShareSettingHelper.getInstance().getLiveAdminCount());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_admin");
            }
        } else if (action == 12) {
            // Auto-combo stops before the guardian result dialog opens.
            mViewCombo.stopAutoCombo();
            DialogTopUpGuardianSuccess successDialog = (DialogTopUpGuardianSuccess) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "top_up_guardian_success_dialog");
            if (successDialog == null){
                successDialog = DialogTopUpGuardianSuccess.newInstance(mPresenter.getLiveUid(),
                        mPresenter.getLiveInfo().getUser().getAvatar(),
                        mPresenter.getLiveInfo().getUser().getNickname());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), successDialog, "top_up_guardian_success_dialog");
            }
        } else if (action == 13) {
            IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getCarUrl(),null
                    , ContextHelper.getString(R.string.hello_pal_store)
                    , getActivity(),HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
        } else if (action == 14) {
            DialogLiveStreamerTask dialog = (DialogLiveStreamerTask) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "live_steamer_task_dialog");
            if (dialog == null) {
                dialog = DialogLiveStreamerTask.newInstance(mPresenter.getModule().getLive_mission()
                        , String.valueOf(mPresenter.getLiveUid()));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager()  , dialog, "live_steamer_task_dialog");
            }
            dialog.setObserver((missionGroup) -> mPresenter.getModule().setLive_mission(missionGroup));

        } else if (action == 16) {
            showGiftDialog(true);
        } else if (action == 17) {
            showShareDialog();
        } else if (action == 18) {
            showMessageDialog();
        } else if (action == 19) {
            showNewGuyGiftDialog(-1);
        } else if (action == 20) {
            showLuckyNumDialog();
        } else if (action == 21) {
            showChatDialog(1);
        } else if (action == GlobalDef.UI_EVENT_TYPE_FANS_CLUB_RANK) {
            startActivityWithTransition((activity) -> ActivityPopularityRanking.createIntent(activity,mPresenter.getLiveUid()));
        }
    }

    @Override
    public void receiveTaskEvent(int action) {
        if (action == 1) {
            showGiftDialog();
        } else if (action == 2) {
            showChatDialog();
        }
    }
    @Override
    public void receiveRewardEvent(LiveSendGiftModule.UserGiftRewardBean data) {
        // A fresh reward dialog is shown for each reward, with an empty close callback.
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
        // Adds the live uid as a query parameter: "page" becomes "page?live_uid=42" and "page?a=1"
        // becomes "page?a=1&live_uid=42". An empty url opens nothing.
        if(!TextUtils.isEmpty(webUrl)){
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
            case 302:
                mViewVideoChat.removePlayer(entity);
                // Drops batch-gift targets that are no longer seated before the user lists are
                // refreshed.
                checkAndRemoveGiftUser();
                //set user list
                if(mDialogLiveGift != null){
                    mDialogLiveGift.setUserList(mViewVideoChat.getUsers());
                }
                mViewCombo.setUserList(mViewVideoChat.getUsers());
            break;
            case 303:
            case 304:
                mViewVideoChat.updatePlayer(1,entity.getLive_multi());
            break;
            case 305:
                // 305 puts the room in video-chat mode: the mic view binds the session, the PK
                // entry hides and seat credits reset.
                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                mViewMic.bindData(entity.getLive_multi());
                pkInviteTimerlinearLayout.setVisibility(View.GONE);
                mIvGift.setVisibility(View.VISIBLE);
                mViewVideoChat.clearCredit();
                break;
            case 306:
                // 306 tears the session down: gift sheet closed, mic cleared, the audio or video
                // panel exited by room kind, and multi-call targets reset in the combo view and
                // gift sheet.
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
        if(entity.getType() == 1 || entity.getType() == 3){
            mViewVideoChat.removePushView(entity.getType() == 1 );
        }
        //show
        if(entity.getUiType() == 1){
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(3,2));
        }else if(entity.getUiType() == 3){
            mViewVideoChat.setVisibility(View.GONE);
        }else if(entity.getUiType() == 9){
            mViewVideoChat.leaveVideoChat();
        }

    }

    /**
     * Only the broadcaster can be shown the PK entry; hiding always resets its invite timer first.
     */
    @Override
    public void showPkBtn(boolean isShow){
        if(isShow){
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
                if(event != null && event.getReceive() != null && String.valueOf(event.getReceive().getUid()).equals(IMHelp.getInstance().getUserId())){
                    if(mDialogMicInvite == null){
                        mDialogMicInvite = DialogMicInvite.newInstance();
                    }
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
                String targetId = mUserInfoPresenter != null ? mUserInfoPresenter.getUid() : null;
                if(!TextUtils.isEmpty(targetId) && targetId.equals(String.valueOf(event.getSend().getUid())))
                FragmentAddUtils.dismissDialog(mDialogUserInfo);
            }
            break;
            //拒绝
            case 507:
                ContextHelper.showToast(R.string.the_other_party_rejected,Toast.LENGTH_SHORT);
            case 514:
                mViewMic.bindData(event.getLive_multi());
            break;
            //操作自己的麦克风
            case 508:
                // 508 and 509 concern the user's own mic or camera; viewers rebind the mic view,
                // and on 509 the broadcaster leaves video chat instead.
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
                // 517: if the room owner had closed this user's video, a toast says so; the loop
                // stops at the first entry for this user, and the player is then marked as not
                // closed.
                if(type == 1){
                    if(event.getLive_multi() != null && event.getLive_multi().getUser_list() != null){
                        for(VideoChatInfo.UserBean bean : event.getLive_multi().getUser_list()){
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
        // uiType 5 attaches the local GL surface as the pusher, 7 adds or swaps a remote player
        // view, and 4 removes the push view.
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

    /**
     * Each part of the event is optional: a user is added to the panel and to an open add dialog,
     * a view is added as a live view, and a uid replaces that user's video with the event's view.
     */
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
            case 405:{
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
                    // A 401 with an empty member list is handled like 405: flags and ids cleared,
                    // tab hidden and the add dialog closed. Otherwise an open add dialog receives
                    // the new list.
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
        // 802 makes the local user leave the audio seat.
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
        // Sends the current banner URLs in list order; the reply is matched back by index.
        if(newBannerList != null ) {
            List<String> list = new ArrayList<>();
            list.clear();
            for(int i = 0; i < newBannerList.size(); i++) {
                list.add(newBannerList.get(i).getUrl());
            }
            mPresenter.bannerListRed(list);
        }
    }
    @Override
    public void bannerListrRed(BannerListRedModule body) {
        // Red dots are applied only when the reply has exactly one entry per banner; on a size
        // mismatch the banners are left as they are.
        if(newBannerList != null && body.getList() != null && body.getList().size() == newBannerList.size()) {
            for(int i = 0; i < newBannerList.size(); i++) {
                newBannerList.get(i).setShowRed(body.getList().get(i).getShowRed());
            }
            mViewAd.bindData(newBannerList);
        }
    }
    /**
     * Shows the outgoing-invite panel bottom-right, 113 dp above the bottom, created once inside
     * the PK frame; the PK main dialog closes first.
     */
    @Override
    public void invitePKEvent(Bundle bundle) {
        FragmentAddUtils.dismissDialog(mDialogPKMain);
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

  /**
   * Reuses a card already added under its tag, but always builds a new presenter for it, so
   * mUserInfoPresenter describes the user shown last; the mic events compare against its uid.
   */
  @Override
  public void showUserInfo(String uid) {
    mDialogUserInfo = (DialogLiveUserInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_user_info");
    if (mDialogUserInfo == null) {
      // New cards are not mysterious and carry the current PK flag.
      mDialogUserInfo = DialogLiveUserInfo.newInstance(type, false, mPresenter.isPK());
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
            mDialogUserInfo, "dialog_live_user_info");
    } else {
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
    }
  }

  /**
   * Same as showUserInfo but marks the user as being in another room; a new card gets neither the
   * mysterious nor the PK flag.
   */
  @Override
  public void showUserInfoFormOtherRoom(String uid) {
    mDialogUserInfo = (DialogLiveUserInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_user_info");
    if (mDialogUserInfo == null) {
      mDialogUserInfo = DialogLiveUserInfo.newInstance(type);
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
      mUserInfoPresenter.setUserInOtherRoom(true);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
            mDialogUserInfo, "dialog_live_user_info");
    } else {
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
      mUserInfoPresenter.setUserInOtherRoom(true);
    }
  }

  /**
   * Variant with a mysterious flag. A reused card keeps the flags it was created with; only the
   * presenter data changes.
   */
  public void showUserInfo(String uid, boolean isMysterious) {
    mDialogUserInfo = (DialogLiveUserInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_user_info");
    if (mDialogUserInfo == null) {
      mDialogUserInfo = DialogLiveUserInfo.newInstance(type, isMysterious, mPresenter.isPK());
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
            mDialogUserInfo, "dialog_live_user_info");
    } else {
      mUserInfoPresenter = new LiveUserInfoPresenter(mDialogUserInfo, getAccount(), mPresenter.isAudioRoom());
      mUserInfoPresenter.setUid(uid);
      mUserInfoPresenter.setLiveUid(mPresenter.getLiveUid());
      mUserInfoPresenter.setAdmin(mPresenter.isAdmin());
      mUserInfoPresenter.setRoleType(mPresenter.getModule().getSelf().getUserRoleId());
    }
  }

  @Override
  public void showManager(String uid) {
    // Only the broadcaster or a room admin gets the management card.
    if (type == 2 || mPresenter.isAdmin()) {
      showUserInfo(uid, true);
    }
  }

  /**
   * If a web dialog is already added, the new url is not loaded into it.
   */
  public void showWebDialog(String url) {
    DialogWebView dwv = (DialogWebView) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
    if (dwv == null) {
      dwv = DialogWebView.newInstance(url);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dwv, "webview_dialog");
    }
  }

  /**
   * Same reuse rule; it also stops auto-combo while the page is open.
   */
  public void showWebViewDialog(String url) {
    DialogWebViewNew dwv =
          (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "webview_dialog_new");
    if (dwv == null) {
      dwv = DialogWebViewNew.newInstance(url);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dwv, "webview_dialog_new");
    }
    mViewCombo.stopAutoCombo();
  }

  /**
   * The viewer action sheet is created once per tag, but the host flag, room, uid, observer and
   * active list are applied again on every call. Items of type -1001 do nothing here; any other
   * item opens its link in a web dialog.
   */
  public void showLivePlayAction(int type) {
    DialogLivePlayAction ua =
          (DialogLivePlayAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_play_action");
    if (ua == null) {
      ua = DialogLivePlayAction.newInstance(type, mPresenter.getModule().getModule().isIs_noble(),
            mPresenter.getModule().getModule().isIs_dice());
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), ua, "dialog_live_play_action");
    }

    ua.setHadGuradian(mPresenter.isAnchorHost());
    ua.setRoomId(mPresenter.getRoomId());
    ua.setLiveUid(mPresenter.getLiveUid());
    ua.setObserver(bind -> {
      if (bind.getType() == -1001) {
        return;
      }
      LinkParseUtils.parseUri(bind.getUrl(), "live_uid",
            mPresenter.getLiveUid(),
            this::showWebDialog);
    });
    ua.setData(mPresenter.getModule().getActive_list());
  }

  /**
   * The broadcaster sheet is created once, so it keeps the isHidden value from its first opening.
   * The badge count is read back from the badge text, and non-numeric text gives 0. Arguments are
   * replaced on each call, and the sheet is added only when none is present under its tag.
   */
  public void showLivePushAction(int type) {
    if (mDialogAction == null) {
      mDialogAction = DialogLiveAction.newInstance(type, isHidden);
      new LiveActionPresenter(mDialogAction);
    }
    Bundle bundle = new Bundle();
    bundle.putInt("Type", type);
    int mCount = 0;
    if (mTvMenuRedCount.getText() != null && !TextUtils.isEmpty(mTvMenuRedCount.getText().toString())) {
      try {
        mCount = Integer.parseInt(mTvMenuRedCount.getText().toString());
      } catch (Exception e) {
      }
    }

    bundle.putInt("Count", mCount);
    mDialogAction.setArguments(bundle);
    DialogLiveAction dwv =
          (DialogLiveAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_push_action");
    if (dwv == null) {
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAction, "dialog_push_action");
    }
  }

  /**
   * Audio-room variant: the Type argument is a boolean host flag rather than the room type, and
   * the badge count is parsed the same way.
   */
  public void showAudioPushAction() {
    if (mDialogLiveAudioPushAction == null) {
      mDialogLiveAudioPushAction = DialogLiveAudioPushAction.newInstance();
      new LiveActionPresenter(mDialogLiveAudioPushAction);
    }
    Bundle bundle = new Bundle();
    int mCount = 0;
    if (mTvMenuRedCount.getText() != null && !TextUtils.isEmpty(mTvMenuRedCount.getText().toString())) {
      try {
        mCount = Integer.parseInt(mTvMenuRedCount.getText().toString());
      } catch (Exception e) {
      }
    }
    bundle.putInt("Count", mCount);
    bundle.putBoolean("Type", mPresenter.isAnchorHost());
    mDialogLiveAudioPushAction.setArguments(bundle);
    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogLiveAudioPushAction, "dialog_live_audio_push_action");
  }

  @Override
  public void clearMicRequest() {
    mViewMic.clearRequest();
  }

  @Override
  public void updateLiveOnline(ChatRoomData data) {
    // Shows the online count from the message's live info.
    mTvUsers.setText(String.valueOf(data.getLive().getOnline()));
  }

  @Override
  public void userProfile(String uid) {
    // Profiles cannot be opened from the broadcaster activity. Otherwise the user's own id opens
    // the personal profile and any other id the other-user profile.
    if (getActivity() instanceof ActivityLivePush) {
      ContextHelper.showToast(R.string.is_on_live_no_profile, Toast.LENGTH_LONG);
    } else {
      if (getAccount().getProfile().getUserID().equals(uid)) {
        //点击自己的头像观看的直播间是自己
        startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
      } else {
        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, uid));
      }
    }
  }

  @Override
  public void userChat(String uid, String nickname) {
    // A new private chat dialog and presenter are built on every call.
    mDialogChatMessage = DialogChatMessage.newInstance(uid, nickname, type);
    new ChatMessageMainPresenter(mDialogChatMessage, getAccount());
    FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), mDialogChatMessage, "chat_message_fragment");
  }

  @Override
  public void enterUser(ChatRoomData data) {
    // Users already in the list (same uid) are ignored, so repeated enter messages do not
    // duplicate avatars.
    for (int i = 0; i < mUserList.size(); i++) {
      if (mUserList.get(i).getUid() == data.getSend().getUid()) {
        return;
      }
    }

    mUserList.add(data.getSend());
    renderTopHead();
  }

  @Override
  public void updateUser(ChatRoomData data) {
    // Replaces the user's entry if present and re-renders; an update about the logged-in user also
    // posts its new chat background.
    for (int i = 0; i < mUserList.size(); i++) {
      if (mUserList.get(i).getUid() == data.getSend().getUid()) {
        mUserList.set(i, data.getSend());
        renderTopHead();
        break;
      }
    }

    if (String.valueOf(data.getSend().getUid()).equals(getAccount().getProfile().getUserID())) {
      EventBus.getDefault().post(new LiveChatBgUpdateEvent(data.getSend().getChat_bg()));
    }
  }

  @Override
  public void exitUser(ChatRoomData data) {
    // Removes the first entry with that uid and re-renders.
    for (int i = 0; i < mUserList.size(); i++) {
      if (mUserList.get(i).getUid() == data.getSend().getUid()) {
        mUserList.remove(i);
        renderTopHead();
        break;
      }
    }
  }

  @Override
  public void setPushStatus(int status) {
    // Status 2 shows a network-error toast; other statuses are ignored.
    if (status == 2) {
      ContextHelper.showToast(R.string.net_error, Toast.LENGTH_LONG);
    }
  }

  @Override
  public void setTime(String time) {
    // mTvTime exists only in the broadcaster header, so this applies to type 2.
    mTvTime.setText(time);
  }

  /**
   * Resets the overlay before the next room's snapshot: collapses the family list, hides
   * room-specific panels, clears the chats and PK and mic views, and returns pkType to -1 so
   * startPK accepts a new PK.
   */
  @Override
  public void onSwipeRoom() {
    onUiBgClick();
    mViewLanguage.setVisibility(View.GONE);
    mViewDan.setVisibility(View.GONE);
    mViewAd.setVisibility(View.GONE);
    mViewTaskAd.setVisibility(View.GONE);
    mViewLiveChatTab.setVisibility(View.GONE);
    mViewLiveChat.setVisibility(View.VISIBLE);
    mViewLiveChatMultiPk.setVisibility(View.GONE);
    mViewStreamer.setBackgroundResource(R.drawable.skin_live_play_normal_bg);
    mViewDanmu.reset();
    mViewLiveChatTab.reset();
    mViewLiveChat.reset();
    mViewLiveChatMultiPk.reset();
    mViewCombo.reset();
    mViewInfluence.reset();
    mViewLiveLuckyNum.reset();
    mViewNobleBroadcast.reset();
    if (mMultiPKPanel != null) {
      mMultiPKPanel.reset();
    }
    mViewVideoChat.reset();
    mViewAudioChat.reset();
    if (mPKPanel != null) {
      mPKPanel.reset();
    }
    mViewMic.reset();
    mViewAttentionTask.reset();
    liveAva = null;
    pkType = -1;

    mIvGift.setVisibility(View.VISIBLE);
    mFlLuckyBagRecive.reset();
    mFlChestsRecive.reset();
    hideLuckyNumTip();
  }

  @Override
  public void recharge() {
    // Google channel builds open the native recharge screen; other channels open a web page whose
    // URL and back URL get third-party parameters.
    if (ChannelUtil.isGoogle()) {
      startActivityWithTransition(ActivityRecharge::createIntent);
    } else {
      String url = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1());
      String backUrl = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1());
      String title = ContextHelper.getString(R.string.recharge);
      startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(), url, title, backUrl));
    }
  }

  @Override
  public void intentLivePage(int type) {
    // 1: vip center, 2: follow, 3: gift, 4: share, 5: random quick speak
    switch (type) {
      case 4:
        showShareDialog();
        break;
      case 3:
        showGiftDialog();
        break;
      case 5:
        // Picks a random quick phrase. It needs mSpeakAdapter non-null with at least one item,
        // because Random.nextInt(0) throws IllegalArgumentException.
        Random mRandom = new Random();
        int pos = mRandom.nextInt(mSpeakAdapter.getData().size());
        String content = mSpeakAdapter.getItem(pos).getText();
        if (!TextUtils.isEmpty(content)) {
          speakMsg(content);
        }
        break;
      case 2:
        mPresenter.setFollow();
        JSONObject jsonObject = new JSONObject();
        try {
          // follow_entry 5 marks follows from this path; the header button uses 1 and the follow
          // guide 2.
          jsonObject.put("follow_entry",5);
        } catch (JSONException e) {
        }
        DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId, jsonObject.toString(), "");
        break;
      case 1:
        startActivityWithTransition(ActivityVipCenter::createIntent);
        break;
    }
  }

    /**
     * Runs when the stream ends: leaves video and audio chat, clears the mic state and closes
     * every dialog this fragment keeps a reference or tag for.
     */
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
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "live_users_dialog");
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "webview_dialog");
    }

    @Override
    public void showPushError() {
        // Error sheet that cannot be dismissed; confirming closes the menu dialog and finishes the
        // host activity.
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getContext());
        builder.setTitle(ContextHelper.getString(R.string.error))
                .setMessage(ContextHelper.getString(R.string.push_error_tip))
                .setPositiveButtonText(ContextHelper.getString(R.string.ok))
                .setPositiveButtonClickListener(v -> {
                    cancelMenuDialog();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        showMenuDialog(builder.build(), getNotCancelableDialogParams());
    }

    /**
     * Hides the follow button. The fans entry and join tip appear only when isAnchorHost is true.
     */
    @Override
    public void updateFollow() {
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

    /**
     * With status false the follow button shows again and the fans entry and tip hide.
     */
    @Override
    public void updateFollow(boolean status) {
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
        // Builds the header guardian from the sender when the message carries a guard; otherwise
        // an empty UserGuardianInfo is bound.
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
        // Collapses the family list and sets the label's 35 dp top margin, the same closed state
        // the label click toggles to.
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
        // An invite or accept panel still on screen blocks a new PK. Otherwise the invite centre
        // opens when no PK is running and the exit confirmation when one is.
        if (mPKInvitePanel != null && mPKInvitePanel.getVisibility() == View.VISIBLE) {
            ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
            return;
        }

        if (mPkAcceptPanel != null && mPkAcceptPanel.getVisibility() == View.VISIBLE) {
            ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
            return;
        }

        if (!mPresenter.isPK()) {
            showPKInviteCenter();
        } else {
            showPkExitDialog();
        }
    }

    private void showPKInviteCenter() {
        // The invite centre is built once and keeps the PK button as its timer view and the mike
        // time as its wait.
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
        // Status 0 lets the next tap on the attention view open the apply dialog again.
        mViewAttention.setStatus(0);
    }

    @Override
    public void onAttentionApply() {
        // Status 3 is the pending state that onClick offers to cancel.
        mViewAttention.setStatus(3);
    }


    /**
     * 设置菜单红点数量
     */
    public void updateMenuRedCount(int size) {
        if (size > 0) {
            mTvMenuRedCount.setVisibility(View.VISIBLE);
            mTvMenuRedCount.setText(String.valueOf(size));
        } else {
            // 0 is written as text because the action sheets parse this text back into their Count
            // argument.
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
        // performClick goes through onClick, which opens the chat dialog and creates a new
        // mChatSendPresenter, and the mention is then set on it. If the one-second cooldown
        // swallows the click, an earlier presenter, if any, receives the mention.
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
        // Combo gifts start the combo progress, which updates the gold label; a non-combo gift
        // resets the combo view.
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

    /**
     * Viewer-only minimal mode. Views that may already be hidden get the tag "simpleUi" when this
     * hides them, and on restore only tagged views come back, so panels that were hidden before
     * stay hidden. renderEnterUI runs in both directions because the game entry depends on the
     * mode.
     */
    @Override
    public void simpleUi(boolean value) {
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
            // The quick-speak row stays hidden in both modes.
            mRvSpeak.setVisibility(View.GONE);
            mIvSimpleUi.setVisibility(View.GONE);
            // Leaving simple mode shows the guardian entry, except in audio rooms where only the
            // host sees it.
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
        renderEnterUI();
    }

    @Override
    public void dealTaskGuide(int position) {
        // Guide step 3 opens the chat input.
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
        // A reward animation plays only when the reply carries a total reward. Any completed send
        // sets isSendGiftMsg, which cancels the 30-second gift prompt.
        if (mGiftSendRewardAnimView != null && module.getGift_reward() != null && module.getGift_reward().getTotal() != null) {
            mGiftSendRewardAnimView.bindData(module.getGift_reward().getTotal().getReward());
        }
        isSendGiftMsg = true;
    }

    @Override
    public void closePKAndStartTrtc() {
        // Each existing panel posts its own TrtcOpenEvent after closing, so with both panels
        // present two events are posted.
        if (mPKPanel != null) {
            mPKPanel.pkClose(() -> EventBus.getDefault().post(new TrtcOpenEvent()));
        }

        if (mMultiPKPanel != null) {
            mMultiPKPanel.pkClose(() -> EventBus.getDefault().post(new TrtcOpenEvent()));
        }


    }

    public void onLiveClose() {
        mViewMic.setVisibility(View.GONE);
        mViewAudio.setVisibility(View.GONE);
    }

    public boolean isShowProfileForEnd() {
        // True in video rooms, and in audio rooms only when isAnchorHost is true.
        return !isAudioRoom() || ((isAudioRoom() && mPresenter.isAnchorHost())); //语音房 主播端才显示
    }

    /**
     * Binds a room snapshot; failed responses are ignored. Later steps read state set by earlier
     * ones: the seat panels are filled before the combo and gift lists, PK state before the
     * multi-PK panel, and the timers start last. For viewers both timers restart from zero on
     * every call.
     */
    @Override
    public <T extends BaseModule> void updateUI(T data) {
        if (!HttpStatusHelp.isSuccess(data)) {
            return;
        }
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
        // Audio rooms never show the PK entry; seated party users become combo targets, and the
        // guardian entry is host-only.
        if (mPresenter.isAudioRoom()) {
            showPkBtn(false);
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
        // The avatar comes from the snapshot, while its frame comes from the presenter's live
        // info.
        mAvatarFrameView.bindData(module.getLive().getUser().getAvatar(), mPresenter.getLiveInfo().getUser().getUser_frame());
        mTvNickname.setText(module.getLive().getUser().getNickname());
        mAvatarFrameView.setOnClickListener(this);
        if (type == 1) {
            mIvFollow.setVisibility(module.isIs_follow() ? View.GONE : View.VISIBLE);
            mIvFollow.setOnClickListener(this);
            //显示粉丝团入口信息
            if (mPresenter.isAnchorHost()) {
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
            // Fans see the club icon and their level, others the join icon.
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
        if (mPresenter.isAudioRoom()) {
            ((ConstraintLayout.LayoutParams) mViewLiveChat.getLayoutParams()).height = (int) My.Device.dpToPx(300);
        }
        mViewLiveChat.add(IMChatRoomHelp.createSendNotice(module.getNotice()));
        //实时在线人数
        mTvUsers.setText(String.valueOf(module.getLive().getOnline__str()));
        mTvUid.setText(String.valueOf(module.getLive().getUser().getUidx()));
        mViewAd.bindData(module.getActive_list());
        // The banner list is copied and its URLs sent for red dots; bannerListrRed(body) later
        // matches the reply to this copy by index.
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
        // Banner taps are throttled to one per second for this view before the page opens with
        // third-party parameters.
        mViewAd.setOnItemClickListener((bind, position) -> {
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
        // The mic view asks for the PK state each time instead of keeping a copy, so it sees PK
        // and multi-PK changes made after this bind.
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
        if (isAudioRoom()) {
            mViewMic.setVisibility(View.GONE);
            pkInviteTimerlinearLayout.setVisibility(View.GONE);
            mViewAudio.setVisibility(View.VISIBLE);
        } else {
            mViewAudio.setVisibility(View.GONE);
            // An active mic session hides the PK entry. Without one, the broadcaster sees both the
            // mic and PK entries and the viewer neither.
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
        // Snapshot PK status 0 restores the waiting state, 1 the running PK and 2 the result.
        // During any of them the broadcaster's gift button is hidden and PK button shown, the
        // viewer gets the reverse, and the mic entry hides for both.
        if (module.getLive_mike() != null) {
            if (module.getLive_mike().getStatus() == 0) {
                liveMikeStartWait(module.getLive_mike());
            } else if (module.getLive_mike().getStatus() == 1) {
                liveMikeStartWithEntery(module.getLive_mike());
            } else if (module.getLive_mike().getStatus() == 2) {
                liveMikeResult(module.getLive_mike());
            }
            if (mPKPanel != null) {
                // The mute flag applied is the one for this room's side of the match.
                if (module.getLive().getUid()==module.getLive_mike().getFrom_uid()){
                    mPKPanel.otherMuteSettingInRoom(module.getLive_mike().isFrom_set_mute());
                }else{
                    mPKPanel.otherMuteSettingInRoom(module.getLive_mike().isTo_set_mute());
                }
            }
            if (type == 2) {
                mIvGift.setVisibility(View.GONE);
                pkInviteTimerlinearLayout.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                mIvGift.setVisibility(View.VISIBLE);
                pkInviteTimerlinearLayout.setVisibility(View.GONE);
            }
            mViewMic.setVisibility(View.GONE);
        } else {
            // No PK in the snapshot: the flag is cleared and the normal exit icon restored.
            mPresenter.setPK(false);
            mIvExit.setBackgroundResource(R.drawable.ic_live_exit);
        }
        mMultiPKPanel.setLiveUid(mPresenter.getLiveUid());
        // Example: pk_id 7 with connect status 1 restores state 402, status 2 restores 404, and
        // pk_id 0 restores 400. connect_pk is read only when pk_id is above 0, thanks to the
        // short-circuit &&.
        if (module.getLive_connect() != null) {
            int state;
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
        // Language codes are comma separated; each known code becomes its short title, titles are
        // joined by single spaces and the trailing space is removed. Unknown codes or codes
        // without a short title are skipped.
        if (!TextUtils.isEmpty(module.getLive().getLang())) {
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
        // The gift sheet opens by itself only when the room is live and the launch asked for it;
        // Tag 1 is then written into its arguments.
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
        // Lucky-number status loads only when the remote switch enabled the feature.
        if (mConfigSLuckyNumOpen){
            mViewLiveLuckyNum.initStatus(requireActivity(), mPresenter.getRoomId());
        }
        // Viewer timers: the minute timer first fires after 60 s, and the second timer after 1 s
        // unless the user is officially invisible, in which case no chat prompts or follow guide
        // run. Box status loads when PowerConfig.isAnimator is true, and the lucky-number tip
        // check runs 300 ms later.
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
            // Broadcaster: only the second timer runs, driving the fans-club-name check.
            secondTime = 0;
            updateSecondHandler.postDelayed(this::updateSecondTimeForPush, 1000);
        }
    }

    @Override
    public void updatePKGrade(ChatRoomData data) {
        // The PK grade badge updates only while the presenter reports grades are on.
        if (mPresenter.isPKDan()) {
            mViewDan.setData(data.getLive_pk_grade(), 1);
        }
    }

    /*
     * 分享
     */
    private void showShareDialog() {
        // An open share sheet is reused but gets the room and cover again; isShare cancels the
        // 40-second share prompt.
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
        // A new message list and presenter on every call; while the list shows,
        // receiveChatBadgeEvent() leaves the badge alone.
        mViewCombo.stopAutoCombo();
        mDialogMessageList = DialogMessageList.newInstance(type);
        new MessageListMainPresenter(mDialogMessageList);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogMessageList, "message_list_dialog");
    }

    private void showNewGuyGiftDialog(int scenario) {
        // Shows the new-user offer only when none is open and the view model already holds offer
        // data. scenario is passed through unchanged; the action menu passes -1.
        DialogNewGuyGift dialog = (DialogNewGuyGift) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_new_guy_gift");
        if (dialog != null) return;
        if (null == mainViewModel) return;
        PurchaseResponseModule module = mainViewModel.newGiftData.getValue();
        if (null == module) return;

        DialogNewGuyGift fragment = DialogNewGuyGift.newInstance(module.getData(), scenario);
        fragment.setObserver(isOpenPageRecharge -> {
            if (isOpenPageRecharge) {
                EventBus.getDefault().post(new ShowRechargeDialogEvent());
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_new_guy_gift");
    }

    private void showLuckyNumDialog() {
        // Opens the winners list when it is not already open. The follow guide stays suspended
        // until the dialog reports dismissal, the tip hides, and the stored tip counter is raised
        // to 3 so the tip does not appear again.
        DialogLiveLuckyNum dialog = (DialogLiveLuckyNum) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_lucky_num");
        if (dialog != null) return;

        this.mSuspendNoviceGuide = true;
        DialogLiveLuckyNum fragment = DialogLiveLuckyNum.newInstance(mPresenter.getRoomId());
        fragment.setObserver(isDismiss -> mSuspendNoviceGuide = false);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_live_lucky_num");
        hideLuckyNumTip();
        if (mLuckyNumTipShow < 3) {
            SaveGlobalHelper.getInstance().setIntValue("lucky_num_tip_show", 3);
        }
    }

    private void showGiftDialog() {
        showGiftDialog(false);
    }

    private void showGiftDialog(boolean isToSelect) {
        showGiftDialog(isToSelect, false);
    }

    /**
     * Gift sheet entry point; officially invisible users get a toast instead. The sheet is reused
     * by tag but receives fresh seat lists, room ids and a new presenter each time. Its
     * show/dismiss listener suspends the follow guide, posts UiActionEffectEvent and moves the PK
     * panel while the sheet is up.
     */
    private void showGiftDialog(boolean isToSelect, boolean isNoviceGuide) {

        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(com.daltador.alive.R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }
        mViewCombo.stopAutoCombo();
        mDialogLiveGift = (DialogLiveGift) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_gift_fragment");
        if (mDialogLiveGift == null) {
            mDialogLiveGift = DialogLiveGift.newInstance(type, mPresenter.getModule());
        }

        if (mPresenter.isAudioRoom()) {
            mDialogLiveGift.setPartyUserList(mViewAudioChat.getUsers());
        } else {
            mDialogLiveGift.setUserList(mViewVideoChat.getUsers());
        }

        mDialogLiveGift.setRoomId(mPresenter.getLiveInfo().getRoomid());
        mDialogLiveGift.setLiveUid(mPresenter.getLiveInfo().getUid());
        mDialogLiveGift.setSendToMe(isToSelect);
        LiveGiftData data = mPresenter.getGiftData(isToSelect);
        data.setNoviceGuide(isNoviceGuide);
        mGiftDialogPresenter = new LiveGiftDialogPresenter(data, mDialogLiveGift);

        mDialogLiveGift.setDismissListener(new DialogLiveGift.onDismissListener() {
            @Override
            public void show() {
                mSuspendNoviceGuide = true;
                EventBus.getDefault().post(new UiActionEffectEvent(true));
                if (mPKPanel != null) {
                    mPKPanel.setBottom(true);
                }
            }

            @Override
            public void dismiss() {
                mSuspendNoviceGuide = false;
                EventBus.getDefault().post(new UiActionEffectEvent(false));
                if (mPKPanel != null) {
                    mPKPanel.setBottom(false);
                }
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogLiveGift, "live_gift_fragment");
    }

    public void showChatDialog() {
        showChatDialog(0);
    }

    /**
     * Checks run in order: officially invisible, viewer without talk permission (toast text from
     * the presenter), banned. nowRole is used only when a new dialog is created. A new
     * LiveChatSendPresenter is built on every call, and the observer moves the quick-speak row
     * between 58 dp and 8 dp bottom margin while keeping it GONE.
     */
    public void showChatDialog(int nowRole) {
        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(com.daltador.alive.R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }
        if (!mPresenter.isTalk() && type == 1) {
            ContextHelper.showToast(mPresenter.getTalkMsg(), Toast.LENGTH_LONG);
            return;
        }
        if (mPresenter.isBan()) {
            ContextHelper.showToast(com.daltador.alive.R.string.live_banned, Toast.LENGTH_LONG);
            return;
        }

        mDialogLiveChat = (DialogLiveChat) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_chat_fragment");
        if (mDialogLiveChat == null) {
            mDialogLiveChat = DialogLiveChat.newInstance(mPresenter.getLiveUid(), nowRole);
        }
        mChatSendPresenter = new LiveChatSendPresenter(mPresenter.getDanmuData(), mDialogLiveChat, this);

        mDialogLiveChat.setObserver(new DialogLiveChat.IObserver() {
            @Override
            public void onShow() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvSpeak.getLayoutParams();
                params.bottomMargin = (int) My.Device.dpToPx(58);
                mRvSpeak.setLayoutParams(params);
                mRvSpeak.setVisibility(View.GONE);

                EventBus.getDefault().post(new UiActionEffectEvent(true));
            }

            @Override
            public void onDismiss() {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRvSpeak.getLayoutParams();
                params.bottomMargin = (int) My.Device.dpToPx(8);
                mRvSpeak.setLayoutParams(params);
                mRvSpeak.setVisibility(View.GONE);

                EventBus.getDefault().post(new UiActionEffectEvent(false));
            }
        });

        mChatSendPresenter.setData(mPresenter.getDanmuData());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogLiveChat, "live_chat_fragment");
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();//防连点
        // Every click first passes a one-second per-id cooldown; a second tap on the same view
        // inside that window is dropped.
        if (CheckDoubleClickUtil.getInstance().checkCd(i, 1000)) return;
        if (i == R.id.ivChat) {
            showChatDialog();
        } else if (i == R.id.ivGift) {

            showGiftDialog();

        } else if (i == R.id.ivCamera) {
            EventBus.getDefault().post(new LiveCameraChangeEvent());

        } else if (i == R.id.ivExit) {
            // Viewer exit: holding a video or audio seat asks for confirmation first; confirming
            // exits and, for an audio seat, also leaves that seat.
            if (type == 1) {
                if (mViewVideoChat.hadMyself() || mViewAudioChat.hadMyself()) {//观众，且自己在麦上
                    DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.mic_exit_live_tip));
                    dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                        @Override
                        public void onPositive() {
                            EventBus.getDefault().post(new LiveExitEvent(1));
                    if (mViewAudioChat.hadMyself()){
                        mPresenter.leaveAudioRoom(mViewAudioChat.getMyPosition());//下麦
                    }
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_tip_sure_cancel");
                    return;
                }
            } else {
                // Broadcaster exit: other users on seats require a forced-exit confirmation, and a
                // running PK shows the PK exit dialog instead of leaving.
                if (mViewVideoChat.hadOtherUsers() || mViewAudioChat.hadOtherUsers()) {//主播，且有其他人在麦上
                    DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.mic_exit_live_tip));
                    dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                        @Override
                        public void onPositive() {
                            EventBus.getDefault().post(new LiveForceExitEvent(2));
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_tip_sure_cancel");
                    return;
                }
                if (mPresenter.isPK()) {//主播在pk中
                    showPkExitDialog();
                    return;
                }
            }

            // Otherwise the presenter decides between the leave dialog (follow and leave, or just
            // leave) and exiting at once with the current type.
            if (mPresenter.getIsNeedShowLeaveDialog()) {
                //离开前停止自动连击
                mViewCombo.stopAutoCombo();

                DialogLivePlayLeave dialog = DialogLivePlayLeave.newInstance(mPresenter.getLiveUid(), 
                        mPresenter.getLiveInfo().getUser().getAvatar(), mPresenter.getLiveInfo().getUser().getUser_frame());
                dialog.setObserver(new DialogLivePlayLeave.IObserver() {
                    @Override
                    public void onFollow() {
                        mPresenter.setFollow();
                        EventBus.getDefault().post(new LiveExitEvent(1));
                    }

                    @Override
                    public void onLeave() {
                        EventBus.getDefault().post(new LiveExitEvent(1));
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_play_leave");
            } else {
                EventBus.getDefault().post(new LiveExitEvent(type));
            }

        } else if (i == R.id.viewActionContainer) {
            // Broadcasters get the push sheet (the audio variant in audio rooms), viewers the play
            // sheet.
            if (type == 2) {//主播
                if (mPresenter.isAudioRoom()){
                    showAudioPushAction();
                }else{
                    showLivePushAction(type);
                }
            } else if (type == 1) {//观众
                showLivePlayAction(type);
            }

        } else if (i == R.id.viewTaskAd) {
            // The task dialog and its presenter are built once and reused.
            if (mDialogTask == null) {
                mDialogTask = DialogUserTask.newInstance();
                new TaskPresenter(mDialogTask, getAccount());
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTask, "task_dialog");



        } else if (i == R.id.tll_pk) {

            // PK entry: a running video chat blocks PK and offers to close it through a dialog in
            // the activity's fragment manager; a pending match shows a toast; multi-PK status 1
            // opens the add dialog and status 2 the exit dialog; otherwise the presenter checks
            // whether a PK can start.
            if (HPMicStatusHelper.getInstance().isVideoChatOpen()) {
                DialogTipSureCancel dialog = (DialogTipSureCancel) FragmentAddUtils.findFragmentByTag(
                        ((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_tip_sure_cancel");
                if (dialog == null) {
                    dialog = DialogTipSureCancel.newInstance(getString(R.string.pk_and_hostin_can_not_same_time));
                    FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog, dialog.getClass().getName());
                }
                dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                    @Override
                    public void onPositive() {
                        mPresenter.closeTrtc();
                    }
                });
            } else if (mPresenter.isPKMatch()) {
                ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_LONG);
            } else if (mMultiPKPanel.getStatus() == 1) {
                DialogMultiPKAdd dialog = (DialogMultiPKAdd) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "multi_pk_add_dialog");
                if (dialog == null) {
                    dialog = DialogMultiPKAdd.newInstance();
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "multi_pk_add_dialog");
                }
                dialog.setData(mMultiPKPanel.getUsers());
            } else if (mMultiPKPanel.getStatus() == 2) {
                showPkExitDialog();
            } else {
                mPresenter.checkPK();
            }

        } else if (i == R.id.avatarFrameView) {
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(mPresenter.getLiveUid())));

        } else if (i == R.id.ivFollow) {
            mPresenter.setFollow();
            // The button hides immediately rather than waiting for the follow reply.
            v.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("follow_entry",1);
            } catch (JSONException e) {
            }
            DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId,jsonObject.toString(),"");

        } else if (i == R.id.tvClub) {
            // Toggles the family list: open uses a 5 dp top margin for the label, closed uses 35
            // dp, and the task banner hides in both cases.
            if (mRvClub.getVisibility() == View.GONE) {
                mRvClub.setVisibility(View.VISIBLE);
                mViewTaskAd.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mTvClub.getLayoutParams();
                layoutParams.topMargin =(int)My.Device.dpToPx(5);
                mTvClub.setLayoutParams(layoutParams);
            } else {
                mRvClub.setVisibility(View.GONE);
                mViewTaskAd.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mTvClub.getLayoutParams();
                layoutParams.topMargin =(int)My.Device.dpToPx(35);
                mTvClub.setLayoutParams(layoutParams);
            }

        } else if (i == R.id.viewAttention) {
            // Status 0 opens the apply dialog; status 3 asks whether to cancel the pending
            // application.
            if (mViewAttention.getStatus() == 0) {//关注
                if (mDialogAttention == null) {
                    mDialogAttention = DialogAttention.newInstance();
                }
                if (mAttentionPresenter == null) {
                    mAttentionPresenter = new DialogAttentionPresenter(mDialogAttention, getAccount());//presenter绑定
                }
                mAttentionPresenter.setAttention(mViewAttention.getData());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAttention, "attention_dialog");
            } else if (mViewAttention.getStatus() ==3){//取消申请
                DialogContainer dialog = Dialogs.showAlertDialog(getContext(),
                        ContextHelper.getString(R.string.tip),
                        ContextHelper.getString(R.string.sure_cancel_attention_apply),
                        ContextHelper.getString(R.string.yes),
                        (di, i1) -> {
                            mPresenter.delAttentionApply();
                        },
                        null, null,
                        ContextHelper.getString(R.string.app_cancel),
                        (di, i1) -> {
                            di.cancel();
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

        } else if (i == R.id.viewAttentionTask) {
            mPresenter.getAttentionReward(mViewAttentionTask.getTask());

        } else if (i == R.id.viewDan) {
            showWebDialog(ShareSettingHelper.getInstance().getPkDan(String.valueOf(mPresenter.getLiveUid())));
            
        } else if (i == R.id.ivSimpleUi) {
            EventBus.getDefault().post(new LiveSimpleUiEvent(false));
            
        } else if (i == R.id.rvUser || i == R.id.tvAudience) {
            // Any open audience list is dismissed before a fresh one is added.
            FragmentAddUtils.dismissDialog(getChildFragmentManager(), "live_users_dialog");
            DialogLiveUsers dialog = DialogLiveUsers.newInstance(mPresenter.getLiveUid());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_users_dialog");
            
        } else if (i == R.id.viewGuardian) {
            mViewCombo.stopAutoCombo();//停止自动连击
            DialogGuardian dialogGuardian = (DialogGuardian)FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"guardian_dialog");
            if (dialogGuardian == null){
                LiveUIContract.Presenter presenter = mPresenter;
                dialogGuardian = DialogGuardian.newInstance(mPresenter.getLiveUid(),presenter.getLiveInfo().getUser().getAvatar(),presenter.getLiveInfo().getUser().getNickname());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogGuardian,"guardian_dialog");
            }

        } else if (i == R.id.tvAudit) {//直播审核
            // The audit tip dialog is reused, with its arguments reset to Type 1.
            if (mDialogTip == null) {
                mDialogTip = DialogLivePushTip.newInstance(1);
            } else {
                Bundle arguments = new Bundle();
                arguments.putInt("Type", 1);
                mDialogTip.setArguments(arguments);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTip, "live_push_tip_dialog");

        } else  if (i == R.id.ivGame) {
            openGameDialog();
            DataCollectHelper.getInstance().logGameEvent(1,0);
            
        } else if (i == R.id.iv_lucky_bag) {//打开发送礼包窗口
            DialogLuckyBagSend dialog = (DialogLuckyBagSend) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogLuckyBagSend");
            if (dialog == null) {
                dialog = DialogLuckyBagSend.newInstance(getAccount().getProfile().getUserID(),isAudioRoom());
                dialog.setPresenter(new LiveLuckyBagSendPresenter(dialog, mPresenter.getLiveUid()));
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog , "DialogLuckyBagSend");
            
        } else if (i == R.id.ivLuckyNum) {//中奖名单
            showLuckyNumDialog();

        } else if (i == R.id.fl_lucky_bag_recive) {//打开接收礼包列表
            DialogLuckyBagList dialog = (DialogLuckyBagList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogLuckyBagList");
            if (dialog == null) {
                dialog = DialogLuckyBagList.newInstance();
                dialog.setPresenter(new LiveLuckyBagListPresenter(dialog,mPresenter.getLiveUid(),getAccount().getProfile().getUserID()));
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog , "DialogLuckyBagList");

        } else if (i == R.id.viewAudio){
            DialogAudioChatList dialog = (DialogAudioChatList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"dialog_audio_chat_list");
            if (dialog == null){
                dialog = DialogAudioChatList.newInstance(IMHelp.getInstance().getUserId(),mPresenter.getLiveUid());
            }

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_audio_chat_list");
        } else if (i == R.id.flFans) {
            // Broadcasters open the club management dialog. Viewers who are fans see their member
            // card; others get the join dialog for the club gift, found in the gift tag of type
            // TYPE_FANS_CLUB_GIFT_TYPE whose id equals the configured club gift id. The search
            // stops at the first matching tag even when none of its gifts matches.
            if (type == 2) {
                DialogFansClub dialog = (DialogFansClub) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"dialog_fans_club");
                if (dialog == null){
                    dialog = DialogFansClub.newInstance(type,mPresenter.getLiveUid());
                }

                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_fans_club");
            }else {// 如果是粉丝
                if(mPresenter.getModule().isIs_fan()){
                    showFansClubMemberInfo();
                }else {//不是粉丝
                    if (mPresenter==null||mPresenter.getModule()==null){
                        return;
                    }
                    for (LiveModule.GiftTagListBean giftTagListBean : mPresenter.getModule().getGift_tag_list()) {
                        if (giftTagListBean.getId() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE){
                            for (ILiveGift liveGift : giftTagListBean.getList()) {
                                 ClientConfig config = ApolloHelper.getInstance().get(ClientConfig.class);
                                if (liveGift.getId() == config.getFans_club_gift_id()){//找出正确的礼物ID
                                    DialogFansClubMemberInfoNotJoin dialog =
                                            (DialogFansClubMemberInfoNotJoin) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"dialog_fans_club_member_info_not_join");
                                    if (dialog == null){
                                        dialog = DialogFansClubMemberInfoNotJoin.newInstance(liveGift.getFrom_gold(),
                                                liveGift.getImage(),
                                                mPresenter.getModule().getLive().getUser().getNickname(),
                                                mPresenter.getLiveUid(),liveGift.getId(),
                                                mPresenter.getModule().getSelf().getGold());
                                    }

                                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_fans_club_member_info_not_join");
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
            }
        } else if (i == R.id.ivMagnify) {
            showWebViewDialog(HPChatContextHelper.getInstance().getThirdUrlParam(jumpUrl));
        }
    }

    private void startScaleAnimation() {
        // 创建 ScaleAnimation 对象，并设置四周缩放百分比
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.0f, // 水平缩放比例，设置为相同值，不水平放大
                1.0f, 0.3f, // 垂直缩放比例，从1.0到0.3
                Animation.RELATIVE_TO_SELF, 0.30f, // 缩放中心X，相对自身
                Animation.RELATIVE_TO_SELF, 0.0f   // 缩放中心Y，相对自身
        );
        scaleAnimation.setDuration(300); // 设置动画持续时间为300毫秒
        scaleAnimation.setFillAfter(true); //动画结束时保持状态
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {  //动画结束时
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            @Override
            public void onAnimationRepeat(Animation animation) {  //动画重复时
            }
            @Override
            public void onAnimationStart(Animation animation) {  //动画开始时
            }
        });

        ivMagnify.startAnimation(scaleAnimation); // 启动 ImageView 的缩放动画
    }

    private void restoreOriginalState() {
        // 创建 ScaleAnimation 对象，并设置四周缩放比
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.0f, // 水平缩放比例，设置为相同值，不水平放大
                0.3f, 1.0f, // 垂直缩放比例，从0.3恢复到1.0
                Animation.RELATIVE_TO_SELF, 0.30f, // 缩放中心X，相对自身
                Animation.RELATIVE_TO_SELF, 0.0f   // 缩放中心Y，相对自身
        );
        scaleAnimation.setDuration(300); // 设置动画持续时间为300毫秒
        scaleAnimation.setFillAfter(true); //动画结束时保持状态
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {  //动画开始时
            }
            @Override
            public void onAnimationEnd(Animation animation) {  //动画结束时
                    ivMagnify.clearAnimation();  // 清除动画
            }
            @Override
            public void onAnimationRepeat(Animation animation) {  //动画重复时
            }
        });

        ivMagnify.startAnimation(scaleAnimation); // 启动 ImageView 的缩放动画
    }

    private void openGameDialog() {
        // Suspends the follow guide and stops auto-combo before the game list opens.
        mSuspendNoviceGuide = true;
        mViewCombo.stopAutoCombo();
        DialogGameList dialogGameList = DialogGameList.newInstance(String.valueOf(mPresenter.getLiveUid()));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGameList, "live_game_list_dialog");
    }

    /*
     * The view's tag holds a bit mask; the view is visible only while the mask is 0.
     */
    private void dealViewVisible(View view, int typeValue, boolean value) {
        // An untagged view starts from the flag when hiding and from 0 when showing. Example: PK
        // tags a fresh label with 16, making it INVISIBLE; the PK end passes 257, and 16 & 257 =
        // 0, so it becomes VISIBLE. Any tag already on the view must be an Integer, since it is
        // cast to int.
        if (view.getTag() != null) {
            int controlTypeTag = (int) view.getTag();
            if (value) {
                controlTypeTag = controlTypeTag | typeValue;
            } else {
                controlTypeTag = controlTypeTag & typeValue;
            }
            view.setTag(controlTypeTag);
        } else {
            view.setTag(value ? typeValue : 0);
        }
        if (((int) view.getTag()) == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Binds the header for the inflated layout: mIvFollow exists only for viewers and mTvTime
        // only for broadcasters, so code using either must stay on that type's path.
        if (stub.getId() == R.id.viewStubTop) {

            if (type == 1) {
                mIvFollow = (ImageView) inflated.findViewById(R.id.ivFollow);
                mTvNickname = (TextView) inflated.findViewById(R.id.tvNickname);
                mAvatarFrameView = (AvatarFrameView) inflated.findViewById(R.id.avatarFrameView);
            } else {
                mTvNickname = (TextView) inflated.findViewById(R.id.tvNickname);
                mAvatarFrameView = (AvatarFrameView) inflated.findViewById(R.id.avatarFrameView);
                mTvTime = (TextView) inflated.findViewById(R.id.tvTime);
            }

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
        // Avatar taps go through ShowUserInfoEvent with the user's mysterious flag; uid 0 is
        // ignored.
        if (user != null && user.getUid() != 0) {
            boolean isMysterious = user.getSetting() != null ? user.getSetting().isIs_mysterious() : false;
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(user.getUid()), isMysterious));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Family list taps switch to that room unless it is the current one; quick-speak taps send
        // the phrase unless the user is banned.
        if (adapter == mClubAdapter) {
            if (mClubAdapter.getItem(position).getUser().getUid() != mPresenter.getLiveUid()) {
                LiveListData liveListData = new LiveListData();
                liveListData.setUid(mClubAdapter.getItem(position).getUser().getUid());
                liveListData.setPlay_flv(mClubAdapter.getItem(position).getPlay_flv());
                EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
            }
        } else if (adapter == mSpeakAdapter) {
            if (mPresenter.isBan()) {
                ContextHelper.showToast(R.string.live_banned, Toast.LENGTH_LONG);
                return;
            }
            speakMsg(mSpeakAdapter.getItem(position).getText());
        }
    }

    /**
     * Builds a text message from the user's own profile. In multi-PK it also lists every partner
     * room with a nonzero id for forwarding and names this room as the source. The completion
     * callback adds the same object to the local chat.
     */
    private void speakMsg(String msg) {
        Gson gson = new Gson();
        ChatRoomData chatRoomData = IMChatRoomHelp.createSendText(mPresenter.getSelf());
        ChatRoomAntiSpam chatRoomSendMsgBody = IMChatRoomHelp.createTextAntiSpam(msg);

        ChatRoomData.MsgBean msgBean = new ChatRoomData.MsgBean();
        msgBean.setBody(msg);
        chatRoomData.setMsg(msgBean);

        if (HPMicStatusHelper.getInstance().isMultiPK()) {
            if (HPChatContextHelper.getInstance().getMultiPKList() != null && !HPChatContextHelper.getInstance().getMultiPKList().isEmpty()) {
                List<Long> forwardRoomIds = new ArrayList<>();
                for (MultiPkInfo.UserInfo user : HPChatContextHelper.getInstance().getMultiPKList()) {
                    if (user.getRoomid() != 0) {
                        forwardRoomIds.add(user.getRoomid());
                    }
                }
                if (!forwardRoomIds.isEmpty()) {
                    chatRoomData.setForwardRoomIds(forwardRoomIds);
                }
                ChatRoomData.LiveBean liveBean = new ChatRoomData.LiveBean();
                liveBean.setNickname(mPresenter.getLiveInfo().getUser().getNickname());
                liveBean.setUid(mPresenter.getLiveUid());
                chatRoomData.setLive(liveBean);
            }
        }

        IMHelp.sendChatRoomMsg(String.valueOf(mPresenter.getRoomId()), gson.toJson(chatRoomData), gson.toJson(chatRoomSendMsgBody), () -> receiveChatList(chatRoomData));

        // The payload JSON is already built, so the mysterious nickname and avatar change only the
        // local object used for the echo.
        if (chatRoomData.getSend().getSetting() != null && chatRoomData.getSend().getSetting().isIs_mysterious()) {
            chatRoomData.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            chatRoomData.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
    }

    @Override
    public void setAuditStatus(boolean isFirst) {
        // Stores the audit flag and re-evaluates the audit label at once.
        this.isFirst = isFirst;
        updateFirstUI();
    }

    public void updateFirstUI() {
        // The audit label shows only for a broadcaster flagged first, and never in audio rooms.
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
        // Posted through mHandler, so onDestroy cancels a pending reopen.
        if (delayInMillis > 0) {
            mHandler.postDelayed(new Runnable() {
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
        // Warns before the mic closes, with a different text when other users are seated;
        // confirming lets the settings dialog close itself.
        String tip = ContextHelper.getString(R.string.mic_close_tip);
        if (mViewVideoChat.hadOtherUsers() || mViewAudioChat.hadOtherUsers()) {
            tip = ContextHelper.getString(R.string.mic_close_multi_call_tip);
        }
        DialogTipSureCancel dialogTipSureCancel = DialogTipSureCancel.newInstance(tip);
        dialogTipSureCancel.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                DialogVideoChatSetting dlg = event.getDialog();
                if (dlg != null)
                    dlg.allowClose();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
    }

    @Override
    public void showStartPk(PkUserInfo pkUserInfo) {
        // The start dialog pairs the logged-in profile with the opponent's uid, nickname and
        // avatar.
        mDialogPKInviteStartPK = DialogPKInviteStartPK.newInstance(getAccount().getProfile().getUserID(), getAccount().getProfile().getAvatar(), getAccount().getProfile().getFirstName(), String.valueOf(pkUserInfo.getUid()), pkUserInfo.getNickname(), pkUserInfo.getAvatar());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKInviteStartPK, "dialog_pk_invite_start_pk");

    }

    @Override
    public boolean showPkResult(LiveMikeInfo liveMikeInfo) {
        // Returns false without showing anything when the result view is missing, a reset is
        // pending or the fragment is detached. Result 1 plays the win animation; 0 and 2 pop the
        // draw or fail badge with a 500 ms overshoot scale from the centre.
        initPkResult();
        if (mViewPkResultRoot == null || pkViewReseted || getContext() == null) {
            pkViewReseted = true;
            return false;
        }
        if (mViewPkResultRoot != null) {
            mViewPkResultRoot.setVisibility(View.VISIBLE);
        }
        // Holds the avatar of the side whose uid equals this room's live uid: from_user when it
        // matches, otherwise to_user.
        String otherAva = "";
        if (liveMikeInfo.getFrom_user().getUid() == mPresenter.getLiveUid()) {
            otherAva = liveMikeInfo.getFrom_user().getAvatar();
        } else {
            otherAva = liveMikeInfo.getTo_user().getAvatar();
        }
        if (liveMikeInfo.getResult() == 1) {
            // The bitmap is cached in liveAva; a missing or recycled one is loaded through Glide,
            // and showWin runs on the UI thread when it arrives.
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
            if (mFlPkDraw != null) {
                GlidePreloadUtils.loadCircleCropDefaultAva(this, otherAva, mIvPkDrawAva);
                mIvPkDrawAva.setVisibility(View.VISIBLE);
                mFlPkDraw.clearAnimation();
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

    /**
     * Checks the reset flag again because the bitmap may arrive after resetPkView or after
     * detaching. Every animation image slot with a non-empty tag receives the same avatar bitmap.
     */
    private void showWin(Bitmap bitmap) {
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

    /**
     * Inflates the result stub on first use and caches its views; later calls only clear
     * pkViewReseted, which allows showing again.
     */
    private void initPkResult() {
        if (mVbPkResult != null) {
            pkViewReseted = false;
            return;
        }
        mVbPkResult = (ViewStub) findViewById(R.id.vs_pk_result);
        mViewPkResultRoot = mVbPkResult.inflate();
        mPkAnimPlayer = mViewPkResultRoot.findViewById(R.id.pk_anim);
        mPkAnimPlayer.setScaleType(ScaleType.CENTER_CROP);
        mFlPkDraw = mViewPkResultRoot.findViewById(R.id.ll_pk_draw);
        mFlPkFail = mViewPkResultRoot.findViewById(R.id.ll_pk_fail);
        mIvPkDrawAva = mViewPkResultRoot.findViewById(R.id.iv_pk_draw_ava);
        mIvPkFailAva = mViewPkResultRoot.findViewById(R.id.iv_pk_fail_ava);
        mTvTimeDown = mViewPkResultRoot.findViewById(R.id.tv_time_down);
        pkViewReseted = false;
    }

    private void showPkExitDialog() {
        // Confirming closes both the single and the multi PK panels.
        DialogTipSureCancel dlg = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.exit_pk_tips));
        dlg.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
            @Override
            public void onPositive() {
                dlg.dismiss();
                if (mPKPanel != null) mPKPanel.pkClose();
                if (mMultiPKPanel != null) mMultiPKPanel.pkClose();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dlg, "dialog_container");
            }
        });

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dlg, "dialog_tip_sure_cancel");
    }

    /**
     * Hides every result element, stops a running animation and puts the countdown text back to
     * (3). pkViewReseted stays true until initPkResult runs again, so an avatar that arrives late
     * does not start the win animation.
     */
    @Override
    public void resetPkView() {
        pkViewReseted = true;
        if (null != mPkAnimPlayer && mPkAnimPlayer.isRunning()) {
            mPkAnimPlayer.stopPlay();
        }
        if (null != mFlPkDraw) {
            mFlPkDraw.setVisibility(View.GONE);
        }
        if (null != mFlPkFail) {
            mFlPkFail.setVisibility(View.GONE);
        }
        if (null != mIvPkDrawAva) {
            mIvPkDrawAva.setVisibility(View.GONE);
            mIvPkDrawAva.setImageResource(0);
        }
        if (null != mIvPkFailAva) {
            mIvPkFailAva.setVisibility(View.GONE);
            mIvPkFailAva.setImageResource(0);
        }
        if (null != mTvTimeDown) {
            mTvTimeDown.setText("(3)");
        }
        if (null != mViewPkResultRoot) {
            mViewPkResultRoot.setVisibility(View.GONE);
        }
        if (null != mPKPanel) {
            mPKPanel.startPkBtnStateOnResult();
        }
    }

    @Override
    public void startPK(int duraing) {
        // Starts only when no PK message has arrived in this room (-1) or the last one was 105;
        // any other last type shows a please-wait toast.
        if (pkType != 105 && pkType != -1) {
            ContextHelper.showToast(R.string.please_wait_dots, Toast.LENGTH_SHORT);
        } else {
            mPKPanel.pkStart(duraing);
        }
    }

    @Override
    public void startAgainPK() {
        mPKPanel.pkAgain();
    }

    @Override
    public void setPkResultTime(long time) {
        // Shows, for example, "(2)" while the countdown text is on screen; hidden text is left
        // alone.
        if (null != mTvTimeDown && mTvTimeDown.isShown()) {
            mTvTimeDown.setText("(" + time + ")");
        }
    }

    @Override
    public void receiveMicLucky(MicLuckyEffectReceiveEvent event) {
        ChatRoomData data = event.getData();

        if (data == null) {
            return;
        }

        // Mic-lucky effects are shown only in video rooms.
        if (!mPresenter.isAudioRoom()) {
            mViewVideoChat.receiveMicLucky(data);
        }
    }

    /**
     * Keeps only batch-gift targets that are still seated. It iterates from the end so remove(i)
     * never shifts an index not yet visited. Example: stored [11, 22, 33] with seats {22} leaves
     * [22], which is written back. A missing or empty list returns without writing.
     */
    private void checkAndRemoveGiftUser() {
        List<Integer> array = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);

        if (array == null || array.size() <= 0) {
            return;
        }

        if (mPresenter.isAudioRoom()) {
            List<LiveModule.LivePartyBean.UserListBean> list = mViewAudioChat.getUsers();

            for (int i=array.size()-1; i>=0; i--) {
                boolean isFind = false;
                for (LiveModule.LivePartyBean.UserListBean bean : list) {
                    if (array.get(i) == bean.getUid()) {
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    array.remove(i);
                }
            }

        } else {
            List<VideoChatInfo.UserBean> list = mViewVideoChat.getUsers();
            for (int i=array.size()-1; i>=0; i--) {
                boolean isFind = false;
                for (VideoChatInfo.UserBean bean : list) {
                    if (array.get(i) == bean.getUid()) {
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    array.remove(i);
                }
            }
        }

        GlobalData.newInstance().setMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER, array);
    }

    //设置Luckybag信息
    @Override
    public void setLuckyBagInfo(List<LuckyBagInfo> luckyBagInfos) {
        mFlLuckyBagRecive.setLuckyBagInfo(luckyBagInfos);
    }

    //添加luckyBag
    @Override
    public void addLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        mFlLuckyBagRecive.addLuckyBagInfo(luckyBagInfo);
    }

    @Override
    public void removeluckyBagInfo(LuckyBagInfo luckyBagInfo) {
        mFlLuckyBagRecive.removeLuckyBagInfo(luckyBagInfo.getLuckyBagId());
    }

    @Override
    public void removeAllluckyBag() {
        mFlLuckyBagRecive.cleanLuckyBagInfo();
    }

    @Override
    public void receiveBatchGiftEvent(BatchGiftEvent event) {
        // toUIds is a comma list: "5,9" gives two targets. Their seat names are merged into the
        // message when found, one effect event is posted, and in video rooms each target gets a
        // mic-lucky effect told the total count, 2 here.
        ChatRoomData data = event.getData();
        if (data.getGift() == null || data.getGift().getToUIds() == null || data.getGift().getToUIds().isEmpty()) {
            return;
        }
        List<String> array = Arrays.asList(data.getGift().getToUIds().split(","));
        if (mPresenter.isAudioRoom()) {
            String n = mViewAudioChat.getUserName(array);

            if (!n.isEmpty()) {
                data.setUserNameMerge(n);
            }
        } else {
            String n = mViewVideoChat.getUserName(array);
            if (!n.isEmpty()) {
                data.setUserNameMerge(n);
            }
        }

        EventBus.getDefault().post(new PoorEffectReceiveEvent(data, true, true));
        for (String uid : array) {
            if (!mPresenter.isAudioRoom()) {
                mViewVideoChat.receiveMicLucky(data, uid, array.size());
            }
        }
    }

    @Override
    public void receiveLiveMultiCreditRankEvent(MultiCreditRankMsgInfoEvent event) {
        // Rank updates go to the audio or the video panel by room kind.
        List<LiveModule.LiveMultiCreditRankMsgInfo> array = event.getData();
        if (mPresenter.isAudioRoom()) {
            mViewAudioChat.updateCreditRank(array);
        } else {
            mViewVideoChat.updateCreditRank(array);
        }
    }

    @Override
    public void receiveLiveMultiCreditRankAllSynEvent(MultiCreditRankMsgInfoAllSynEvent event) {
        List<LiveModule.LiveMultiCreditRankMsgInfo> array = event.getData();
        if (mPresenter.isAudioRoom()) {
            mViewAudioChat.updateCreditRankAll(array);
        } else {
            mViewVideoChat.updateCreditRankAll(array);
        }
    }

    @Override
    public void receiveLivePartyCreditRankEvent(PartyCreditRankMsgInfoEvent event) {
        if (mViewAudioChat != null) {
            mViewAudioChat.updateCreditRank(event.getData());
        }
    }

    @Override
    public void receiveCommonTipEvent(CommonTipEvent event) {
        // Shows the text as a simple tip whose confirm action does nothing.
        DialogTipSureCancel mDialog = DialogTipSureCancel.newInstanceSimpleTips(event.getData());
        mDialog.setConfirmClickListener(() -> {
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialog, "dialog_tip_sure_cancel");
    }

    @Override
    public void setUserLoginInfo(UserLoginInfoModule.InfoData data) {
        // Same effect as the login-info observer in init.
        loginCount = data.getLoginCount();
        renderEnterUI();
    }


    // ------------------------------------BOX------------------------------------
    @Override
    public void setInRoomBoxStatus(BoxStatusModule data) {
        boxPoint(data);
    }

    @Override
    public void spinInRoomBox(BoxStatusModule data) {
        // A spin counts as successful when spinSuccess is above 0: the chest hides, box status is
        // refreshed, prop type 7 also refreshes the knapsack with false, and the reward dialog
        // opens, whose knapsack button calls inKnapsack(true). Any other reply shows a failure
        // toast.
        if (data != null && data.getSelf() != null && data.getSelf().getSpinSuccess() > 0) {
            mFlChestsRecive.hideLuckyBag();
            mPresenter.inRoomBoxStatus(mPresenter.getLiveUid());

            if (data.getSelf().getPropType() == 7) {
                 mPresenter.inKnapsack(false);
            }
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("live_uid",mPresenter.getLiveUid());
            } catch (JSONException e) {
            }
            DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.receiveBoxEventId,
                    jsonObject.toString(),"");
            BoxStatusModule.SelfBean selfBean = data.getSelf();
            DialogRoomBox mDialog = DialogRoomBox.newInstance(selfBean.getPropType(), selfBean.getPropCount(), selfBean.getPropName(), selfBean.getPropImgUrl());
            mDialog.setObserver(new DialogRoomBox.IObserver() {
                @Override
                public void onKnapsack() {
                    mPresenter.inKnapsack(true);
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("live_uid",mPresenter.getLiveUid());
                    } catch (JSONException e) {
                    }
                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.goGiveAwayEventId,
                            jsonObject.toString(),"");
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialog, "dialog_room_rox");
        } else {
            ContextHelper.showToast(R.string.box_spin_fail, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void isShowTreasure(TreasureModule.TBean data) {
        // Shows the magnify entry with the server image and stores its jump URL, or hides it.
        if (data.isShowTreasure()) {
            ivMagnify.setVisibility(View.VISIBLE);

            this.jumpUrl = data.getJumpUrl();
            Glide.with(ivMagnify)
                    .load(data.getImageUrl())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivMagnify);
        } else {
            ivMagnify.setVisibility(View.GONE);
        }
    }

    /**
     * Decides how a box status is shown. The countdown dialog pops up while
     * PowerConfig.isBoxShow() is below 1 and a spin is available; the dialog's callbacks set it to
     * 1. Otherwise the chest view gets the status, and the steer hint shows for 5 s when today's
     * remaining room count is 1 or less. The counter is checked with <= 3 before it is
     * incremented, so the hint can show four times (counter 0, 1, 2, 3).
     */
    public void boxPoint(BoxStatusModule data) {
            // The box dialog pops up only until it has been shown once
            if (    PowerConfig.getInstance().isBoxShow()< 1&&
                    data != null && data.getSelf() != null && data.getSelf().getSpinStatus() > 0) {
                showBoxDialog(data, data.getSelf().getCountdownSecond());
            } else {
                if (data.getSelf() != null) {
                    if (PowerConfig.getInstance().isObtainNum()<=3) {
                        if (data.getSelf().getSpinStatus() > 0 && (data.getSelf().getMaxCountRoomDay() - data.getSelf().getTodayRoomCount()) <= 1) {
                            PowerConfig.getInstance().putIsObtainNum(PowerConfig.getInstance().isObtainNum()+1);
                            llBoxSteer.setVisibility(View.VISIBLE);
                            llBoxSteer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    llBoxSteer.setVisibility(View.GONE);
                                }
                            }, 5000);
                        } else {
                            llBoxSteer.setVisibility(View.GONE);
                        }
                    }
                    else {
                        llBoxSteer.setVisibility(View.GONE);
                    }
                    mFlChestsRecive.setChestsBagInfo(data, data.getSelf().getCountdownSecond());
                }
            }

        // After a spin request, box states 1, 2 and 3 each toast their message once; isBoxTip is
        // cleared for any state.
        if (data.getSelf() != null) {
            if (isBoxTip) {
                if (data.getSelf().getBoxState() == 1) {
                    ContextHelper.showToast(ContextHelper.getString(R.string.box_room_pick_it_up_tomorrow), Toast.LENGTH_LONG);
                } else if (data.getSelf().getBoxState() == 2) {
                    ContextHelper.showToast(ContextHelper.getString(R.string.box_room_handoff), Toast.LENGTH_LONG);
                } else if (data.getSelf().getBoxState() == 3) {
                    ContextHelper.showToast(ContextHelper.getString(R.string.box_room_no), Toast.LENGTH_LONG);
                }
                isBoxTip =false;
            }
        }
    }

    /**
     * Reuses a dialog already added. Either callback marks the first pop-up as done; dismissing
     * hands the remaining seconds back to the chest timer, and the get button spins the box with
     * the state toast armed.
     */
    private void showBoxDialog(BoxStatusModule data, long countdownSecond) {
        DialogRoomBoxPoint mDialog = (DialogRoomBoxPoint) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogRoomBoxPoint");
        if (mDialog == null) {
            mDialog = DialogRoomBoxPoint.newInstance(data, countdownSecond);
            mDialog.setObserver(new DialogRoomBoxPoint.IObserver() {
                @Override
                public void onDis(long countdownSecond1) {
                    PowerConfig.getInstance().putIsBoxShow(1);
                    mFlChestsRecive.setChestsBagInfo(data, countdownSecond1);
                }

                @Override
                public void onGetRet() {
                    PowerConfig.getInstance().putIsBoxShow(1);
                    isBoxTip = true;
                    mPresenter.inSpinInRoomBox(mPresenter.getLiveUid());
                }
            });
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialog, "DialogRoomBoxPoint");
    }

    @Override
    public void showBagGiftNoviceGuide() {
        // Opens the gift sheet with the novice-guide flag set on its data.
        showGiftDialog(false, true);
    }

    private void renderEnterUI() {
        // The game entry hides in simple UI; otherwise it shows only when loginCount is above 0.
        if (mPresenter.isSimpleUi()) {
            mIvEastWind.setVisibility(View.GONE);
        } else {
            if (loginCount > 0) {
                mIvEastWind.setVisibility(View.VISIBLE);
            } else {
                mIvEastWind.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sorts by score, highest first (the comparator subtracts the first user's score from the
     * second's), then fills up to MAX_TOP_HEAD_COUNT avatar views. Example: scores 3, 9, 5 display
     * as 9, 5, 3. Mysterious users get the fixed avatar and unused slots hide. civHeadList has
     * three entries, so MAX_TOP_HEAD_COUNT must not exceed 3.
     */
    private void renderTopHead() {
        Collections.sort(mUserList, (user, user1) -> Math.toIntExact(user1.getScore() - user.getScore()));

        int size = Math.min(GlobalDef.MAX_TOP_HEAD_COUNT, mUserList.size());
        for (int i=0; i<size; i++) {
            civHeadList.get(i).setVisibility(View.VISIBLE);

            if (mUserList.get(i).getSetting() != null && mUserList.get(i).getSetting().isIs_mysterious()) {
                Glide.with(civHeadList.get(i).getContext())
                        .load(R.drawable.ic_mysterious_avatar).into(new DrawableImageViewTarget(civHeadList.get(i)));
            } else {
                Glide.with(civHeadList.get(i).getContext())
                        .load(mUserList.get(i).getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(civHeadList.get(i)));
            }
        }

        for (int i=size; i<GlobalDef.MAX_TOP_HEAD_COUNT; i++) {
            civHeadList.get(i).setVisibility(View.GONE);
        }
    }


    @Override
    public void receiveLiveUserSyncEvent(LiveUserListSyncEvent event) {
        // An empty sync is ignored so the row keeps its users; otherwise the list is rebuilt from
        // uid, avatar, mysterious flag and score.
        List<LiveUserListModule.ListBean.ListSubBean> list = event.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        mUserList.clear();
        for (LiveUserListModule.ListBean.ListSubBean bean : list) {
            UserMsgInfo info = new UserMsgInfo();
            info.setUid(bean.getUid());
            info.setAvatar(bean.getAvatar());
            UserSetting userSetting = new UserSetting();
            userSetting.setIs_mysterious(bean.getSetting().isIs_mysterious());
            info.setSetting(userSetting);
            info.setScore(bean.getScore());
            mUserList.add(info);
        }
        renderTopHead();
    }

    @Override
    public void receiveFollowEvent(FollowEvent event) {
        // Follow events for other anchors are ignored.
        if (event.getUid() == mPresenter.getLiveUid()) {
            mIvFollow.setVisibility(View.GONE);
            if (mPresenter.isAnchorHost()) {
                flFans.setVisibility(View.VISIBLE);
                showJoinFanClubTip();
            } else {
                flFans.setVisibility(View.GONE);
                hideJoinFanClubTip();
            }
        }
    }

    @Override
    public void showLiveUserInfoEvent(ShowLiveUserInfoEvent event) {
        showUserInfo(String.valueOf(event.getUid()), event.isMysterious());
    }

    /**
     * Runs every 60 s on mHandler. While a viewer watches an open room, each tick reports one
     * minute to the fans-club live task. At minutes 1, 3, 5, 10 and 15 a milestone event is sent
     * only if its stored flag is not set yet, and the flag is stored first, so each milestone is
     * sent once per stored flag.
     */
    private void updateMinuteTime() {
        minuteTime++;
        FansClubViewModel fansClubViewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (fansClubViewModel != null) {
            if (mPresenter.getModule() != null && mPresenter.getModule().getLive() != null && mPresenter.getModule().getLive().isIs_open() && type == 1) {
                fansClubViewModel.reportData(mPresenter.getLiveUid(), GlobalDef.TYPE_FANS_CLUB_TASK_LIVE, 1);
            }
        }

        if (minuteTime == 1) {
            if (!(SaveGlobalHelper.getInstance().getBoolean(AdjustUtils.user_in_room_min_1))) {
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

        // Reschedules itself; only clearing mHandler stops the chain.
        mHandler.postDelayed(this::updateMinuteTime, 60 * 1000);
    }

    /**
     * Viewer second tick. At 10 s the quick-speak prompt (-7) is added if phrases exist, nothing
     * was sent and danmu is off, and isSendMsg is set either way. At 30 s the gift prompt (-5) is
     * added if no gift was sent, and at 40 s the share prompt (-6) if nothing was shared.
     */
    private void updateSecondTime() {
        secondTime++;
        if (secondTime == 10) {
            if (mSpeakAdapter != null && !mSpeakAdapter.getData().isEmpty() && !isSendMsg) {
                if (mChatSendPresenter == null || !mChatSendPresenter.getDanmu()) {
                    mViewLiveChat.add(IMChatRoomHelp.createSendConcern(-7));
                }
            }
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

        // Follow guide when the tick reaches mGuideFollowTime and the follow button still shows.
        // Example with the default 30: if a dialog holds the suspension at 30, the target moves to
        // 31, and the check repeats each second until the suspension ends.
        if (secondTime == mGuideFollowTime) {
            if (mIvFollow.getVisibility() == View.VISIBLE) {
                showNoviceGuideFollow();
            }
        }

        updateSecondHandler.postDelayed(this::updateSecondTime, 1000);
    }

    private void updateSecondTimeForPush() {
        secondTime++;
        // The check fires once per updateUI, at exactly mFansClubNameTime seconds, and only when
        // that value is above 0 and isAnchorHost is true.
        if (secondTime == mFansClubNameTime && mFansClubNameTime > 0) {
            if (mPresenter.isAnchorHost()) {
                checkAndShowFansClubName();
            }
        }

        updateSecondHandler.postDelayed(this::updateSecondTimeForPush, 1000);
    }

    private void showNoviceGuideFollow() {
        if (mSuspendNoviceGuide) {
            mGuideFollowTime++;
        } else {
            // Following from the guide records follow_entry 2.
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
        // Needs the entry visible. When the global showAnimator flag is set nothing happens.
        // Otherwise the tip shows while the stored count is below 3; the count is incremented
        // before showing, and the tip hides after 3 s, so it shows at most three times in total.
        if (mIvLuckyNum.getVisibility() != View.VISIBLE) {
            return;
        }
        if (GlobalData.newInstance().getValueForBool("showAnimator", false)
        ) {

        } else {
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

    public boolean isAudioRoom(){
        // false until a presenter is set.
        if (mPresenter ==null){
            return false;
        }
        return mPresenter.isAudioRoom();
    }

    @Override
    public void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event) {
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
        // For this room's anchor: marks the module as a fan at level 1, updates the header, sends
        // a join message to the room chat (echoed locally when sent), shows a toast and opens the
        // member card.
        if (event.getAnchorId() == mPresenter.getLiveUid()) {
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
                IMHelp.sendChatRoomMsg(String.valueOf(mPresenter.getDanmuData().getRoomId()), gson.toJson(becomeFanTipData), gson.toJson(chatRoomAntiSpam), () -> receiveChatList(becomeFanTipData));

            }
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_become_tip), mPresenter.getLiveInfo().getUser().getNickname()), Toast.LENGTH_SHORT);
            showFansClubMemberInfo();
        }
    }

    @Override
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event) {
        // Level updates for other anchors are ignored.
        if (event.getAnchorId() == mPresenter.getLiveUid()) {
            mPresenter.getModule().setFan_level(event.getLevel());
            mPresenter.getModule().setFan_level_type(event.getLevelType());
            mTvFans.setText("" + event.getLevel());
        }
    }

    @Override
    public void showNewGuyGiftDialog(boolean showConfirm,int rechargeScenario){
        // Offers the new-user pack instead of a recharge when it is unbought (buyState 0), has a
        // countdown and has not expired. The remaining time becomes its countdown: an endTime
        // 90,500 ms after now gives 90 s, since the long difference is cast to int and then
        // divided by 1000. Otherwise showConfirm chooses between a coin-shortage confirmation and
        // posting the recharge event at once.
        if(mainViewModel != null) {
            PurchaseResponseModule module = mainViewModel.newGiftData.getValue();
            if(module != null && module.isSuccess() && module.getData() != null){
                int buyState = module.getData().getBuyState();
                long endTime = module.getEndTime();
                long currentTime = System.currentTimeMillis();

                if(buyState == 0
                        && module.getData().getCountdown() != 0
                        && endTime > currentTime){
                    int countdownSec = (int)(endTime - currentTime)/1000;
                    module.getData().setCountdown(countdownSec);
                    showNewGuyGiftDialog(rechargeScenario);
                    if(mDialogLiveGift != null)FragmentAddUtils.dismissDialog(mDialogLiveGift);
                    return;
                }
            }
        }

        if (showConfirm){
            DialogTipSureCancel dialogTipSureCancel = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.coin_not_enough), ContextHelper.getString(R.string.top_up));
            dialogTipSureCancel.setConfirmClickListener(() -> EventBus.getDefault().post(new ShowRechargeDialogEvent()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancel, "dialog_tip_sure_cancel");
        }else {
            EventBus.getDefault().post(new ShowRechargeDialogEvent());
        }
    }

    public void showFansClubMemberInfo() {
        // Reuses a member card already added under its tag.
        DialogFansClubMemberInfo dialogFansClubMemberInfo = (DialogFansClubMemberInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_member_info");
        if (dialogFansClubMemberInfo == null) {
            dialogFansClubMemberInfo = DialogFansClubMemberInfo.newInstance(type, mPresenter.getLiveUid());
        }
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogFansClubMemberInfo, "dialog_fans_club_member_info");
    }

    public void showJoinFanClubTip() {
        // Returns early when there is no module or the user is already a fan.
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
        // The same runnable is reused, so this removal cancels the previous hide and the
        // five-second timer starts over.
        viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
        viewFansClubTip.setVisibility(View.VISIBLE);

        // Center the tip horizontally over the fans icon once it has been laid out
        mIvFans.post(new Runnable() {
            @Override
            public void run() {
                // Example: an icon at x 200 and 40 px wide with a 120 px tip gives x = 200 - (60 -
                // 20) = 160, centring the tip over the icon.
                int[] location = new int[2];
                mIvFans.getLocationInWindow(location);
                viewFansClubTip.setX(location[0] - (viewFansClubTip.getWidth() / 2 - mIvFans.getWidth() / 2));
            }
        });

        viewFansClubTip.postDelayed(mJoinFansTipRunnable, 5 * 1000);
    }

    public void hideJoinFanClubTip() {
        // Until the tip has been shown once there is no runnable, and the tip view is left as it
        // is.
        if (mJoinFansTipRunnable != null) {
            viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
            viewFansClubTip.setVisibility(View.GONE);
        }
    }

    /**
     * Broadcaster only, once per stored show_fans_club_name flag. When the club's lamp name is
     * empty or equals the fixed literal checked here, a guide dialog offers to open the card
     * editor; the flag is stored as soon as the guide is added.
     */
    public void checkAndShowFansClubName() {
        if (type == 2) {
            boolean hasShow = SaveGlobalHelper.getInstance().getBoolean("show_fans_club_name", false);
            if (mPresenter.getModule() != null) {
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
                                DialogFansClubModifyCard dialogFansClubModifyCard = (DialogFansClubModifyCard) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_fans_club_modify_card");
                                if (dialogFansClubModifyCard == null) {
                                    dialogFansClubModifyCard = DialogFansClubModifyCard.newInstance();
                                }
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogFansClubModifyCard, "dialog_fans_club_modify_card");
                            }
                        });
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogTipSureCancelPlus, "dialog_tip_sure_cancel_plus");

                        SaveGlobalHelper.getInstance().putBoolean("show_fans_club_name", true);
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveModifyName() {
        // Shows the rename tip unless a tip dialog is already present under the shared tag.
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
