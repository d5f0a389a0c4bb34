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

public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
    private LinearLayout llBoxSteer;
    private View viewFansClubTip;
    private ConstraintLayout mRvUser;
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    private ImageView mViewAudio;

    @Override
    protected void initControls(View view) {
        // With no arguments, every flag keeps its field default: type 0, and liveHouse,
        // isOpenGift, isProfile and isFirst all false.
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
        // The list order is the display order: index 0 is civHead1, index 2 is civHead3.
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
        // The dialog opens on every callback; the isLuckyNum value passed in is not checked.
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


        // Padding is applied to the root so the live UI is not drawn under the system bars.
        SystemBarHelper.setPadding(getContext(), mViewRoot);
        mFlLuckyBagRecive.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
        mTvAudit.setOnClickListener(this);
        mRvUser.setOnClickListener(this);
        mViewAudio.setOnClickListener(this);
        ivMagnify.setOnClickListener(this);
        pkInviteTimerlinearLayout.setOnClickListener(this);
        // The club list uses the default vertical orientation.
        mRvClub.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Quick-speak entries scroll horizontally in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvSpeak.setLayoutManager(linearLayoutManager);
        mRvClub.setLayoutManager(new LinearLayoutManager(getContext()));
        // type 1 selects the player's top layout. Any other value, including 0 when no arguments
        // were passed, selects the pusher layout.
        mViewStubTop.setLayoutResource(type == 1 ? R.layout.layout_live_play_top : R.layout.layout_live_push_top);
        // The inflated top view takes over the stub's own id, so a lookup by R.id.viewStubTop
        // after inflation returns the inflated layout rather than the stub.
        mViewStubTop.setInflatedId(R.id.viewStubTop);
        // The listener must be registered before inflate(), because ViewStub calls onInflate
        // synchronously from inside that call.
        mViewStubTop.setOnInflateListener(this);
        // A ViewStub can be inflated only once. It removes itself from its parent, and a second
        // inflate() throws IllegalStateException, so this method must not run twice on the same
        // view.
        mViewStubTop.inflate();


        // The treasure-hunting entry is hidden while the combo view is showing and restored when
        // it ends, so the two never appear at the same time.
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


        // Every chest click is tracked first. After that, the click either reopens the running box
        // or requests a new one.
        mFlChestsRecive.setObserver(new ChestsTimerFrameLayout.IObserver() {
            @Override
            public void onOnClick() {
                AdjustUtils.trackEvent(AdjustUtils.click_box);
                JSONObject jsonObject = new JSONObject();
                // If the put fails, the exception is ignored and the event is still sent, with
                // "{}" as its payload.
                try {
                    jsonObject.put("live_uid", mPresenter.getLiveUid());
                } catch (JSONException e) {
                }
                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.clickTreasureEventId, jsonObject.toString(), DataCollectHelper.clickTreasureEventId);
                // The box guide is hidden on any chest click, whether or not the timer is running.
                llBoxSteer.setVisibility(View.GONE);
                // While the timer runs, the dialog is shown from the cached bag info and remaining
                // seconds. If no info is cached yet, nothing happens.
                if (mFlChestsRecive.isTimerRunning()) {
                    if (mFlChestsRecive.statusBagInfos != null) {
                        showBoxDialog(mFlChestsRecive.statusBagInfos, mFlChestsRecive.remainingSeconds);
                    }
                } else {
                    // Set before the request so the flag is already true when the presenter's
                    // response arrives.
                    isBoxTip = true;
                    mPresenter.inSpinInRoomBox(mPresenter.getLiveUid());
                }
            }
        });


        // Glide.with(view) ties the load to that view's lifecycle, and the request is cancelled
        // when the view is detached.
        Glide.with(mIvGiftAction).load(R.drawable.icon_live_gift).into(mIvGiftAction);
        // Runs last, after all views and listeners are bound, so a result from the presenter finds
        // them in place.
        mPresenter.isShowTreasure();

    }


    /**
     * Binds the views inside whichever top layout the stub inflated. Both the player and pusher
     * layouts must contain every id used here, or findViewById returns null and the
     * setOnClickListener calls below throw.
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
    private AdapterQuickSpeak mSpeakAdapter;
    private View mViewLanguage;
    private TextView mTvLanguage;
    private AttentionTaskView mViewAttentionTask;

    private AttentionView mViewAttention;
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
    private Bitmap liveAva;
    private boolean pkViewReseted;

    /**
     * Only the value 1 is tested in this file; every other value is treated as pusher.
     */
    private int type;   //1-Player   2-Pusher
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
    private boolean isFirst = false;

    private boolean isHidden = false;
    private boolean isBoxTip = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment,
     * normally the main thread, so posted runnables may touch views.
     */
    private final Handler mHandler = new Handler();

    private LiveGiftDialogPresenter mGiftDialogPresenter;

    private DialogLiveAudioPushAction mDialogLiveAudioPushAction;

    private DialogUserTask mDialogTask;
    private DialogLivePushTip mDialogTip;

    /**
     * Counts whole minutes of viewing; secondTime counts the seconds within the current minute.
     */
    private int minuteTime=0;//观看时长计时
    /**
     * Separate from mHandler so the per-second ticks can be removed without cancelling other
     * posted work.
     */
    private final Handler updateSecondHandler = new Handler();//秒级计时
    private int secondTime = 0;


    private DialogPKMain mDialogPKMain;
    private DialogPKInviteCenter mDialogPKInviteCenter;
    private MainViewModel mainViewModel;
    private DialogMessageList mDialogMessageList;
    private Runnable mJoinFansTipRunnable;

    private boolean isSendMsg = false;//是否发送消息
    private boolean isSendGiftMsg = false;//是否发送礼物

    /**
     * 分享
     */
    private boolean isShare = false;

    private boolean mSuspendNoviceGuide = false; // 引导关注 是否暂停
    private int mGuideFollowTime; //引导关注开始计时
    /**
     * Delay before the follow guide is raised; mGuideFollowTime counts up toward this value.
     */
    private int mGuideFollowTimeConfig = 30;//引导关注延时拉起
    private int mLuckyNumTipShow = 0;
    private boolean mConfigLuckyNumShowBtn = false; //是否显示 幸运号码入口
    private boolean mConfigSLuckyNumOpen = false;

    /**
     * FansClub
     */
    private FansClubViewModel fansClubViewModel;

    private int mFansClubNameTime = 0;
    /**
     * Starts empty rather than null, so string operations on it need no null check.
     */
    private String jumpUrl = "";

    private int pkType = -1;
    private int loginCount = 0;
    /**
     * pk 邀请弹框
     */
    private DialogPKInviteAccept dialogPKInviteAccept;

    private DialogPKInviteStartPK mDialogPKInviteStartPK;

    /**
     * Package-private and filled elsewhere; it holds the banner entries for the ad views.
     */
    List<ILiveAdBind> newBannerList = new ArrayList<>();

}
