/*
 * Runs the gift panel shown inside a live room: it hosts two child tab fragments (the gift list
 * and the pocket list), a quantity picker, send, combo and batch controls, a row of mic-seat
 * avatars for multi-user rooms, level and fan-club progress, and a timed discount banner. A
 * LiveGiftContract.Presenter must be handed in through setPresenter before init runs, because init
 * and most callbacks read its gift data. setLiveModule, setLiveUid and setSendToMe are likewise
 * read in init. The recipients picked on the seat row are kept in GlobalData under
 * KEY_BATCH_SEND_GIFT_USER. updateSelectUserList writes that list, and the send button and
 * doAction read it to send one gift to several users. Send results come back through the contract
 * callbacks and are passed on to the rest of the room as EventBus events.
 */
package com.daltador.alive.ui.fragments.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSelectNum;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.FansClubCardModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.entities.event.GiftSendAfterEvent;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.LiveGiftDiscountOverNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveGiftContract;
import com.daltador.alive.mvp.presenter.GiftNotificationPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftFirstPresenter;
import com.daltador.alive.mvp.presenter.LiveGiftSecondPresenter;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityPacket;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.dialogs.DialogGiftNotification;
import com.daltador.alive.ui.dialogs.DialogGoldGiftTip;
import com.daltador.alive.ui.dialogs.DialogGuideJoinFansClub;
import com.daltador.alive.ui.dialogs.DialogLiveGift;
import com.daltador.alive.ui.dialogs.DialogLiveGiftTo;
import com.daltador.alive.ui.dialogs.DialogMultiPkGiftTo;
import com.daltador.alive.ui.dialogs.DialogNobleNeedTip;
import com.daltador.alive.ui.dialogs.DialogWebViewNew;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SendBatchView;
import com.daltador.chat.helpers.LogGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the contract's view, as click listener for its own controls, as action listener for
 * the combo button and as item listener for the quantity list.
 */
public class FragmentLiveGift extends HPLifecycleFragment implements LiveGiftContract.View, View.OnClickListener, SendBatchView.IActionListener,
        BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift;
    }

    /**
     * Toggles between selecting every visible seat and clearing them; its background shows whether
     * all visible seats are selected.
     */
    private TextView tvAllSelect;

    /**
     * The Bundle is empty, so init's getInt("Tag") and getInt("Type") both read 0 unless a caller
     * replaces the arguments: the gift tab opens first and type stays 0.
     */
    public static FragmentLiveGift newInstance() {
        Bundle args = new Bundle();
        FragmentLiveGift fragment = new FragmentLiveGift();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tags under which the two child tab fragments are added; setTabPanel looks them up first so a
     * fragment the manager has restored is reused instead of added twice.
     */
    private static final String GIFT = "gift";
    private static final String POCKET = "pocket";

    /**
     * Set by setPresenter and also registered as a lifecycle observer; init closes the dialog when
     * it is still null.
     */
    private LiveGiftContract.Presenter mPresenter;

    private TextView mTvGift;
    private TextView mTvPocket;

    private TextView mTvGrade;
    private LiveLevelLayout mLevelView;
    private TextView mTvGold;
    private TextView mTvUpGrade;

    private TextView mTvGiftToast;

    private TextView mTvNum;
    private RecyclerView mRecyclerViewNum;

    private View mViewSend;
    private View mViewUnSend;

    private View mViewSelectNum;
    private AdapterSelectNum mAdapter;
    private View mContainerCombo;
    private SendBatchView mViewCombo;
    private LiveComboView mViewLiveCombo;
    private TextView mTvComboNum;

    private FragmentLiveGiftFirst mFirstFragment;
    private FragmentLiveGiftSecond mSecondFragment;
    /**
     * Whichever tab fragment is showing; setTabPanel compares it with mSecondFragment to tell
     * which tab is active.
     */
    private Fragment mCurrentFragment;
    /**
     * Pending hide of the luck toast, kept so a new call can cancel it and restart the delay.
     */
    private Runnable mToastAction;
    /**
     * Read from the "Type" argument; 2 reduces the fan-club area to the lamp card alone, and 1
     * lets setPageChangeStatus show the join-fan-club hint.
     */
    private int type;
    private long roomId;
    /**
     * Host uid used to load fan-club card data and to open the packet screen; it must be set
     * before init.
     */
    private int liveUid;

    // 新手礼物引导布局
    private View mViewGuide;
    private View mViewGuideItem;
    private TextView mTvTip;

    private GiftSendAnimLayout mViewSendAnim;

    private TextView mTvActionTitle;
    private TextView mTvActionTitleMe;
    private TextView mTvSend;
    private GiftSendRewardAnimView mGiftSendRewardAnimView;

    private boolean isTitleAnim;
    /**
     * Built on the first startAnim call and reused after that; each call replaces its listeners.
     */
    private AnimatorSet mAnimator;

    /**
     * When true, init keeps the mic-seat row hidden even in video or audio chat rooms.
     */
    private boolean sendToMe;

    private ImageView mIvUserSwipe;

    private View mFlNormal;
    private View mFlMic;
    /**
     * Twelve seat views whose index lines up with mUserList or mPartyUserList. A seat is selected
     * exactly when its ivSelect child is visible, and every selection check reads that visibility.
     */
    private List<View> lHeads;
    /**
     * Makes the host seat get selected once, on the first updateUserList pass that has data, and
     * never again on later list updates.
     */
    private boolean isSelectDefault;

    private View mFlLevel;
    private View mFlFanClub;
    private ProgressBar mProgressFanClub;
    private LiveFansCardLayout mFansCardView;
    private TextView mTvJoinFansClub;
    private TextView mTvJoinFansClubTip;
    private TextView mTvFanClubExp;
    private View viewDiscountTip;
    private ImageView ivDiscountTitle;
    private TextView tvDiscountDate;
    private TextView tvDiscountDetail;

    /**
     * Video-room seats; only one of the two lists is read, depending on whether the room is an
     * audio chat room.
     */
    private List<VideoChatInfo.UserBean> mUserList;
    private List<LiveModule.LivePartyBean.UserListBean> mPartyUserList;
    private FansClubViewModel fansClubViewModel;
    private MainViewModel mainViewModel;
    /**
     * Last grade passed to setUserInfo, used to decide whether a newer grade should redraw the
     * level UI.
     */
    private IUserGrade mLastGrade;
    private ProgressBar mProgressGrade;
    /**
     * Holds the luxury discount data for the countdown and banner, and is passed to the gift tab
     * fragment.
     */
    private LiveModule mModule;

    /**
     * Counts down the luxury discount; cancelled before a new one starts and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    
    private TextView mTvRecharge;

    /**
     * Binds every view and click listener, hides all twelve seats, then fills the seats from any
     * user list set earlier and stores the starting selection.
     */
    @Override
    public void initControls(View view) {
        mTvGift = view.findViewById(R.id.tvGift);
        mTvPocket = view.findViewById(R.id.tvPocket);
        mViewSend = view.findViewById(R.id.llSend);
        mTvGrade = view.findViewById(R.id.tvGrade);
        mLevelView = view.findViewById(R.id.viewLevel);
        mTvUpGrade = view.findViewById(R.id.tvExp);
        mTvGold = view.findViewById(R.id.tvGold);
        mViewUnSend = view.findViewById(R.id.tvUnSend);
        mTvGiftToast = view.findViewById(R.id.tvGiftToast);
        mViewCombo = view.findViewById(R.id.viewCombo);
        mViewLiveCombo = view.findViewById(R.id.viewLiveCombo);
        mContainerCombo = view.findViewById(R.id.containerCombo);
        mTvComboNum = view.findViewById(R.id.tvComboNum);
        mProgressGrade = view.findViewById(R.id.progressGrade);

        mTvNum = view.findViewById(R.id.tvNum);
        mTvSend = view.findViewById(R.id.tvSend);
        
        mTvRecharge = view.findViewById(R.id.tvRecharge);

        mViewTip = view.findViewById(R.id.viewTip);
        mTvTip = view.findViewById(R.id.tvTip);

        mViewGuide = view.findViewById(R.id.viewGuide);
        mViewGuide.setVisibility(View.GONE);
        mViewGuideItem = view.findViewById(R.id.viewGuideItem);

        mViewSendAnim = view.findViewById(R.id.viewGiftSend);

        mViewSelectNum = view.findViewById(R.id.viewSelectNum);
        mRecyclerViewNum = view.findViewById(R.id.recyclerViewNumSelect);

        mTvActionTitle = view.findViewById(R.id.tvActionTitle);
        mTvActionTitleMe = view.findViewById(R.id.tvActionTitleMe);

        mGiftSendRewardAnimView = view.findViewById(R.id.viewSendRewardAnim);

        mIvUserSwipe = view.findViewById(R.id.ivSwipeUser);

        mFlNormal = view.findViewById(R.id.flNormal);
        mFlMic = view.findViewById(R.id.flMic);

        mFlLevel = view.findViewById(R.id.flLevel);
        mFlFanClub = view.findViewById(R.id.flFanClub);
        mProgressFanClub = view.findViewById(R.id.progressFanClub);
        mFansCardView = view.findViewById(R.id.viewFansCard);
        mTvJoinFansClub = view.findViewById(R.id.tvJoinFansClub);
        mTvJoinFansClubTip = view.findViewById(R.id.tvJoinFansClubTip);
        mTvFanClubExp = view.findViewById(R.id.tvFanClubExp);
        viewDiscountTip = view.findViewById(R.id.viewDiscountTip);
        ivDiscountTitle = view.findViewById(R.id.ivDiscountTitle);
        tvDiscountDate = view.findViewById(R.id.tvDiscountDate);
        tvDiscountDetail = view.findViewById(R.id.tvDiscountDetail);
        tvAllSelect = view.findViewById(R.id.tvAllSelect);

        // The list is created only once; the twelve seat views are then appended in order so list
        // index i matches seat lHead i.
        if (lHeads == null) {
            lHeads = new ArrayList<>();
        }
        lHeads.add(view.findViewById(R.id.lHead0));
        lHeads.add(view.findViewById(R.id.lHead1));
        lHeads.add(view.findViewById(R.id.lHead2));
        lHeads.add(view.findViewById(R.id.lHead3));
        lHeads.add(view.findViewById(R.id.lHead4));
        lHeads.add(view.findViewById(R.id.lHead5));
        lHeads.add(view.findViewById(R.id.lHead6));
        lHeads.add(view.findViewById(R.id.lHead7));
        lHeads.add(view.findViewById(R.id.lHead8));
        lHeads.add(view.findViewById(R.id.lHead9));
        lHeads.add(view.findViewById(R.id.lHead10));
        lHeads.add(view.findViewById(R.id.lHead11));

        // Seats start hidden; updateUserList makes visible only those that have a user.
        for(View headView: lHeads) {
            headView.setVisibility(View.GONE);
        }

        mIvUserSwipe.setOnClickListener(this);
        view.findViewById(R.id.ivSetting).setOnClickListener(this);
        view.findViewById(R.id.ivPack).setOnClickListener(this);
        mTvRecharge.setOnClickListener(this);

        mTvSend.setOnClickListener(this);
        mTvNum.setOnClickListener(this);

        mTvComboNum.setOnClickListener(this);

        mTvPocket.setOnClickListener(this);
        mTvGift.setOnClickListener(this);
        mViewCombo.setActionListener(this);

        tvAllSelect.setOnClickListener(this);

        mViewTip.setOnClickListener(this);
        mViewGuide.setOnClickListener(this);
        
        tvDiscountDetail.setOnClickListener(this);

        // Each seat toggles its own selection through the matching lHead branch in onClick.
        for (int i = 0; i < lHeads.size(); i++) {
            lHeads.get(i).setOnClickListener(this);
        }


        // Lists set before the views existed were skipped by setUserList, so they are drawn here.
        updateUserList();


        mViewLiveCombo.setSimpleMode();

        // Writes the selection left by updateUserList, usually the host seat alone, to the shared
        // store and styles the select-all button.
        updateSelectUserList();
    }

    /**
     * Redraws the seat row from the party list in audio chat rooms, and from the video user list
     * otherwise. Returns early when that list or the views are not ready yet. Each index up to the
     * room's count constant needs a view in lHeads.
     */
    private void updateUserList() {
        if (HPMicStatusHelper.getInstance().isAudioChatRoom()) {
            if (mPartyUserList == null || lHeads == null) {
                return;
            }
            // Seats past the end of the list, null entries, and entries whose uid does not exceed
            // the count constant are hidden.
            for (int i = 0; i < GlobalDef.AUDIO_CHAT_COUNT; i++) {

                if (mPartyUserList.size() > i) {
                    LiveModule.LivePartyBean.UserListBean audioUserBean = mPartyUserList.get(i);
                    if (audioUserBean != null && audioUserBean.getUid() > GlobalDef.AUDIO_CHAT_COUNT) {
                        lHeads.get(i).setVisibility(View.VISIBLE);

                        ImageView ivAvatar = lHeads.get(i).findViewById(R.id.ivAvatar);
                        // Mysterious users get the fixed mysterious avatar instead of their own
                        // picture.
                        if (audioUserBean.getSetting() != null && audioUserBean.getSetting().isIs_mysterious()) {
                            Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                        } else {
                            Glide.with(ivAvatar).load(audioUserBean.getAvatar())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(ivAvatar);
                        }

                        // Audio seats are labelled by the user's position field and seat 0 by the
                        // host string; both the normal and the selected label get the same text.
                        String name = String.valueOf(audioUserBean.getPosition());
                        if (i == 0) {
                            name = ContextHelper.getString(R.string.host);
                        }

                        ((TextView) lHeads.get(i).findViewById(R.id.tvNormalIndex)).setText(name);
                        ((TextView) lHeads.get(i).findViewById(R.id.tvSelectIndex)).setText(name);
                    } else {
                        lHeads.get(i).setVisibility(View.GONE);
                    }
                } else {
                    lHeads.get(i).setVisibility(View.GONE);
                }
            }

            // Selects seat 0 only if it is visible; the flag is set either way, so a later list
            // never re-selects the host.
            if (!isSelectDefault) {
                select(0);
                isSelectDefault = true;
            }
        } else {
            if (mUserList == null || lHeads == null) {
                return;
            }
            // Same drawing rules for video rooms, with the label taken from the seat index.
            for (int i = 0; i < GlobalDef.VIDEO_CHAT_COUNT; i++) {
                if (mUserList.size() > i) {
                    VideoChatInfo.UserBean userBean = mUserList.get(i);
                    if (userBean != null && userBean.getUid() > GlobalDef.VIDEO_CHAT_COUNT) {
                        lHeads.get(i).setVisibility(View.VISIBLE);

                        ImageView ivAvatar = lHeads.get(i).findViewById(R.id.ivAvatar);
                        if (userBean.getSetting() != null && userBean.getSetting().isIs_mysterious()) {
                            Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                        } else {
                            Glide.with(ivAvatar).load(userBean.getAvatar())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(ivAvatar);
                        }

                        // For example seat 3 is labelled "3" and seat 0 the host string.
                        String name = String.valueOf(i);
                        if (i == 0) {
                            name = ContextHelper.getString(R.string.host);
                        }

                        ((TextView) lHeads.get(i).findViewById(R.id.tvNormalIndex)).setText(name);
                        ((TextView) lHeads.get(i).findViewById(R.id.tvSelectIndex)).setText(name);
                    } else {
                        lHeads.get(i).setVisibility(View.GONE);
                    }
                } else {
                    lHeads.get(i).setVisibility(View.GONE);
                }
            }
            if (!isSelectDefault) {
                select(0);
                isSelectDefault = true;
            }
        }
    }

    /**
     * Ignores a null list. Keeps the new seat list, redraws the seats, then checks the stored
     * recipient ids against it.
     */
    public void setUserList(List<VideoChatInfo.UserBean> userList) {
        if (userList == null) {
            return;
        }
        mUserList = userList;
        updateUserList();

        List<Integer> userIds = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
        if (userIds != null && !userIds.isEmpty()) {
            // Walks the stored ids from the end so removing one does not shift the ones still to
            // be checked. Each id with no matching uid in the new list is removed from the
            // returned list.
            for (int i = userIds.size() - 1; i >= 0; i--) {
                boolean notHave = true;
                for (int j = 0; j < mUserList.size(); j++) {
                    if (userIds.get(i) == mUserList.get(j).getUid()) {
                        notHave = false;
                        break;
                    }
                }
                if (notHave) {
                    userIds.remove(i);
                }
            }
        }
    }


    /**
     * Audio-room version of setUserList: stores the party seats, redraws them, and removes stored
     * recipient ids that no party seat has.
     */
    public void setPartyUserList(List<LiveModule.LivePartyBean.UserListBean> userList) {
        if (userList == null) {
            return;
        }
        mPartyUserList = userList;
        updateUserList();

        List<Integer> userIds = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
        if (userIds != null && !userIds.isEmpty()) {
            for (int i = userIds.size() - 1; i >= 0; i--) {
                boolean notHave = true;
                for (int j = 0; j < mPartyUserList.size(); j++) {
                    if (userIds.get(i) == mPartyUserList.get(j).getUid()) {
                        notHave = false;
                        break;
                    }
                }
                if (notHave) {
                    userIds.remove(i);
                }
            }
        }
    }

    /**
     * Loads the view models, reads the arguments, sets up the quantity list, decides whether the
     * seat row shows, and fills the panel from the presenter's gift data. It then starts fan-club
     * observation and the discount countdown, and picks the localized banner title.
     */
    @Override
    protected void init() {
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        fansClubViewModel = new ViewModelProvider(requireActivity()).get(FansClubViewModel.class);

        int mode = 0;
        if (getArguments() != null) {
            // "Tag" value 1 opens the pocket tab; any other value, including the missing-key
            // default 0, opens the gift tab.
            mode = getArguments().getInt("Tag");
            type = getArguments().getInt("Type");
        }
        mViewSelectNum.setVisibility(View.GONE);

        mRecyclerViewNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AdapterSelectNum(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerViewNum);
        mAdapter.setOnItemClickListener(this);

        mIvUserSwipe.setVisibility(View.GONE);
        // The seat row is used only in video or audio chat rooms, and never when the gift is sent
        // to the user themselves.
        if ((HPMicStatusHelper.getInstance().isVideoChatRoom() || HPMicStatusHelper.getInstance().isAudioChatRoom()) && !sendToMe) {
            mFlMic.setVisibility(View.VISIBLE);
        } else {
            mFlMic.setVisibility(View.GONE);
        }

        if (mPresenter != null) {
            setTabStatus(mode == 1);
            setSendStatus(LiveSendType.UNSEND);
            LiveGiftData data = mPresenter.getGiftData();
            setUserInfo(data.getSelf());
            // Passing null draws the fan-club area from the fan flag already in the presenter's
            // data; the real card arrives later through initObserver.
            setUserFansClubCard(null);
            setSendTitle(data.getLiveInfo());
            mPresenter.getUserWealth();

            // For a novice the guide gift is first selected without the guide overlay; the overlay
            // itself is shown in the posted task below.
            if (data.isNoviceGuide()) {
                mPresenter.selectGuideGift(false);
            }
            
            // Posted with zero delay so it runs on a later message-loop pass, after the tab and
            // quantity setup above has been applied, rather than inline.
            requireView().postDelayed(() -> {
                // 新手礼物。引导显示
                if (data.isNoviceGuide()) {
                    showNoviceGuide(true);
                } else {
                    mPresenter.selectLastGift();
                }
            }, 0);

        } else {
            // With no presenter there is nothing to show, so the whole gift dialog is dismissed.
            closeDialog();
        }

        // Needs liveUid to be set already, since it requests the card for that host at once.
        initObserver();


        // Cancels a timer left from an earlier init so two timers never write the same text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mModule != null && mModule.getLuxuryDiscount() != null) {
            long cur = System.currentTimeMillis();
            // Remaining time is the end offset in milliseconds minus the time since the local
            // timestamp. For example an end of 3600 s read 10 minutes ago gives 3,600,000 −
            // 600,000 = 3,000,000 ms, fifty minutes.
            long diff = cur - mModule.getLuxuryDiscount().getLocalTime();
            long endTime = mModule.getLuxuryDiscount().getEndSecond() * 1000L;
            long end = endTime - diff;
            if (end > 0) {
                countDownTimer = new CountDownTimer(end, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        String sub = String.format(ContextHelper.getString(R.string.gift_discount_limit_time), DateTimeHelper.toReadable(millisUntilFinished, true));
                        tvDiscountDate.setText(sub);
                    }

                    // At zero the discount flag is cleared, the banner hidden and
                    // LiveGiftDiscountOverNotifyEvent posted so other listeners stop showing the
                    // discount.
                    public void onFinish() {
                        mModule.getLuxuryDiscount().setLuxuryInDiscountTime(false);
                        viewDiscountTip.setVisibility(View.INVISIBLE);
                        EventBus.getDefault().post(new LiveGiftDiscountOverNotifyEvent());
                    }
                }.start();
            } else {
                // Already past its end, so only the flag is cleared and no timer starts.
                mModule.getLuxuryDiscount().setLuxuryInDiscountTime(false);
            }
        }

        // Only the "en" language gets the English title image; every other locale uses the other
        // one.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            ivDiscountTitle.setImageResource(R.drawable.gift_discount_title_en);
        } else {
            ivDiscountTitle.setImageResource(R.drawable.gift_discount_title_in);
        }
    }

    /**
     * Each card update with non-null data redraws the fan-club area while the fragment's lifecycle
     * is active; the request after it triggers the first load.
     */
    private void initObserver() {
        fansClubViewModel.fansClubCardData.observe(this, data -> {
            if (data == null || data.getData() == null) {
                return;
            }
            setUserFansClubCard(data.getData());
        });

        fansClubViewModel.getFansClubCardData(liveUid);
    }

    /**
     * Always updates the gold text. It redraws the level, upgrade text and progress unless the new
     * grade is at the same or a lower level with a larger upgrade value than the last one. For
     * example, last Lv5 with upgrade 100 and new Lv5 with upgrade 150 is stored but not drawn. A
     * null grade changes only the gold.
     */
    public void setUserInfo(IChatRoomUser user) {
        IUserGrade grade = user.getGrade();
        mTvGold.setText(StringUtils.formatNumberSplitDot(user.getGold()));
        if (grade != null) {
            if (mLastGrade != null && grade.getLv() <= mLastGrade.getLv() && grade.getUpgrade() > mLastGrade.getUpgrade()) {
                mLastGrade = grade;
                return;
            }
            mLastGrade = grade;
            mTvGrade.setText("LV" + grade.getLv());
            mLevelView.init(grade);
            // "升级"
            mTvUpGrade.setText(getResources().getString(R.string.to_upgrade) + ": " + grade.getUpgrade());
            // Progress is cut to an int before being set on the bar.
            mProgressGrade.setProgress((int) grade.getProgress());
        }
    }

    /**
     * Draws the fan-club area. For type 2 only the lamp card is shown when data exists. Otherwise
     * new data first updates the presenter's fan flag and level, lets it regroup fan-club gifts,
     * and posts LiveGiftNotifyEvent.
     */
    private void setUserFansClubCard(FansClubCardModule.Data data) {
        if (type == 2) {
            mTvJoinFansClub.setVisibility(View.GONE);
            mTvFanClubExp.setVisibility(View.GONE);
            mProgressFanClub.setVisibility(View.GONE);
            if (data != null) {
                mFansCardView.setVisibility(View.VISIBLE);
                mFansCardView.setInfo(data.getLampName());
            } else {
                mFansCardView.setVisibility(View.GONE);
            }
            return;
        }

        long width = 0;
        if (data != null) {
            mPresenter.getGiftData().setFan(data.isFan());
            mPresenter.getGiftData().setFanLevel(data.getLevel());
            mPresenter.dealFansClubGift();
            EventBus.getDefault().post(new LiveGiftNotifyEvent());
        }

        // The visible state follows the presenter's fan flag, so a null call still shows the right
        // branch from earlier data.
        if (!mPresenter.getGiftData().isFan()) {
            mFansCardView.setVisibility(View.GONE);
            mTvJoinFansClub.setVisibility(View.VISIBLE);
            mTvFanClubExp.setTextSize(8);
            mTvFanClubExp.setText(R.string.fans_club_not_join_info);
        } else {
            mTvJoinFansClub.setVisibility(View.GONE);
            mFansCardView.setVisibility(View.VISIBLE);
            if (data != null) {
                // Progress is a whole-number percentage: progress 30 of total 120 gives 30 × 100 /
                // 120 = 25.
                width = data.getProgress() * 100L / data.getTotalNum();
                long remain = data.getTotalNum() - data.getProgress();
                // Progress past the total would give a negative remainder, so it is held at 0 for
                // the hint text.
                if (remain < 0) {
                    remain = 0;
                }
                String info = String.format(ContextHelper.getString(R.string.fans_club_gift_exp_tip), StringUtils.formatNumberSplitDot(remain));
                mFansCardView.init(data.getLevel(), data.getLevelType(), data.getLampName());
                mProgressFanClub.setProgress((int) width);
                mTvFanClubExp.setTextSize(10);
                mTvFanClubExp.setText(info);
            } else {
                mFansCardView.setLevel(mPresenter.getGiftData().getFanLevel());
            }
        }
    }

    /**
     * Normal recipient title for a live room: in white, with an empty name plus the separate "me"
     * label when sending to oneself, and otherwise with the host's nickname.
     */
    private void setSendTitle(LiveModule.LiveBean data) {
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.white));
        if (mPresenter.getIsToSelf()) {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), ""));
            mTvActionTitleMe.setVisibility(View.VISIBLE);
        } else {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), data.getUser().getNickname()));
            mTvActionTitleMe.setVisibility(View.GONE);
        }
    }

    /**
     * Reward title shown during startAnim: orange text with the total gold won.
     */
    private void setSendTitle(ChatRoomData data) {
        LogGlobal.log("IMHelp", "sendTitle");
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.lrp_orange32));
        mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.won_coin_format),
                StringUtils.formatNumberSplitDotUnLimit(data.getGift().getReward_total().getGold())));
    }

    /**
     * Title for a recipient picked in a video chat room; a mysterious user's name is replaced by
     * the mysterious string.
     */
    private void setSendTitle(VideoChatInfo.UserBean data) {
        LogGlobal.log("IMHelp", "sendTitle");
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.white));
        if (data.getSetting() != null && data.getSetting().isIs_mysterious()) {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), ContextHelper.getString(R.string.mysterious)));
        } else {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), data.getNickname()));
        }
    }

    /**
     * Same as the video-chat title, for a recipient picked in a multi-PK room.
     */
    private void setSendTitle(MultiPkInfo.UserInfo data) {
        LogGlobal.log("IMHelp", "sendTitle");
        mTvActionTitle.setTextColor(ContextHelper.getColor(R.color.white));
        if (data.getSetting() != null && data.getSetting().isIs_mysterious()) {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), ContextHelper.getString(R.string.mysterious)));
        } else {
            mTvActionTitle.setText(String.format(ContextHelper.getString(R.string.send_to_format), data.getNickname()));
        }
    }

    @Override
    public void setPresenter(LiveGiftContract.Presenter presenter) {
        mPresenter = presenter;

        // Registering the presenter lets it receive this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    /**
     * Dispatches every click registered in initControls by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGift) {
            setTabStatus(false);
        } else if (v.getId() == R.id.tvPocket) {
            setTabStatus(true);
        } else if (v.getId() == R.id.tvNum) {
            // Toggles the quantity list open or closed.
            mViewSelectNum.setVisibility(mViewSelectNum.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.tvComboNum) {
            // 显示面板
            EventBus.getDefault().post(new LiveGiftPanelEvent("num_fix_panel"));
        } else if (v.getId() == R.id.tvSend) {
            // With the seat row showing, recipients are rebuilt from the seat views, not read from
            // the store. Each visible seat with ivSelect visible adds the uid at the same index of
            // the current room's list.
            if (mFlMic.getVisibility() == View.VISIBLE) {
                List<Integer> userIds = new ArrayList<>();
                for (int i = 0; i < lHeads.size(); i++) {
                    if (lHeads.get(i).getVisibility() != View.VISIBLE || lHeads.get(i).findViewById(R.id.ivSelect).getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    if (HPMicStatusHelper.getInstance().isAudioChatRoom()) {
                        if (mPartyUserList != null)
                            userIds.add(mPartyUserList.get(i).getUid());
                    } else {
                        if (mUserList != null)
                            userIds.add(mUserList.get(i).getUid());
                    }
                }
                // The fresh selection is stored even when empty, so doAction later reads the same
                // recipients.
                GlobalData.newInstance().setMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER, userIds);
                if (userIds.isEmpty()) {
                    ContextHelper.showToast(R.string.send_to_empty_tip, Toast.LENGTH_SHORT);
                } else {
                    // Reports whether every visible seat is selected, and that flag goes to the
                    // presenter with the batch send.
                    boolean isAll = checkAllSelect();
                    mPresenter.batchSendGift(false, true, isAll);
                }
            } else {
                // Single-recipient send; the first argument is the combo flag, false here as the
                // button is not the combo control.
                mPresenter.sendGift(false, true);
            }
        } else if (v.getId() == R.id.tvRecharge) {
            // Rechargefrom 2 marks this button; the coin-shortage path passes 1.
            showNewGuyGiftDialog(false, 2);
        } else if (v.getId() == R.id.ivSetting) {
            DialogGiftNotification dialog = DialogGiftNotification.newInstance();
            // The presenter is built around the dialog and the account before the dialog is added.
            new GiftNotificationPresenter(dialog, getAccount());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "gift_notification_dialog");
        } else if (v.getId() == R.id.ivPack) {
            if (getActivity() != null) {
                Intent intent = ActivityPacket.createIntent(getActivity(), roomId, liveUid);
                // Opens the packet screen for this room and host with a scene transition; skipped
                // when detached from an activity.
                getActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            }
        } else if (v.getId() == R.id.viewTip) {
            closeDialog();
        } else if (v.getId() == R.id.viewGuide) {
            showNoviceGuide(false);
        } else if (v.getId() == R.id.ivSwipeUser) {
            if (HPMicStatusHelper.getInstance().isVideoChatRoom()) {
                // Reuses a recipient dialog already under this tag, otherwise adds a new one
                // starting at the current recipient; the observer is set again in both cases.
                DialogLiveGiftTo dialogLiveGiftTo = (DialogLiveGiftTo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_gift_to");
                if (dialogLiveGiftTo == null) {
                    dialogLiveGiftTo = DialogLiveGiftTo.newInstance(mPresenter.getGiftData().getToUid());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveGiftTo, "dialog_live_gift_to");
                }
                // A picked user becomes the recipient: the title is redrawn and uid, mysterious
                // flag, uidx and nickname are copied into the presenter's gift data.
                dialogLiveGiftTo.setObserver(data -> {
                    if (data != null) {
                        setSendTitle(data);

                        mPresenter.getGiftData().setToUid(String.valueOf(data.getUid()));
                        mPresenter.getGiftData().setToIsMysterious(data.getSetting() != null && data.getSetting().isIs_mysterious());
                        mPresenter.getGiftData().setToUidX(String.valueOf(data.getUidx()));
                        mPresenter.getGiftData().setToNikeName(data.getNickname());
                    }
                });
            } else if (HPMicStatusHelper.getInstance().isMultiPK()) {
                DialogMultiPkGiftTo dialogMultiPkGiftTo = (DialogMultiPkGiftTo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_multi_pk_gift_to");
                if (dialogMultiPkGiftTo == null) {
                    dialogMultiPkGiftTo = DialogMultiPkGiftTo.newInstance(mPresenter.getGiftData().getToUid());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogMultiPkGiftTo, "dialog_multi_pk_gift_to");
                }
                dialogMultiPkGiftTo.setObserver(data -> {
                    if (data != null) {
                        setSendTitle(data);

                        mPresenter.getGiftData().setToUid(String.valueOf(data.getUid()));
                        mPresenter.getGiftData().setToIsMysterious(data.getSetting() != null && data.getSetting().isIs_mysterious());
                        mPresenter.getGiftData().setToUidX(String.valueOf(data.getUidx()));
                        mPresenter.getGiftData().setToNikeName(data.getNickname());
                        mPresenter.getGiftData().setConnect_pk_id(HPChatContextHelper.getInstance().getConnectPKId());
                        mPresenter.getGiftData().setConnect_uid(HPChatContextHelper.getInstance().getConnectPKUid());
                    }
                });
            }
        } else if (v.getId() == R.id.tvAllSelect) {
            // If all visible seats are selected, every seat but the host is cleared. The host is
            // cleared too when seat 1 is hidden, meaning the host is alone. For example host plus
            // seat 1, all selected, leaves only the host selected. Otherwise every seat is
            // selected; select ignores hidden seats.
            if (checkAllSelect()) {
                boolean useDefault = lHeads.get(1).getVisibility() == View.GONE;
                for (int i = 0; i < lHeads.size(); i++) {
                    if (i > 0) {
                        unSelect(i);
                    } else if (useDefault) {
                        unSelect(i);
                    }
                }
            } else {
                for (int i = 0; i < lHeads.size(); i++) {
                    select(i);
                }
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead0) {
            if (lHeads.get(0).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(0);
            } else {
                select(0);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead1) {
            if (lHeads.get(1).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(1);
            } else {
                select(1);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead2) {
            if (lHeads.get(2).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(2);
            } else {
                select(2);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead3) {
            if (lHeads.get(3).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(3);
            } else {
                select(3);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead4) {
            if (lHeads.get(4).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(4);
            } else {
                select(4);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead5) {
            if (lHeads.get(5).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(5);
            } else {
                select(5);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead6) {
            if (lHeads.get(6).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(6);
            } else {
                select(6);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead7) {
            if (lHeads.get(7).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(7);
            } else {
                select(7);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead8) {
            if (lHeads.get(8).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(8);
            } else {
                select(8);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead9) {
            if (lHeads.get(9).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(9);
            } else {
                select(9);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead10) {
            if (lHeads.get(10).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(10);
            } else {
                select(10);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.lHead11) {
            if (lHeads.get(11).findViewById(R.id.ivSelect).getVisibility() == View.VISIBLE) {
                unSelect(11);
            } else {
                select(11);
            }
            updateSelectUserList();
        } else if (v.getId() == R.id.tvDiscountDetail) {
            // Opens the discount detail page with the third-party URL parameters added; nothing
            // happens without discount data.
            if (mModule != null && mModule.getLuxuryDiscount() != null) {
                String url = mModule.getLuxuryDiscount().getUrl();
                url = HPChatContextHelper.getInstance().getThirdUrlParam(url);
                showWebViewDialog(url);
            }
        }
    }

    /**
     * Asks the room to open its recharge popup through EventBus; the flag and source number travel
     * in the event.
     */
    private void showNewGuyGiftDialog(boolean isNewGift, int rechargeFrom) {
        EventBus.getDefault().post(new RoomPopupRechargeEvent(isNewGift, rechargeFrom));
    }

    /**
     * Marks a seat selected by showing its check mark and selected label; out-of-range or hidden
     * seats are ignored.
     */
    public void select(int i) {
        if (lHeads.size() > i) {
            if (lHeads.get(i).getVisibility() == View.VISIBLE) {
                lHeads.get(i).findViewById(R.id.ivSelect).setVisibility(View.VISIBLE);
                lHeads.get(i).findViewById(R.id.tvSelectIndex).setVisibility(View.VISIBLE);
                lHeads.get(i).findViewById(R.id.tvNormalIndex).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses select for one visible seat, showing the normal label again.
     */
    public void unSelect(int i) {
        if (lHeads.size() > i) {
            if (lHeads.get(i).getVisibility() == View.VISIBLE) {
                lHeads.get(i).findViewById(R.id.ivSelect).setVisibility(View.GONE);
                lHeads.get(i).findViewById(R.id.tvSelectIndex).setVisibility(View.GONE);
                lHeads.get(i).findViewById(R.id.tvNormalIndex).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the uids of visible, selected seats to the shared store. It relies on updateUserList
     * showing seat i only when the list has an element i, so the index is always in range. Nothing
     * is written while the room's list is null, but the select-all style is still updated.
     */
    public void updateSelectUserList() {
        if (HPMicStatusHelper.getInstance().isAudioChatRoom()) {
            if (mPartyUserList != null) {
                List<Integer> userIds = new ArrayList<>();
                for (int i = 0; i < lHeads.size(); i++) {
                    if (lHeads.get(i).getVisibility() != View.VISIBLE || lHeads.get(i).findViewById(R.id.ivSelect).getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    userIds.add(mPartyUserList.get(i).getUid());
                }
                GlobalData.newInstance().setMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER, userIds);
            }
        } else {
            if (mUserList != null) {
                List<Integer> userIds = new ArrayList<>();
                for (int i = 0; i < lHeads.size(); i++) {
                    if (lHeads.get(i).getVisibility() != View.VISIBLE || lHeads.get(i).findViewById(R.id.ivSelect).getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    userIds.add(mUserList.get(i).getUid());
                }
                GlobalData.newInstance().setMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER, userIds);
            }
        }
        // With no visible seats, checkAllSelect returns true, so the button shows the selected
        // style.
        if (checkAllSelect()) {
            tvAllSelect.setBackgroundResource(R.drawable.ic_background_gift_mic_select);
        } else {
            tvAllSelect.setBackgroundResource(R.drawable.ic_background_gift_mic_unselect);
        }
    }

    /**
     * Shows the pocket or gift tab in a child transaction. It returns at once when the requested
     * tab is already current, for example asking for the pocket while mSecondFragment is showing.
     */
    public void setTabPanel(boolean isPocket) {
        if (isPocket == (mCurrentFragment == mSecondFragment) && mCurrentFragment != null) {
            return;
        }

        // The presenter is told which tab is active before the fragments change.
        mPresenter.setPocket(isPocket);

        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The current tab is hidden, not removed, so its state and presenter survive a switch
        // back.
        hideCurrentFragment(transaction);
        if (isPocket) {
            // A tab fragment is created only if none is under its tag; a new one gets its own
            // presenter built over the pack list from the gift data.
            mSecondFragment = (FragmentLiveGiftSecond) fragmentManager.findFragmentByTag(POCKET);
            if (mSecondFragment == null) {
                mSecondFragment = FragmentLiveGiftSecond.newInstance();
                new LiveGiftSecondPresenter(mPresenter.getGiftData().getPack(), mSecondFragment);

                FragmentAddUtils.addFragmentWithTag(transaction, mSecondFragment, R.id.flContainer, POCKET);
            } else {
                FragmentAddUtils.showFragmentToActivity(transaction, mSecondFragment);
            }
            mCurrentFragment = mSecondFragment;
        } else {
            mFirstFragment = (FragmentLiveGiftFirst) fragmentManager.findFragmentByTag(GIFT);
            if (mFirstFragment == null) {
                mFirstFragment = FragmentLiveGiftFirst.newInstance(mModule);
                // The gift tab is built with the live module so it can see the discount data.
                new LiveGiftFirstPresenter(mPresenter.getGiftData().getGift(), mFirstFragment);

                FragmentAddUtils.addFragmentWithTag(transaction, mFirstFragment, R.id.flContainer, GIFT);
            } else {
                FragmentAddUtils.showFragmentToActivity(transaction, mFirstFragment);
            }
            mCurrentFragment = mFirstFragment;
        }
    }

    /**
     * Adds a hide for the showing tab to the given transaction; does nothing before any tab has
     * been shown.
     */
    public void hideCurrentFragment(FragmentTransaction transaction) {
        if (mCurrentFragment == null) {
            return;
        }
        transaction.hide(mCurrentFragment);
    }

    /**
     * Switches tabs, reloads the quantity choices for it and restyles both tab labels.
     */
    public void setTabStatus(boolean isPocket) {
        setTabPanel(isPocket);

        // The pocket passes index -1; the gift tab passes its current page, and the luck flag
        // comes from that tab as well.
        int index = isPocket ? -1 : mFirstFragment.getCurrentIndex();
        boolean isLuck = false;
        if (!isPocket && mFirstFragment != null && mFirstFragment.isLuck()) {
            isLuck = true;
        }

        setNumStatus(index, isLuck);

        mTvGift.setBackgroundResource(isPocket ? 0 : R.drawable.bg_live_gift_type_select);
        mTvGift.setTextColor(getResources().getColor(isPocket ? R.color.lrp_white_transparency4 : R.color.lrp_white));
        mTvPocket.setBackgroundResource(isPocket ? R.drawable.bg_live_gift_type_select : 0);
        mTvPocket.setTextColor(getResources().getColor(isPocket ? R.color.lrp_white : R.color.lrp_white_transparency4));
    }

    /**
     * Every status change first disposes the presenter's combo engine, so an old combo never runs
     * into the new state.
     */
    @Override
    public void setSendStatus(LiveSendType type) {
        mPresenter.disposeComboEngine();

        switch (type) {
            case SEND:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.VISIBLE);
                mContainerCombo.setVisibility(View.GONE);
                break;
            case UNSEND:
                mViewUnSend.setVisibility(View.VISIBLE);
                mViewSend.setVisibility(View.GONE);
                mContainerCombo.setVisibility(View.GONE);
                break;
            case COMBO:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.GONE);

                mContainerCombo.setVisibility(View.VISIBLE);
                // The tag tells doAction whether a press continues a combo (COMBO) or sends a
                // batch (BATCH).
                mViewCombo.setTag(LiveSendType.COMBO);
                break;
            case BATCH:
                mViewUnSend.setVisibility(View.GONE);
                mViewSend.setVisibility(View.GONE);

                mContainerCombo.setVisibility(View.VISIBLE);
                mViewCombo.setTag(LiveSendType.BATCH);
                break;
        }
    }

    /**
     * Selects the adapter entry for the quantity and reports it to the presenter, updates both
     * labels and closes the list. The scan stops at the first exact match or at the first type-2
     * custom entry, which takes the number. With [1, 10, custom, 99], 10 selects index 1 but 99 is
     * stored in the custom entry. A quantity of 0 only updates the labels.
     */
    @Override
    public void setNum(int num) {
        if (num != 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).getNum() == num) {
                    mAdapter.setSelect(i, mPresenter::setNum);
                    break;
                } else if (mAdapter.getData().get(i).getType() == 2) {
                    mAdapter.getItem(i).setNum(num);
                    mAdapter.setSelect(i, mPresenter::setNum);
                    break;
                }
            }
        }
        mTvNum.setText(String.valueOf(num));
        mTvComboNum.setText(String.valueOf(num));
        mViewSelectNum.setVisibility(View.GONE);
    }

    /**
     * Moves the quantity choice one step on, wrapping past the last entry to 0. For example, with
     * four entries and index 3 selected, index 0 comes next. If that entry's number is not
     * positive, nothing changes.
     */
    @Override
    public void selectNextNum() {
        final List<LiveGiftNumInfo> data = mAdapter.getData();
        int pos = mAdapter.getSelectPosition();
        pos++;

        if (pos >= data.size()) {
            pos = 0;
        }

        for (int i = 0; i < data.size(); i++) {
            LiveGiftNumInfo numInfo = data.get(i);
            int num = numInfo.getNum();
            if (i == pos && num > 0) {
                mAdapter.setSelect(i, mPresenter::setNum);
                mTvNum.setText(String.valueOf(num));
                mViewLiveCombo.setComboCount(num);
                break;
            }
        }
    }

    /**
     * Shows the luck gift toast for two seconds; a pending hide is cancelled first, so repeated
     * calls restart the delay.
     */
    @Override
    public void showLuckGiftToast(boolean isShow) {
        mTvGiftToast.removeCallbacks(mToastAction);

        mTvGiftToast.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            mTvGiftToast.setText(String.format(ContextHelper.getString(R.string.gift_luck_max_multiple_toast), 1000));
            mToastAction = () -> {
                mTvGiftToast.setVisibility(View.GONE);
            };
            mTvGiftToast.postDelayed(mToastAction, 2 * 1000L);
        }
    }

    /**
     * The combo view takes this value as its maximum seconds.
     */
    @Override
    public void setComboStatus(int type) {
        mViewLiveCombo.setMaxSecond(type);
    }

    @Override
    public void updateGold(long gold) {
        mTvGold.setText(StringUtils.formatNumberSplitDot(gold));
    }

    /**
     * Redraws level and gold from a fresh self model.
     */
    @Override
    public void updateNoble(UserSelfModule.SelfBean self) {
        setUserInfo(self);
        updateGold(self.getGold());
    }

    /**
     * On the fan-club page the level area and the seat row give way to the fan-club area; the seat
     * row comes back only in chat rooms when not sending to oneself.
     */
    @Override
    public void setPageChangeStatus(boolean showTip, boolean showFanClub, boolean showDiscount) {
        mFlLevel.setVisibility(showFanClub ? View.GONE : View.VISIBLE);
        mFlFanClub.setVisibility(showFanClub ? View.VISIBLE : View.GONE);

        if ((HPMicStatusHelper.getInstance().isVideoChatRoom() || HPMicStatusHelper.getInstance().isAudioChatRoom()) && !mPresenter.getIsToSelf()) {
            mFlMic.setVisibility(showFanClub ? View.GONE : View.VISIBLE);
        }

        // The join hint appears only for type 1 and a user who is not a fan, and hides itself
        // after five seconds.
        if (type == 1 && showFanClub && !mPresenter.getGiftData().isFan()) {
            mTvJoinFansClubTip.setVisibility(View.VISIBLE);
            mTvJoinFansClubTip.postDelayed(() -> mTvJoinFansClubTip.setVisibility(View.GONE), 5000L);
        } else {
            mTvJoinFansClubTip.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the banner's space in the layout; it shows only when asked and while the
        // discount is still in time.
        if (showDiscount && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
            viewDiscountTip.setVisibility(View.VISIBLE);
        } else {
            viewDiscountTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the quantity list with the presenter's choices for this page and luck state. If
     * none comes marked selected, the first is selected and reported to the presenter, so there is
     * always a current quantity.
     */
    @Override
    public void setNumStatus(int currentIndex, boolean isLuck) {
        mViewSelectNum.setVisibility(View.GONE);
        final List<LiveGiftNumInfo> numList = mPresenter.getSelectNum(currentIndex, isLuck);
        mAdapter.setNewData(numList);
        boolean isSelect = false;
        for (LiveGiftNumInfo info : mAdapter.getData()) {
            if (info.isSelect()) {
                isSelect = true;
                break;
            }
        }
        if (!isSelect) {
            mAdapter.setSelect(0, mPresenter::setNum);
        }

    }

    /**
     * Replaces the quantity choices without changing the selection.
     */
    @Override
    public void setNumData(List<LiveGiftNumInfo> numList) {
        mAdapter.setNewData(numList);
    }

    /**
     * Asks before sending a gift with two gold prices, adding the dialog only if none is under its
     * tag. Prices are the per-unit values times the count, so from 10, to 8 and 5 units give 50
     * and 40. A mysterious recipient shows the mysterious name and a masked id. Confirming sends
     * again through sendGift.
     */
    @Override
    public void showGoldGiftTip(ILiveGift gift, int num) {
        DialogGoldGiftTip dialogGoldGiftTip = (DialogGoldGiftTip) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_gold_gift_tip");
        if (dialogGoldGiftTip == null) {
            Bundle bundle = new Bundle();
            if (mPresenter.getGiftData().isToIsMysterious()) {
                bundle.putString("UserName", ContextHelper.getString(R.string.mysterious));
                bundle.putString("UserId", "???");
            } else {
                bundle.putString("UserName", mPresenter.getGiftData().getToNikeName());
                bundle.putString("UserId", mPresenter.getGiftData().getToUidX());
            }
            bundle.putInt("Price1", gift.getFrom_gold() * num);
            bundle.putInt("Price2", gift.getTo_gold() * num);
            // 次数
            bundle.putInt("Count", num);
            dialogGoldGiftTip = DialogGoldGiftTip.newInstance(bundle);
            dialogGoldGiftTip.setObserver(new DialogGoldGiftTip.IObserver() {
                @Override
                public void onPositive() {
                    mPresenter.sendGift(false, false);
                }

                @Override
                public void onNegative() {
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogGoldGiftTip, "dialog_gold_gift_tip");
        }

    }

    /**
     * Opens the noble requirement tip once, using the host uid from the gift data.
     */
    @Override
    public void needNoble() {
        DialogNobleNeedTip needTip = (DialogNobleNeedTip) FragmentAddUtils
                .findFragmentByTag(getChildFragmentManager(), "noble_need_tip_dialog");
        if (needTip == null) {
            needTip = DialogNobleNeedTip.newInstance(1, Integer.parseInt(mPresenter.getGiftData().getLiveUid()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), needTip, "noble_need_tip_dialog");
        }
    }

    /**
     * Opens the fan-club join guide once; its action sets the quantity to 1 and sends a single
     * gift.
     */
    @Override
    public void needFansCard(String url) {
        DialogGuideJoinFansClub fansClub = (DialogGuideJoinFansClub) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogGuideJoinFansClub");
        if (fansClub == null) {
            fansClub = DialogGuideJoinFansClub.newInstance(url);
            fansClub.setClickObserver(() -> {
                // 发送1个
                mPresenter.setNum(1);
                mPresenter.sendGift(false, false);
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fansClub, "DialogGuideJoinFansClub");
        }
    }

    @Override
    public void setSendToStatus(boolean canSend) {
        mIvUserSwipe.setVisibility(View.GONE);
    }

    /**
     * Confirms turning mysterious mode on or off; forbid picks the closing texts. Confirming
     * applies the opposite of forbid through the presenter. It then stores, under the user's id,
     * that the mysterious state needs updating and what it now is.
     */
    @Override
    public void settingMystery(boolean forbid) {
        Bundle bundle = new Bundle();
        bundle.putString("Message", ContextHelper.getString(forbid ? R.string.mysterious_close_tip : R.string.mysterious_open_tip));
        bundle.putString("Title", ContextHelper.getString(forbid ? R.string.mysterious_close_title : R.string.mysterious_open_title));
        DialogContainer dialog = DialogContainer.newInstance(bundle);
        dialog.setObserver(new DialogContainer.IObserver() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                mPresenter.dealMysterious(!forbid);
                SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserID(), true);
                SaveGlobalHelper.getInstance().setIsMysterious(getAccount().getProfile().getUserID(), !forbid);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    /**
     * Plays the reward title: it slides in from −300 dp to 16 dp in 200 ms, waits 800 ms, then
     * slides back out in 200 ms. Listeners are removed before end() so a running play does not
     * trigger its old end handler. On end the offset returns to 16 dp and the recipient title is
     * restored.
     */
    @Override
    public boolean startAnim(ChatRoomData data) {
        if (mAnimator == null) {
            ObjectAnimator action0 = ObjectAnimator.ofFloat(mTvActionTitle, "translationX", -My.Device.dpToPx(300), My.Device.dpToPx(16));
            action0.setDuration(200);
            action0.setInterpolator(new DecelerateInterpolator());
            ObjectAnimator action1 = ObjectAnimator.ofFloat(mTvActionTitle, "translationX", My.Device.dpToPx(16), -My.Device.dpToPx(300));
            action1.setStartDelay(800);
            action1.setDuration(200);
            action1.setInterpolator(new DecelerateInterpolator());

            mAnimator = new AnimatorSet();
            mAnimator.playSequentially(action0, action1);
        }
        mAnimator.removeAllListeners();
        mAnimator.end();
        setSendTitle(data);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isTitleAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isTitleAnim = false;
                mTvActionTitle.setTranslationX(My.Device.dpToPx(16));
                setSendTitle(mPresenter.getGiftData().getLiveInfo());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.start();
        // Returns true on every call.
        return true;
    }

    /**
     * The animation layout is told whether the combo control is showing, together with the gift
     * and count.
     */
    @Override
    public void onGiftSend(ILiveGift gift, int count) {
        mViewSendAnim.addGift(mViewCombo.getVisibility() == View.VISIBLE, gift, count);
    }

    /**
     * Handles a send result: it must be a LiveSendGiftModule, as it is cast without a check.
     * Timer-driven sends also refresh the level and gold, and a reward total starts the reward
     * animation. Gift reward, send result, gold and module updates are then posted on EventBus for
     * other room parts.
     */
    @Override
    public <T extends BaseModule> void sendGiftAfter(boolean isTimerAction, T module, ILiveGift liveGift) {
        LiveSendGiftModule data = (LiveSendGiftModule) module;
        if (isTimerAction) {
            setUserInfo(data.getSelf());
        }

        if (data.getGift_reward() != null && data.getGift_reward().getTotal() != null) {
            LogUtils.d("IMHelp", "reward:" + data.getGift_reward().getTotal());
            // 动画奖励
            mGiftSendRewardAnimView.bindData(data.getGift_reward().getTotal().getReward());
        }

        EventBus.getDefault().post(new GiftSendMsgEvent(null, data.getUser_gift_reward()));
        EventBus.getDefault().post(new GiftSendAfterEvent(data));

        EventBus.getDefault().post(new UpdateGoldEvent(data.getSelf().getGold()));
        EventBus.getDefault().post(new UpdateLiveModuleEvent(data.getSelf(), data.getGift_pack_list(), liveGift));

        // After a fan-club gift the card is reloaded 500 ms later, so the new fan progress shows.
        if (liveGift != null && liveGift.getTag_id() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
            mViewSend.postDelayed(() -> fansClubViewModel.getFansClubCardData(liveUid), 500L);
        }

        // A gift whose mode equals 14 closes the whole gift dialog after sending.
        if (liveGift != null && liveGift.getMode() == 14) {
            closeDialog();
        }

    }

    /**
     * Starts the combo progress for the gift and count.
     */
    @Override
    public void sendGiftAction(ILiveGift liveGift, int count) {
        mViewLiveCombo.startProgress(liveGift, count);
    }

    /**
     * Not enough coins opens the recharge popup with source 1.
     */
    @Override
    public void sendGiftCoinInsufficient() {
        showNewGuyGiftDialog(true, 1);
    }

    /**
     * Becoming a fan reloads the card, so the fan-club area switches to the member view.
     */
    @Override
    public void onReceiveBecomeFan(RoomUserBecomeFanEvent event) {
        fansClubViewModel.getFansClubCardData(liveUid);
    }

    @Override
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event) {
    }

    /**
     * Combo or batch press. The combo engine is created first, flagged for batch when the seat row
     * shows. Batch sends use the ids stored by updateSelectUserList and show a toast when there
     * are none. Otherwise a single send is made, with the combo flag taken from the view's tag.
     */
    @Override
    public void doAction(boolean isLong) {
        mPresenter.createCombo(mFlMic.getVisibility() == View.VISIBLE);
        if (mFlMic.getVisibility() == View.VISIBLE) {
            List<Integer> userIds = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);
            if (userIds == null || userIds.isEmpty()) {
                ContextHelper.showToast(R.string.send_to_empty_tip, Toast.LENGTH_SHORT);
            } else {
                mPresenter.batchSendGift(mViewCombo.getTag() != null && mViewCombo.getTag() == LiveSendType.COMBO, false, checkAllSelect());
            }
        } else {
            mPresenter.sendGift(mViewCombo.getTag() != null && mViewCombo.getTag() == LiveSendType.COMBO, false);
        }
    }

    /**
     * A type-2 entry opens the custom quantity input panel instead of being selected; other
     * entries go through setNum.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter.getItem(position) != null && mAdapter.getItem(position).getType() == 2) {
            // 输入自定义
            EventBus.getDefault().post(new LiveGiftPanelEvent("num_input_panel"));
            return;
        }
        setNum(Objects.requireNonNull(mAdapter.getItem(position)).getNum());
    }

    /**
     * True when no visible seat is left unselected, including when no seat is visible; hidden
     * seats are never counted.
     */
    public boolean checkAllSelect() {
        for (int i = 0; i < lHeads.size(); i++) {
            if (lHeads.get(i).getVisibility() == View.VISIBLE && lHeads.get(i).findViewById(R.id.ivSelect).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * The presenter uses this to know whether sends go to the selected seats.
     */
    @Override
    public boolean checkMultiCall() {
        return mFlMic.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the seat row, so send and combo presses go back to single-recipient sending.
     */
    public void closeMultiCall() {
        mFlMic.setVisibility(View.GONE);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    /**
     * Needed before init and before the gift tab is first created, which both read this module.
     */
    public void setLiveModule(LiveModule data) {
        mModule = data;
    }

    /**
     * Must be set before init, which requests fan-club data for this uid at once.
     */
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    public void setSendToMe(boolean sendToMe) {
        this.sendToMe = sendToMe;
    }

    /**
     * The gift dialog sits two fragment levels up, under "live_gift_fragment", and is dismissed
     * from there. State loss is allowed so this works even after state is saved; nothing happens
     * if either parent is missing.
     */
    private void closeDialog() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment != null) {
                DialogLiveGift dialogGift = (DialogLiveGift) FragmentAddUtils.findFragmentByTag(fragment.getChildFragmentManager(), "live_gift_fragment");
                if (dialogGift != null) {
                    dialogGift.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Full-screen tip area; clicking it closes the gift dialog.
     */
    private View mViewTip;

    /**
     * Shows the novice overlay only when asked and when the presenter has a guide gift, selecting
     * that gift and filling the item with its picture, name, count 1 and free count. Otherwise the
     * overlay and tip are hidden, which is what clicking the overlay does.
     */
    private void showNoviceGuide(boolean isShow) {
        // 显示新手引导
        ILiveGift gift = mPresenter.getGuideGift();
        if (isShow && gift != null) {
            mViewGuide.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            // The overlay is pushed down 45 dp so the seat row above the list stays visible.
            if (mFlMic.getVisibility() == View.VISIBLE) {
                mViewGuide.setPadding(0, My.Device.dp2px(45), 0, 0);
            }
            mPresenter.selectGuideGift(true);
            // icon
            ImageView ivImage = mViewGuideItem.findViewById(R.id.ivImage);
            Glide.with(requireContext()).load(gift.getImage())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivImage);
            // 名字
            TextView txtName = mViewGuideItem.findViewById(R.id.txtName);
            txtName.setText(gift.getName());

            TextView tvCount = mViewGuideItem.findViewById(R.id.tvCount);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("x1");

            TextView txtPrice = mViewGuideItem.findViewById(R.id.txtPrice);
            txtPrice.setText(ContextHelper.getString(R.string.gift_item_not_buy));

            // 此礼物您免费
            TextView tvType = mViewGuideItem.findViewById(R.id.tvType);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("x" + gift.getFree_number());
        } else {
            mViewGuide.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the web view dialog only if none is already open under its tag, adding the third-party
     * URL parameters to the given address.
     */
    public void showWebViewDialog(String url) {
        DialogWebViewNew dialog = (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog_new");
        if (dialog == null) {
            dialog = DialogWebViewNew.newInstance(HPChatContextHelper.getInstance().getThirdUrlParam(url));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "webview_dialog_new");
        }
    }

    /**
     * Stops the discount timer so it no longer ticks into this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
