package com.daltador.alive.ui.fragments.live;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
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
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogPKMain;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveAttentionView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKAcceptPanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LivePKMatchingView;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;

/**
 * Live-room overlay fragment. Views are torn down in onDestroy, and timers on both handlers are
 * cleared there, so any new delayed post must go through mHandler, updateSecondHandler or a view
 * that is cleaned up the same way.
 */
public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {

    private final Handler mHandler = new Handler();
    private final Handler updateSecondHandler = new Handler();
    private MainViewModel mainViewModel;
    private FansClubViewModel fansClubViewModel;
    private LiveUIContract.Presenter mPresenter;
    private ViewGroup mViewRoot;
    private AttentionView mViewAttention;
    private LiveDanmuView mViewDanmu;
    private LiveComboView mViewCombo;
    private LiveAttentionView mViewAttentionAnim;
    private LiveChatView mViewLiveChat;
    private LiveChatView mViewLiveChatMultiPk;
    private LiveChatViewTab mViewLiveChatTab;
    private LiveAdView mViewAd;
    private LiveMicApplyView mViewMic;
    private ImageView mIvExit;
    private AudioChatPanelView mViewAudioChat;
    private VideoChatPanelView mViewVideoChat;
    private LiveTaskAdView mViewTaskAd;
    private LivePKMatchingView mViewPkMatch;
    private FrameLayout mFramePK;
    private LivePKMainPanel mPKPanel;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private LiveNobleDanmuBroadcastLayout mViewNobleBroadcast;
    private LiveLuckyNumView mViewLiveLuckyNum;
    private LiveInfluenceView mViewInfluence;

    private AttentionTaskView mViewAttentionTask;
    private ImageView mViewAudio;
    private RecyclerView mRvClub;
    private TextView mTvClub;
    private ImageView mIvLuckyNum, mIvGiftAction;
    private View mViewStreamer;
    private DialogPKMain mDialogPKMain;
    private TextView mTvMenuRedCount;
    private LuckyBagTimerFrameLayout mFlLuckyBagRecive;
    private ChestsTimerFrameLayout mFlChestsRecive;
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    private boolean isSendMsg = false; //是否发送了公聊
    private int mGuideFollowTime, mGuideFollowTimeConfig = 30;
    private int type;
    private boolean mConfigLuckyNumShowBtn = false; // 是否显示幸运数字按钮
    private boolean mConfigSLuckyNumOpen = false; // 是否开启幸运数字功能
    private int mFansClubNameTime = 0;
    private View viewFansClubTip;
    private Runnable mJoinFansTipRunnable;
    private int pkType = -1;
    private int loginCount = 0;
    private Bitmap liveAva;
    private LivePKAcceptPanel mPkAcceptPanel;

    @Override
    protected void init() {
        // Reset the shared PK state on every init, so a PK flag or mike id left over from a
        // previous room does not leak into this one.
        HPChatContextHelper.getInstance().setPk(false);
        HPChatContextHelper.getInstance().setMikeId(0);
        mViewAudio.setVisibility(View.GONE);

        // Types 1 and 2 hide the menu red count and the task ad. Any other type leaves them as
        // laid out.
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

        // Tab 1 is the main chat and any other tab is multi-PK. In simple UI the visibility of the
        // list being switched to is not changed. Instead a "simpleUi" tag marks which list is
        // meant to be active, and the other list's tag is cleared.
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

        // The ViewModels may be null. Observers are attached only when they are present, and the
        // login request is sent after observing so that its result is delivered to renderEnterUI.
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        if (mainViewModel != null) {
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

    private void initApolloConfig() {
        NoviceGuide noviceGuide = ApolloHelper.getInstance().get(NoviceGuide.class);
        if (noviceGuide != null) {
            mGuideFollowTimeConfig = noviceGuide.getFollowTime();
        }
        // When NoviceGuide is absent, the follow guide countdown starts from the default of 30.
        mGuideFollowTime = mGuideFollowTimeConfig;

        ClientSwitch cs = ApolloHelper.getInstance().get(ClientSwitch.class);
        if (cs != null) {
            int luckyNum_state = cs.getLuckyNum_state();
            // A luckyNum_state of 0 disables lucky number data. Only state 2 in a type 1 room
            // shows the button, for example state 2 with type 2 is open but has no button. If
            // ClientSwitch is absent the button keeps its layout visibility.
            mConfigSLuckyNumOpen = luckyNum_state != 0;
            mConfigLuckyNumShowBtn = (luckyNum_state == 2 && type == 1);
            mIvLuckyNum.setVisibility(mConfigLuckyNumShowBtn ? View.VISIBLE : View.GONE);
        }
        ClientConfig clientConfig = ApolloHelper.getInstance().get(ClientConfig.class);
        if (clientConfig != null) {
            mFansClubNameTime = clientConfig.getFans_club_name_time();
        }
    }

    public static FragmentLiveUI newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        FragmentLiveUI fragment = new FragmentLiveUI();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument keys must match those read back from the Bundle. The single-argument overload
     * leaves the four flags unset.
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

    @Override
    public void setPresenter(LiveUIContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter follows this fragment's lifecycle, so setPresenter must be called only
        // once per presenter, or it is observed twice.
        getLifecycle().addObserver(presenter);
    }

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
        if (pkInviteTimerlinearLayout != null)
            pkInviteTimerlinearLayout.reset();
        if (mPKPanel != null)
            mPKPanel.onDestory();
        if (mMultiPKPanel != null)
            mMultiPKPanel.onDestroy();
        if (mPkAcceptPanel != null)
            mPkAcceptPanel.onDestroy();

        // Drop pending callbacks before the views they touch are released, so nothing fires
        // against destroyed views.
        updateSecondHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.resetPkResult();
        // pkType is set to 103 on destroy. The meaning of that value is not shown here.
        pkType = 103;
        liveAva = null;
        mFlLuckyBagRecive.reset();
        mFlChestsRecive.reset();

        // The tip runnable is posted on the tip view, not on a handler, so it must be removed from
        // that view.
        if (viewFansClubTip != null && mJoinFansTipRunnable != null) {
            viewFansClubTip.removeCallbacks(mJoinFansTipRunnable);
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);

        SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
        // Records when the live page was last resumed. This runs on every resume with an account,
        // not only the first.
        editor.putLong("RecommendLiveTime", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto combo is stopped on pause, and the combo view is released only in onDestroy.
        mViewCombo.stopAutoCombo();
    }

    @Override
    public void receiveChatList(ChatRoomData data) {

        // Types 34 and 35 go only to the multi-PK chat list. Every other type goes to the main
        // list, so a new multi-PK message type must be added here or it shows up in the wrong tab.
        if ((data.getType() == 34 || data.getType() == 35)) {
            mViewLiveChatMultiPk.add(data);
        } else {
            mViewLiveChat.add(data);
            // This only latches true, the first time the current user's own type 1 message comes
            // back. The empty check guards Integer.parseInt, which would throw on an empty user
            // ID. A non-numeric ID would still throw.
            if (!isSendMsg && data.getType() == 1 && data.getSend() != null && !TextUtils.isEmpty(HPAccountManager.getHPAccount().getProfile().getUserID())
                    && data.getSend().getUid() == Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                isSendMsg = true;
            }
        }
    }

    @Override
    public void receiveUpdateCredit(ChatRoomData data) {
        if (data.getType() == 37) {
            // get(ClientSwitch.class) is dereferenced without the null check that initApolloConfig
            // uses. If the switch config is absent, guard messages (36/37) throw here.
            if (ApolloHelper.getInstance().get(ClientSwitch.class).isGuardFlow_open()) {
                mViewInfluence.addCredit(data.getSend().getGuard_renew().getCoinWater());
            }
        } else if (data.getType() == 36) {
            if (ApolloHelper.getInstance().get(ClientSwitch.class).isGuardFlow_open()) {
                mViewInfluence.addCredit(data.getSend().getGuard().getCoinWater());
            }
        } else {
            // Any type other than 36/37 is assumed to carry a gift. A null getGift() throws here.
            mViewInfluence.setMaxCredit(data.getGift().getCoinWaterDaily());
            mViewInfluence.addRichPoint(data.getGift().getRichPoint());
        }
    }

    @Override
    public void receiveLuckyNumData(ChatRoomData data) {
        if (mConfigSLuckyNumOpen) {
            mViewLiveLuckyNum.receiveLuckyNumData(data);
        }
    }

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

    @Override
    public void receiveActiveValue(ChatRoomData data) {

        String nickname = "";
        String avatar = "";

        // Without a module, the streamer name and avatar are passed as empty strings.
        if (mPresenter.getModule() != null) {
            nickname = mPresenter.getModule().getLive().getUser().getNickname();
            avatar = mPresenter.getModule().getLive().getUser().getAvatar();
        }

        // 热度排名前三时使用排行背景
        if (this.type == 1) {
            // The background is switched only for type 1 rooms with heat data. Ranks 1 to 3 get
            // the rank background and 4 and above the normal one. With no heat data the previous
            // background stays.
            if (data != null && data.getLive_heats() != null) {
                if (data.getLive_heats().getNumber() <= 3) {
                    mViewStreamer.setBackgroundResource(R.drawable.skin_live_play_rank_bg);
                } else {
                    mViewStreamer.setBackgroundResource(R.drawable.skin_live_play_normal_bg);
                }
            }
        }

        // data is dereferenced here without the null check used above, so a null data throws even
        // though the branch above tolerates it.
        mViewInfluence.setActiveValue(data.getLive_heats(), nickname, avatar, mPresenter.getLiveUid());
    }

    /*********************PK系列代码*********************/
    private void closePKMatchingPanel() {
        // This acts only if the matching view is still attached, so calling it twice, or when no
        // match is showing, does nothing.
        if (mViewPkMatch != null && mViewRoot.indexOfChild(mViewPkMatch) != -1) {
            mPresenter.setPKMatch(false);
            mViewPkMatch.release();
            mViewRoot.removeView(mViewPkMatch);
            mViewPkMatch = null;
        }
    }

    private void liveMikeStartWait(LiveMikeInfo data) {
        dealViewVisible(mTvClub, 16, true);
        dealViewVisible(mRvClub, 16, true);
        FragmentAddUtils.dismissDialog(mDialogPKMain);
        closePKMatchingPanel();
        mPresenter.setPK(true);
        HPChatContextHelper.getInstance().setPk(true);
        HPChatContextHelper.getInstance().setMikeId(data.getId());
        // The panel is created lazily and added to mFramePK only once, then reused for later PKs.
        if (mPKPanel == null) {
            mPKPanel = new LivePKMainPanel(getContext());
            mFramePK.addView(mPKPanel);
        }

        mPKPanel.simpleUi(mPresenter.isSimpleUi());

        // The opponent is whichever side of the mike pairing is not this room's streamer. Uids are
        // compared as strings, so numeric types of different widths still match.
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
        if (mPKPanel != null) {
            mPKPanel.startPK(type, data, startDownTime);
        }
    }

    /**
     * Used when joining a PK that is already running. It does the same setup as liveMikeStartWait,
     * then starts immediately with a countdown of 0 and restores the rank instead of clearing it.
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
     * Result state keeps presenter PK true but clears the chat context PK flag. Layout is measured
     * before resultPK so the result renders at the right size for this room type.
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

}
