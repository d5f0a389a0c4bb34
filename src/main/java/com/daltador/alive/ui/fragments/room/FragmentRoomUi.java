/*
 * Draws and drives the in-room overlay of a voice room: the seat grid, the online-user strip, the
 * chat feed, gift and reward effects, the PK panel and the many dialogs opened from them. A
 * RoomUiContract presenter feeds it. The presenter calls updateUI once with a loaded RoomModule,
 * then pushes incremental events (seat changes, speaker volumes, chat messages, PK
 * begin/value/end, mic and PK invitations) through the View methods here. Taps flow back the other
 * way, into presenter calls or child dialogs. Dialogs are child fragments looked up or added by
 * tag through FragmentAddUtils, so several show methods reuse an attached dialog instead of adding
 * a second one. The local mute-all and audio flags are mirrored in the HPMicStatusHelper singleton
 * and broadcast on EventBus as RoomMainActionEvent.
 */
package com.daltador.alive.ui.fragments.room;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.adapters.AdapterRoomJoinList;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPDiceGameHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.RoomMainActionEvent;
import com.daltador.alive.entities.event.UpdateRoomPKInviteEvent;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.mvp.contract.RoomUiContract;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.MessageListMainPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftDialogPresenter;
import com.daltador.alive.mvp.presenter.RoomInviteAcceptPresenter;
import com.daltador.alive.mvp.presenter.RoomNoticeEditPresenter;
import com.daltador.alive.mvp.presenter.RoomPKAcceptPresenter;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;
import com.daltador.alive.mvp.presenter.RoomPKWaitPresenter;
import com.daltador.alive.mvp.presenter.RoomPkPanelPresenter;
import com.daltador.alive.mvp.presenter.RoomSendPresenter;
import com.daltador.alive.mvp.presenter.RoomUserContributionMainPresenter;
import com.daltador.alive.mvp.presenter.RoomUserInfoPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogChatMessage;
import com.daltador.alive.ui.dialogs.DialogGiftReward;
import com.daltador.alive.ui.dialogs.DialogMessageList;
import com.daltador.alive.ui.dialogs.DialogRoomChat;
import com.daltador.alive.ui.dialogs.DialogRoomExitAction;
import com.daltador.alive.ui.dialogs.DialogRoomGift;
import com.daltador.alive.ui.dialogs.DialogRoomInfo;
import com.daltador.alive.ui.dialogs.DialogRoomInviteAccept;
import com.daltador.alive.ui.dialogs.DialogRoomNoticeEdit;
import com.daltador.alive.ui.dialogs.DialogRoomPKAccept;
import com.daltador.alive.ui.dialogs.DialogRoomPKInvite;
import com.daltador.alive.ui.dialogs.DialogRoomPKPanel;
import com.daltador.alive.ui.dialogs.DialogRoomPKResult;
import com.daltador.alive.ui.dialogs.DialogRoomPKResultDraw;
import com.daltador.alive.ui.dialogs.DialogRoomPKWait;
import com.daltador.alive.ui.dialogs.DialogRoomUserContribution;
import com.daltador.alive.ui.dialogs.DialogRoomUserInfo;
import com.daltador.alive.ui.dialogs.DialogRoomUsers;
import com.daltador.alive.ui.dialogs.DialogWebView;
import com.daltador.alive.ui.fragments.live.DialogEmojiEffect;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.RoomChatView;
import com.daltador.alive.ui.view.live.RoomPoorEffectView;
import com.daltador.alive.ui.view.room_view.PKZoomView;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.daltador.chat.helpers.RoomPartyType;
import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the RoomUiContract view and as click listener for its own buttons, for both
 * BaseQuickAdapter lists (quick-speak phrases and seats) and for the AdapterLiveUser online strip.
 * The two BaseQuickAdapter sources share one onItemClick and are told apart by comparing the
 * adapter reference with mSpeakAdapter.
 */
public class FragmentRoomUi extends HPLifecycleFragment implements RoomUiContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, AdapterLiveUser.OnItemClickListener {
    /**
     * Assigned in setPresenter. Nearly every method here dereferences it, so setPresenter must run
     * before updateUI or any event callback.
     */
    private RoomUiContract.Presenter mPresenter;
    /**
     * Read from the "Extra" argument in init. When true, init and updateUI restore mute-all and
     * audio state from HPMicStatusHelper instead of starting from defaults.
     */
    private boolean enterWindow;
    private ImageView mIvAudio, mIvMute, mIvNotice, mIvChat, mIvGift, mIvChatMessage, mIvNoticeEdit, mViewFollow, mIvEmoji, mIvMusic, mIvCover;
    private TextView mTvChatBadge, mTvRoomOnline, mTvRank, mTvId, mTvName;
    private View mViewDot, mViewMuteAll, mViewMuteShadow;
    private RecyclerView mRecyclerViewJoin, mRecyclerViewUser, mRvSpeak;
    private LiveAdView mViewAd;
    private AdapterRoomJoinList mAdapterJoin;
    private RoomChatView mViewChatRoom;
    private RoomPoorEffectView mViewPoorEffect;
    private RewardGiftLayout mViewReward;
    private PopupWindow mPopNotice;
    private TextView mTvNoticeText;
    private AdapterLiveUser mAdapterUser;
    private AdapterQuickSpeak mSpeakAdapter;
    private PKZoomView mViewPKZoom;
    private View mContainerPKPanel;
    /**
     * Reassigned from the framePKPanel container lookup each time the panel is opened or a PK
     * begins. updatePKTime and ROOM_PK_VALUE check it for null before use.
     */
    private DialogRoomPKPanel mDialogPKPanel;
    /**
     * Kept so that receiveChatBadgeEvent() can tell whether the message list dialog is currently
     * on screen.
     */
    private DialogMessageList mDialogMessageList;
    /**
     * This screen's copies of the flags stored in HPMicStatusHelper. The ivMute and ivAudio taps
     * flip them and write them back. isAudio also keeps the local user's seat from lighting up in
     * the volume update.
     */
    private boolean isMute, isAudio;
    /**
     * Wall-clock millis stamped by updateAudio(true) and reset to 0 by updateAudio(false).
     */
    private long joinStart;
    /**
     * Holds the single alert opened by showDialog. Its dismiss listener nulls it, which is what
     * lets the next alert open.
     */
    private DialogContainer _dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_ui;
    }

    /**
     * Only looks up views and builds the adapters. Room data arrives later through updateUI, which
     * is also where most buttons receive their click listeners.
     */
    @Override
    protected void initControls(View view) {
        mRecyclerViewJoin = view.findViewById(R.id.recyclerViewJoin);

        // Seats sit in a five-column grid. The span lookup below widens special seats within it.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        mRecyclerViewJoin.setLayoutManager(manager);

        mAdapterJoin = new AdapterRoomJoinList(new ArrayList<>());
        mAdapterJoin.setSelfUid(this.getAccount().getProfile().getUserID());
        mAdapterJoin.bindToRecyclerView(mRecyclerViewJoin);
        // An exclusive seat takes 2 of the 5 columns and the owner seat takes 3; every other seat
        // takes 1. Exclusive is tested first, so a seat flagged both ways gets 2. Example: an
        // owner seat (3) plus one exclusive seat (2) fill the first row exactly, and plain seats
        // then run five per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When no item comes back for the position, both checks fail and the span falls
                // through to 1.
                RoomJoinUserInfo info = mAdapterJoin.getItem(position);
                if (info != null && info.isIs_exclusive()) {
                    return 2;
                }
                if (info != null && info.isIs_owner()) {
                    return 3;
                }

                return 1;
            }
        });

        mRecyclerViewUser = view.findViewById(R.id.recyclerViewUser);
        mRvSpeak = view.findViewById(R.id.recyclerViewSpeak);

        mTvRoomOnline = view.findViewById(R.id.tvRoomOnline);
        // The quick-speak phrases and the online-user strip both scroll horizontally in a single
        // row.
        mRvSpeak.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerViewUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapterUser = new AdapterLiveUser();
        mAdapterUser.setOnItemClickListener(this);
        mRecyclerViewUser.setAdapter(mAdapterUser);

        mIvCover = view.findViewById(R.id.ivCover);
        mTvId = view.findViewById(R.id.tvId);
        mTvName = view.findViewById(R.id.tvName);
        mIvAudio = view.findViewById(R.id.ivAudio);
        mIvMute = view.findViewById(R.id.ivMute);
        mViewChatRoom = view.findViewById(R.id.viewRoomChat);
        mTvRank = view.findViewById(R.id.tvRank);
        mViewFollow = view.findViewById(R.id.viewFollow);
        mTvChatBadge = view.findViewById(R.id.txtBadge);
        mViewDot = view.findViewById(R.id.viewDot);
        mIvChatMessage = view.findViewById(R.id.ivChatMessage);
        mIvNotice = view.findViewById(R.id.ivNotice);
        mViewPoorEffect = view.findViewById(R.id.poorEffect);
        mViewReward = view.findViewById(R.id.viewRewards);
        mIvGift = view.findViewById(R.id.ivGift);
        mViewAd = view.findViewById(R.id.viewAd);
        mViewMuteShadow = view.findViewById(R.id.ivCoverShadow);
        mViewMuteAll = view.findViewById(R.id.ivMuteAll);
        mViewPKZoom = view.findViewById(R.id.viewPkZoom);
        mContainerPKPanel = view.findViewById(R.id.framePKPanel);
        mIvEmoji = view.findViewById(R.id.ivEmoji);
        mIvMusic = view.findViewById(R.id.ivMusic);
        mIvChat = view.findViewById(R.id.ivChat);

        // Only these three listeners and the seat listener are wired here. The header, mute,
        // audio, gift, chat and other buttons get theirs at the end of updateUI, so they do
        // nothing until room data has been bound.
        mIvChatMessage.setOnClickListener(this);
        mViewPKZoom.setOnClickListener(this);
        view.findViewById(R.id.ivExit).setOnClickListener(this);
        // Seat taps reach onItemClick(BaseQuickAdapter, View, int), where any adapter other than
        // mSpeakAdapter takes the seat branch.
        mAdapterJoin.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // With no arguments set, enterWindow keeps its default of false.
        if (getArguments() != null) {
            enterWindow = getArguments().getBoolean("Extra");
        }

        // The reward layout reports the start and end of a room-wide reward. Both are forwarded to
        // the poor-effect view: onStart passes the duration with true, and onEnd passes the gift
        // id with false.
        mViewReward.setRewardAllObserver(new RewardGiftLayout.IRewardAllObserver() {
            @Override
            public void onStart(int duration) {
                mViewPoorEffect.setOnReward(duration, true);
            }

            @Override
            public void onEnd(int giftId) {
                mViewPoorEffect.setOnReward(giftId, false);
            }
        });

        // Restores mute-all from HPMicStatusHelper so the icon, the mute-all badge and the cover
        // shadow match the stored state. The badge and the shadow are visible only while muted.
        if (enterWindow) {
            isMute = HPMicStatusHelper.getInstance().isMuteAll();

            mIvMute.setImageResource(isMute ? R.drawable.ic_room_mute : R.drawable.ic_room_unmute);
            mViewMuteAll.setVisibility(isMute ? View.VISIBLE : View.GONE);
            mViewMuteShadow.setVisibility(!isMute ? View.GONE : View.VISIBLE);
        }
    }

    public static FragmentRoomUi newInstance(boolean enterWindow) {
        Bundle args = new Bundle();

        FragmentRoomUi fragment = new FragmentRoomUi();
        // Stores enterWindow under "Extra", the same key init reads back.
        args.putBoolean("Extra", enterWindow);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomUiContract.Presenter presenter) {
        // Adds the presenter as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events. It is added again on every setPresenter call.
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is released only after the superclass teardown has run.
        mViewAd.release();
    }

    /**
     * Full bind from a freshly loaded RoomModule. It assumes getUser_party() and its mic list are
     * non-null and that a presenter is already set. Steps that depend on seat data run after the
     * seat list has been sorted and handed to the adapter.
     */
    @Override
    public void updateUI(RoomModule module) {
        HPChatContextHelper.getInstance().setNobleList(module.getNoble_list());

        // The cover loads as a bitmap. The same placeholder shows while loading and stays if
        // loading fails.
        Glide.with(this)
                .asBitmap()
                .load(module.getUser_party().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(mIvCover);
        HPDiceGameHelper.getInstance().setLiveUid(0);
        SaveGlobalHelper.getInstance().setNeedUpdateMysterious(getAccount().getProfile().getUserID(), false);
        // The room's gold total is formatted by StringHelper.formatLong. updateRoomScore later
        // rewrites this same field.
        mTvRank.setText(StringHelper.formatLong(module.getUser_party().getSum_gold()));
        mTvName.setText(module.getUser_party().getTitle());//房间名称
        // The room_id string resource is a format pattern that receives the room idx.
        mTvId.setText(String.format(ContextHelper.getString(R.string.room_id), module.getUser_party().getIdx()));
        mAdapterUser.addAll(module.getOnline_list());
        // The room notice becomes the first entry in the chat feed, wrapped as a message by
        // createSendNotice.
        mViewChatRoom.add(IMChatRoomHelp.createSendNotice(module.getNotice()));
        mTvRoomOnline.setText(module.getUser_party().getOnline__str());
        // The audio toggle appears only while the presenter reports that the local user holds a
        // seat. updateAudio changes its visibility later.
        mIvAudio.setVisibility(mPresenter.isSelfJoin() ? View.VISIBLE : View.GONE);
        // Owners never see the follow button. For anyone else, bindFollow shows it only while the
        // room is not followed.
        if (mPresenter.isOwn())
            mViewFollow.setVisibility(View.GONE);
        else
            bindFollow(module.isIs_follow());
        // When a PK is already running, the zoom view is bound and then clicked programmatically.
        // Its listener was set in initControls, so this runs the viewPkZoom branch of onClick,
        // which opens the PK panel and starts the countdown.
        if (module.getUser_party_pk() != null) {
            mViewPKZoom.bindData(module.getUser_party_pk());
            mViewPKZoom.performClick();
        }

        //ad
        mViewAd.bindData(module.getActive_list());
        // Ad taps hand the ad URL, the key party_id with the room id, and showWebDialog as
        // callback to LinkParseUtils.parseUri.
        mViewAd.setOnItemClickListener((data, position) -> {
            LinkParseUtils.parseUri(data.getUrl(), "party_id", mPresenter.getRoomInfo().getId(), this::showWebDialog);
        });

        //SpeakList
        if (module.getSpeak_list() == null || module.getSpeak_list().isEmpty()) {
            // A null or empty phrase list hides the speak row. Otherwise a new adapter is built on
            // every updateUI and routed to the shared onItemClick.
            mRvSpeak.setVisibility(View.GONE);
        } else {
            mRvSpeak.setVisibility(View.VISIBLE);
            mSpeakAdapter = new AdapterQuickSpeak(module.getSpeak_list());
            mSpeakAdapter.setOnItemClickListener(this);
            mSpeakAdapter.bindToRecyclerView(mRvSpeak);
        }

        //bgm
        mIvMusic.setVisibility(module.getUser_party().isIs_bgm() ? View.VISIBLE : View.GONE);

        // Sets the initial unread badge from the presenter's count, with the chat dot off.
        receiveChatBadgeEvent(mPresenter.getUnReadCount(), false);
        // On re-entry, isAudio is restored and written onto the local user's seat entry before
        // sorting, so the adapter shows it from the first bind. The loop stops at the first seat
        // whose uid matches the profile id.
        if (enterWindow) {
            isAudio = HPMicStatusHelper.getInstance().isAudio();
            mIvAudio.setImageResource(isAudio ? R.drawable.ic_room_unaudio : R.drawable.ic_room_audio);

            for (RoomJoinUserInfo info : module.getUser_party().getUser_party_mic_list()) {
                if (getAccount().getProfile().getUserID().equals(String.valueOf(info.getUid()))) {
                    info.setAudio(isAudio);
                    break;
                }
            }
        }

        //排序
        List<RoomJoinUserInfo> list = new ArrayList<>();
        // Plain seats keep their order, while each exclusive seat is inserted at index 1 (index 0
        // while the list is empty). Example: [A, B(ex), C, D(ex)] builds [A], then [A,B], then
        // [A,B,C], then D goes in at 1 to give [A,D,B,C]. Later exclusive seats therefore end up
        // ahead of earlier ones, all directly after the first seat.
        for (RoomJoinUserInfo info : module.getUser_party().getUser_party_mic_list()) {
            if (info.isIs_exclusive()) {
                list.add(Math.min(list.size(), 1), info);

            } else {
                list.add(info);
            }

        }
        // Writes the sorted list back into the module, so the module's mic list follows the grid's
        // order.
        module.getUser_party().setUser_party_mic_list(list);
        mAdapterJoin.setNewData(list);
        // This must run after the seats are loaded, or the PK markers are applied to an empty
        // list.
        if (module.getUser_party_pk() != null) {
            updateRoomJoinPKStatus(module.getUser_party_pk());
        }

        // Listeners are attached only once data is bound. Calling updateUI again just sets the
        // same listener on each view.
        mIvNotice.setOnClickListener(this);
        mIvMute.setOnClickListener(this);
        mIvAudio.setOnClickListener(this);
        mTvRank.setOnClickListener(this);
        mIvCover.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mTvId.setOnClickListener(this);
        mIvEmoji.setOnClickListener(this);
        mViewFollow.setOnClickListener(this);
        mIvMusic.setOnClickListener(this);
        mIvChat.setOnClickListener(this);
        mIvGift.setOnClickListener(this);
        mTvRoomOnline.setOnClickListener(this);
    }

    /**
     * Light refresh that touches only the cover image and the room title, using the same Glide
     * settings as updateUI.
     */
    @Override
    public void updateInfo(RoomModule module) {
        Glide.with(this)
                .asBitmap()
                .load(module.getUser_party().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(mIvCover);
        mTvName.setText(module.getUser_party().getTitle());//房间名称
    }

    /**
     * Every call resets isAudio to false and restores the default audio icon, whatever the join
     * value. Joining shows the toggle and stamps joinStart; leaving hides it and zeroes joinStart.
     */
    @Override
    public void updateAudio(boolean join) {
        if (join) {
            joinStart = System.currentTimeMillis();

        } else {
            joinStart = 0;
        }

        isAudio = false;
        mIvAudio.setImageResource(R.drawable.ic_room_audio);
        mIvAudio.setVisibility(join ? View.VISIBLE : View.GONE);

    }

    @Override
    public void updateRoomScore(long sumGold) {
        mTvRank.setText(StringHelper.formatLong(sumGold));
    }

    /**
     * Appends the sender to the online strip. exitUser removes it, and updateUser replaces the
     * first entry with a matching uid.
     */
    @Override
    public void enterUser(ChatRoomData data) {
        mAdapterUser.add(data.getSend());
    }

    @Override
    public void updateUser(ChatRoomData data) {
        // Stops at the first matching uid. A sender not in the strip leaves it unchanged.
        for (int i = 0; i < mAdapterUser.getItemCount(); i++) {
            if (mAdapterUser.getData().get(i).getUid() == data.getSend().getUid()) {
                mAdapterUser.update(i, data.getSend());
                break;
            }
        }
    }

    @Override
    public void exitUser(ChatRoomData data) {
        mAdapterUser.remove(data.getSend());
    }

    @Override
    public void updateOnline(String online__str) {
        mTvRoomOnline.setText(online__str);
    }

    /**
     * The local user's own id opens the personal profile screen. Any other uid opens the
     * other-user profile for that uid.
     */
    @Override
    public void userProfile(String uid) {
        if (getAccount().getProfile().getUserID().equals(uid))
            this.startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
        else
            this.startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, uid));
    }


    /**
     * Replaces the seat at index, then broadcasts the presenter's mic list as
     * UpdateRoomPKInviteEvent and asks the presenter to refresh gift recipients, so both follow
     * the seat change.
     */
    @Override
    public void updateJoinList(RoomJoinUserInfo info, int index) {
        this.mAdapterJoin.setData(index, info);
        EventBus.getDefault().post(new UpdateRoomPKInviteEvent(this.mPresenter.getRoomInfo().getUser_party_mic_list()));
        this.mPresenter.updateGiftSendUser();
    }

    /**
     * Only refreshes a user-info dialog that is already attached. When none is found, nothing is
     * created.
     */
    @Override
    public void updateUserDialog(int uid) {
        DialogRoomUserInfo fragment = (DialogRoomUserInfo) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_room_user_info");
        if (fragment != null) {
            fragment.reset(uid);
        }

    }

    /**
     * Reuses an attached accept dialog by tag. A new RoomPKAcceptPresenter is still built on every
     * call, carrying the event data and the PK invite config from the presenter's module.
     */
    public void showPKAcceptDialog(ChatRoomData data) {
        DialogRoomPKAccept dialog = (DialogRoomPKAccept) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_pk_accept_dialog");
        if (dialog == null) {
            dialog = DialogRoomPKAccept.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "room_pk_accept_dialog");
        }

        new RoomPKAcceptPresenter(dialog, getAccount(), data, this.mPresenter.getModule().getSelf().getConfig().getUser_party_pk_invite());

    }

    /**
     * Created once with the module's emoticon list. While that dialog is attached, a further call
     * has no effect.
     */
    public void showEmojiEffectDialog() {
        DialogEmojiEffect dialog = (DialogEmojiEffect) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "emoji_effect_dialog");
        if (dialog == null) {
            dialog = DialogEmojiEffect.newInstance(this.mPresenter.getModule().getEmoticon_list());
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "emoji_effect_dialog");
        }

    }

    /**
     * The dialog is reused by tag but rebound on every call. Its accept callback posts
     * RoomMainActionEvent(1) and then calls updateAudio(true), which stamps joinStart and shows
     * the audio toggle.
     */
    public void showMicAcceptDialog(ChatRoomData data) {
        DialogRoomInviteAccept dialog = (DialogRoomInviteAccept) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_room_invite_accept");
        if (dialog == null) {
            dialog = DialogRoomInviteAccept.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "dialog_room_invite_accept");
        }

        dialog.bindData(data, () -> {
            EventBus.getDefault().post(new RoomMainActionEvent(1));
            updateAudio(true);
        });
        new RoomInviteAcceptPresenter(dialog, getAccount());
    }

    /**
     * Reuses the wait dialog by tag, then attaches a new presenter and passes it the target seat,
     * the room module and the PK invite limit from the local user's config.
     */
    private void showPKWaitDialog(RoomJoinUserInfo info) {
        DialogRoomPKWait dialog = (DialogRoomPKWait) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_pk_wait_dialog");
        if (dialog == null) {
            dialog = DialogRoomPKWait.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_pk_wait_dialog");
        }

        new RoomPKWaitPresenter(dialog);
        dialog.setData(info);
        dialog.setModule(mPresenter.getModule());

        dialog.setInviteLimit(mPresenter.getModule().getSelf().getConfig().getUser_party_pk_invite());

    }

    /**
     * A new gift dialog is built on every call. With a user, that one user becomes the only
     * recipient and the type is set to 1. With null (the gift button), the type is set to 0 and
     * whatever recipients the presenter's gift data already holds are left untouched.
     */
    @Override
    public void showGiftDialog(IChatRoomUser user) {
        DialogRoomGift fragment = DialogRoomGift.newInstance();

        RoomGiftData giftData = mPresenter.getGiftData();
        if (user != null) {
            List<IChatRoomUser> users = new ArrayList<>();
            users.add(user);
            giftData.setSendUsers(users);
            giftData.setType(1);
        } else {
            giftData.setType(0);
        }
        RoomGiftDialogPresenter presenter = new RoomGiftDialogPresenter(giftData, fragment);
        // While the gift dialog is showing, the effect and reward views switch to their bottom
        // mode and the PK panel container gets 230dp of bottom padding. Dismissing the dialog
        // restores both.
        fragment.setDismissListener(new DialogRoomGift.onDismissListener() {
            @Override
            public void show() {
                mViewPoorEffect.setBottom(true);
                mViewReward.setBottom(true);
                mContainerPKPanel.setPadding(0, 0, 0, (int) My.Device.dpToPx(230));
            }

            @Override
            public void dismiss() {
                mViewPoorEffect.setBottom(false);
                mViewReward.setBottom(false);
                mContainerPKPanel.setPadding(0, 0, 0, 0);
            }
        });
        presenter.setData(giftData);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "room_gift_fragment");
    }

    /**
     * Rewrites the pkStatus of every seat: 1 for the seat whose uid equals from_uid, 2 for to_uid,
     * 0 for all others. Null info clears every seat to 0. Example: from_uid 7, to_uid 9 and seats
     * 7, 8, 9 give 1, 0, 2. joinSelfManager reads these values to block leaving a PK seat.
     */
    private void updateRoomJoinPKStatus(LiveMikeInfo info) {
        List<RoomJoinUserInfo> data = mAdapterJoin.getData();
        for (int i = 0; i < data.size(); i++) {
            if (info != null && info.getFrom_uid() == data.get(i).getUid())
                data.get(i).setPkStatus(1);
            else if (info != null && info.getTo_uid() == data.get(i).getUid())
                data.get(i).setPkStatus(2);
            else
                data.get(i).setPkStatus(0);
        }
        mAdapterJoin.notifyDataSetChanged();
    }

    /**
     * Reuses the invite dialog by tag and rebinds it each time. The current uid is passed as a
     * string, or as null when no seat info is given.
     */
    @Override
    public void showPKInviteDialog(List<RoomJoinUserInfo> data, RoomJoinUserInfo info) {
        DialogRoomPKInvite fragment = (DialogRoomPKInvite) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_pk_invite_dialog");
        if (fragment == null) {
            fragment = DialogRoomPKInvite.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "room_pk_invite_dialog");
        }

        fragment.setData(data);
        fragment.setCurrentUid(info != null ? String.valueOf(info.getUid()) : null);
    }

    @Override
    public void bindFollow(boolean is_follow) {
        mViewFollow.setVisibility(is_follow ? View.GONE : View.VISIBLE);
    }

    /**
     * The badge is visible only for a count above zero. The dot shows only when isChatRoomDot is
     * set and the count is zero. Example: amount 3 shows badge "3" with the dot hidden; amount 0
     * with isChatRoomDot hides the badge and shows the dot. The null check skips calls that arrive
     * before initControls.
     */
    @Override
    public void receiveChatBadgeEvent(int amount, boolean isChatRoomDot) {
        if (mTvChatBadge != null) {
            mTvChatBadge.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
            mTvChatBadge.setText(String.valueOf(amount));
            mViewDot.setVisibility(isChatRoomDot && amount == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void receiveChatBadgeEvent() {
        // Does nothing while the message list dialog is showing. Otherwise it reloads the
        // presenter's unread count with the dot off.
        if (mDialogMessageList != null && mDialogMessageList.getDialog() != null && mDialogMessageList.getDialog().isShowing())
            return;
        receiveChatBadgeEvent(mPresenter.getUnReadCount(), false);
    }

    /**
     * Handles types 406, 409 and 408 and ignores all others. 406 opens or reuses the PK accept
     * dialog. 409 and 408 both close the wait dialog and differ only in toast text and duration.
     */
    @Override
    public void receiveUserPKEvent(ChatRoomData data) {
        switch (data.getType()) {
            case 406:
                showPKAcceptDialog(data);
                break;
            case 409:
                FragmentAddUtils.dismissDialog(this.getChildFragmentManager(), "room_pk_wait_dialog");
                ContextHelper.showToast(R.string.pk_match_reject, Toast.LENGTH_LONG);
                break;
            case 408:
                FragmentAddUtils.dismissDialog(this.getChildFragmentManager(), "room_pk_wait_dialog");
                ContextHelper.showToast(R.string.pk_match_agree, Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * 410 opens the mic accept dialog and 411 dismisses it. 413 and 414 reset an attached
     * user-info dialog and show different toasts. 415 pushes the current manager flag into that
     * dialog. Any other type is ignored.
     */
    @Override
    public void receiveUserMicEvent(ChatRoomData data) {
        switch (data.getType()) {
            case 410:
                showMicAcceptDialog(data);
                break;
            case 411:
                FragmentAddUtils.dismissDialog(this.getChildFragmentManager(), "dialog_room_invite_accept");
                break;
            case 413: {
                DialogRoomUserInfo dialog = (DialogRoomUserInfo) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_room_user_info");
                if (dialog != null) dialog.reset();
                ContextHelper.showToast(R.string.room_invite_reject, Toast.LENGTH_LONG);
                break;
            }
            case 414: {
                DialogRoomUserInfo dialog = (DialogRoomUserInfo) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_room_user_info");
                if (dialog != null) dialog.reset();
                ContextHelper.showToast(R.string.room_invite_full, Toast.LENGTH_LONG);
                break;
            }
            case 415: {
                DialogRoomUserInfo dialog = (DialogRoomUserInfo) FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "dialog_room_user_info");
                if (dialog != null) dialog.setSelfManager(mPresenter.isManager());
                break;
            }
        }
    }

    @Override
    public void receivePKEvent(ChatRoomData data) {
        switch (data.getType()) {
            // The module's PK is set before the panel is bound and its presenter built, so both
            // see the new PK. The zoom view is then hidden, the countdown started and the seat
            // markers applied.
            case RoomPartyType.ROOM_PK_BEGIN:
                mDialogPKPanel = (DialogRoomPKPanel) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
                if (mDialogPKPanel == null) {
                    mDialogPKPanel = DialogRoomPKPanel.newInstance();
                    FragmentAddUtils.addFragmentToActivityLoss(getChildFragmentManager(), mDialogPKPanel, R.id.framePKPanel);
                }
                // When the panel reports back, the PK info is stored in the module, the zoom view
                // is rebound to it, and the panel is removed after a fresh lookup in the
                // container.
                mDialogPKPanel.setObserver(info -> {
                    this.mPresenter.getModule().setUser_party_pk(info);
                    mViewPKZoom.bindData(info);
                    mDialogPKPanel = (DialogRoomPKPanel) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
                    if (mDialogPKPanel != null)
                        FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), mDialogPKPanel);
                });
                this.mPresenter.getModule().setUser_party_pk(data.getUser_party_pk());
                mDialogPKPanel.bindPk(mPresenter.getRoomInfo().getId(), data.getUser_party_pk());
                new RoomPkPanelPresenter(mDialogPKPanel, getAccount(), mPresenter.getModule());

                mViewPKZoom.setVisibility(View.GONE);
                this.mPresenter.startCountDown(data.getUser_party_pk());
                updateRoomJoinPKStatus(data.getUser_party_pk());
                break;
            // Applied only when the event's PK id matches the stored PK, so an update for a
            // different PK is dropped. The rank goes to the panel only if a panel reference is
            // held.
            case RoomPartyType.ROOM_PK_VALUE:
                if (mPresenter.getModule().getUser_party_pk() != null && mPresenter.getModule().getUser_party_pk().getId() == data.getUser_party_pk().getId()) {
                    this.mPresenter.getModule().setUser_party_pk(data.getUser_party_pk());
                    if (mDialogPKPanel != null) {
                        mDialogPKPanel.dealRank(data.getUser_party_pk());
                    }
                }
                break;
            // Ignored unless the id matches the stored PK. For a match, the zoom view is hidden,
            // the countdown released and the panel removed.
            case RoomPartyType.ROOM_PK_END:
                if (this.mPresenter.getModule().getUser_party_pk() != null && this.mPresenter.getModule().getUser_party_pk().getId() == data.getUser_party_pk().getId()) {
                    mViewPKZoom.setVisibility(View.GONE);
                    this.mPresenter.releaseCountDown();
                    FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), mDialogPKPanel);
                    // A kick shows only a toast. Otherwise status is derived: win equal to lose
                    // gives 1, win equal to from_uid gives 0, and anything else gives 2. Example:
                    // from 7, to 9, win 9, lose 7 gives 2 and opens DialogRoomPKResult, while win
                    // and lose both equal give 1 and open DialogRoomPKResultDraw. Each dialog is
                    // reused by tag.
                    if (data.getUser_party_pk().isIs_kick()) {
                        ContextHelper.showToast(R.string.pvp_cancelled_by_host, Toast.LENGTH_LONG);
                    } else {
                        if (data.getUser_party_pk().getWin_uid() == data.getUser_party_pk().getLose_uid())
                            data.getUser_party_pk().setStatus(1);
                        else if (data.getUser_party_pk().getWin_uid() == data.getUser_party_pk().getFrom_uid())
                            data.getUser_party_pk().setStatus(0);
                        else
                            data.getUser_party_pk().setStatus(2);

                        if (data.getUser_party_pk().getStatus() == 1) {
                            DialogRoomPKResultDraw dialog = (DialogRoomPKResultDraw) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_pk_result_draw_dialog");
                            if (dialog == null) {
                                dialog = DialogRoomPKResultDraw.newInstance();
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_pk_result_draw_dialog");
                            }
                            dialog.bindData(data.getUser_party_pk());
                        } else {
                            DialogRoomPKResult dialog = (DialogRoomPKResult) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_pk_result_dialog");
                            if (dialog == null) {
                                dialog = DialogRoomPKResult.newInstance();
                                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_pk_result_dialog");
                            }
                            dialog.bindData(data.getUser_party_pk());
                        }
                    }
                    // Seat markers are cleared after both the kick and the result paths.
                    updateRoomJoinPKStatus(null);
                }
                break;
        }
    }

    /**
     * Each reward opens a new dialog, bound with an empty callback.
     */
    @Override
    public void receiveRewardEvent(LiveSendGiftModule.UserGiftRewardBean data) {
        DialogGiftReward dialog = DialogGiftReward.newInstance();
        dialog.bindData(data, () -> {

        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_gift_reward");
    }

    @Override
    public void receiveChatList(List<ChatRoomData> data) {
        mViewChatRoom.add(data);
    }

    /**
     * A null or empty URL is ignored. When room info is present, room_id is appended after '?' or
     * '&' depending on whether a query already exists. Example with room 12: "a/b" becomes
     * "a/b?room_id=12", and "a/b?x=1" becomes "a/b?x=1&room_id=12".
     */
    @Override
    public void receiveWebDialogEvent(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (mPresenter.getRoomInfo() != null) {
                if (url.contains("?")) {
                    url += "&room_id=" + mPresenter.getRoomInfo().getId();
                } else {
                    url += "?room_id=" + mPresenter.getRoomInfo().getId();
                }
            }
            showWebDialog(url);
        }
    }

    @Override
    public boolean receiveEffect(ChatRoomData data) {
        return mViewPoorEffect.startEffect(data);
    }

    @Override
    public boolean receiveLuckEffect(ChatRoomData data) {
        return mViewPoorEffect.startLuckEffect(data);
    }

    /**
     * The presenter's Handler and speed pass straight through to the reward layout.
     */
    @Override
    public void receiveReward(ChatRoomData data, Handler mHandler, int speed) {
        mViewReward.start(data, mHandler, speed);
    }

    /**
     * A new chat-message dialog and its presenter are built for that user on every call.
     */
    @Override
    public void userChat(String uid, String nickname) {
        DialogChatMessage dialog = DialogChatMessage.newInstance(uid, nickname, 2);
        new ChatMessageMainPresenter(dialog, getAccount());
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "chat_message_fragment");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On API 23 and above, exit goes through a confirmation dialog that is created only while
        // none is attached. Below that, the same check runs directly. Either way the activity
        // finishes unless a PK is running and onBack returns true.
        if (id == R.id.ivExit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogRoomExitAction dialog = (DialogRoomExitAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_room_exit_action");
                if (dialog == null) {
                    dialog = DialogRoomExitAction.newInstance();
                    dialog.setObserver(() -> {
                        if (!mPresenter.isOnPk() || !onBack()) {
                            if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_exit_action");
                }
            } else {
                if (!mPresenter.isOnPk() || !onBack()) {
                    if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
                }
            }
        } else if (id == R.id.ivAudio) {
            // Flips and stores isAudio, broadcasts RoomMainActionEvent 3, and marks the local seat
            // through updateRoomUserStatus with type 1. Integer.parseInt requires a numeric
            // profile user id. Finally it calls the presenter's openAudio or closeAudio.
            isAudio = !isAudio;
            HPMicStatusHelper.getInstance().setAudio(isAudio);
            mIvAudio.setImageResource(isAudio ? R.drawable.ic_room_unaudio : R.drawable.ic_room_audio);
            EventBus.getDefault().post(new RoomMainActionEvent(3, isAudio));
            updateRoomUserStatus(Integer.parseInt(getAccount().getProfile().getUserID()), 1, isAudio);
            if (isAudio)
                mPresenter.openAudio();
            else
                mPresenter.closeAudio();
        } else if (id == R.id.ivMute) {
            // The icon, badge and shadow follow isMute, which is stored and broadcast as
            // RoomMainActionEvent 4. On unmute, each mic key whose stored status is true is
            // broadcast again as event 5 with that key.
            isMute = !isMute;
            mIvMute.setImageResource(isMute ? R.drawable.ic_room_mute : R.drawable.ic_room_unmute);
            mViewMuteAll.setVisibility(isMute ? View.VISIBLE : View.GONE);
            mViewMuteShadow.setVisibility(isMute ? View.VISIBLE : View.GONE);
            HPMicStatusHelper.getInstance().setMuteAll(isMute);
            EventBus.getDefault().post(new RoomMainActionEvent(4, isMute));
            if (!isMute) {
                for (String key : HPMicStatusHelper.getInstance().getMicKey()) {
                    boolean mean = HPMicStatusHelper.getInstance().getStatus(key);
                    if (mean)
                        EventBus.getDefault().post(new RoomMainActionEvent(5, key, mean));
                }
            }
        } else if (id == R.id.ivChat) {
            // Banned users get a toast and no dialog.
            if (mPresenter.isBan()) {
                ContextHelper.showToast(R.string.live_banned, Toast.LENGTH_LONG);
                return;
            }

            // A new chat dialog and send presenter are built on each tap. The chat view is then
            // told the keyboard is opening.
            DialogRoomChat dialog = DialogRoomChat.newInstance();
            RoomSendPresenter presenter = new RoomSendPresenter(mPresenter.getRoomChatData(), dialog, this);
            presenter.setData(mPresenter.getRoomChatData());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_chat_dialog");
            mViewChatRoom.keyboardOpen();
        } else if (id == R.id.tvRank) {
            showRankDialog();
        } else if (id == R.id.ivCover || id == R.id.tvName || id == R.id.tvId) {
            // The local user's gold is copied into HPChatContextHelper before the room info dialog
            // opens.
            HPChatContextHelper.getInstance().setGold(mPresenter.getModule().getSelf().getGold());
            showRoomInfoDialog();
        } else if (id == R.id.viewFollow) {
            mPresenter.followRoom();
        } else if (id == R.id.ivChatMessage) {
            // Built fresh on each tap and kept in mDialogMessageList, so badge refreshes can be
            // held back while it shows.
            mDialogMessageList = DialogMessageList.newInstance(2);
            MessageListMainPresenter messagePresenter = new MessageListMainPresenter(mDialogMessageList);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogMessageList, "message_list_dialog");
        } else if (id == R.id.ivNotice) {
            showNotice();
        } else if (id == R.id.ivGift) {
            showGiftDialog(null);
        } else if (id == R.id.viewPkZoom) {
            // Same panel setup as ROOM_PK_BEGIN, but bound to the PK already stored in the module,
            // and the seat markers are left as they are.
            mDialogPKPanel = (DialogRoomPKPanel) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
            if (mDialogPKPanel == null) {
                mDialogPKPanel = DialogRoomPKPanel.newInstance();
                FragmentAddUtils.addFragmentToActivityLoss(getChildFragmentManager(), mDialogPKPanel, R.id.framePKPanel);
            }
            mDialogPKPanel.setObserver(info -> {
                mPresenter.getModule().setUser_party_pk(info);
                mViewPKZoom.bindData(info);
                mDialogPKPanel = (DialogRoomPKPanel) FragmentAddUtils.findFragmentById(getChildFragmentManager(), R.id.framePKPanel);
                if (mDialogPKPanel != null)
                    FragmentAddUtils.removeFragmentFromActivity(getChildFragmentManager(), mDialogPKPanel);
            });

            mViewPKZoom.setVisibility(View.GONE);
            mDialogPKPanel.bindPk(mPresenter.getRoomInfo().getId(), mPresenter.getModule().getUser_party_pk());
            new RoomPkPanelPresenter(mDialogPKPanel, getAccount(), mPresenter.getModule());
            mPresenter.startCountDown(mPresenter.getModule().getUser_party_pk());
        } else if (id == R.id.ivEmoji) {
            showEmojiEffectDialog();
        } else if (id == R.id.ivMusic) {
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, new IPermissionListener() {
                @Override
                public void onPermissionChecked(EPermission permission, boolean granted, boolean response) {
                }
            });
        } else if (id == R.id.tvRoomOnline) {
            // At most one room-users dialog: the tap is ignored while one is attached.
            if ((DialogRoomUsers) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "room_users_dialog") != null)
                return;
            DialogRoomUsers usersDialog = DialogRoomUsers.newInstance(mPresenter.getModule().getUser_party().getId());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), usersDialog, "room_users_dialog");
        }
    }

    /**
     * Type 1 sets the audio flag; any other type sets the mute flag. Only the first seat with that
     * uid changes and only its row refreshes. An unknown uid changes nothing.
     */
    @Override
    public void updateRoomUserStatus(int uid, int type, boolean status) {
        List<RoomJoinUserInfo> data = mAdapterJoin.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == uid) {
                if (type == 1)
                    data.get(i).setAudio(status);
                else
                    data.get(i).setMute(status);
                mAdapterJoin.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * For each seat, finds the TRTC volume entry whose userId equals the seat uid as a string. A
     * volume above 5 marks the seat as speaking, and 5 or less clears it. A seat missing from the
     * list is cleared through isExit. The local seat is not lit while isAudio is true. Rows are
     * notified only when their flag actually changes. Example: seat 7 at volume 12 lights up, at 3
     * it clears, and omitted from the next report it clears too.
     */
    @Override
    public void updateRoomUserStatus(List<TRTCCloudDef.TRTCVolumeInfo> list) {
        List<RoomJoinUserInfo> data = mAdapterJoin.getData();
        for (int i = 0; i < data.size(); i++) {
            boolean isExit = false;
            for (TRTCCloudDef.TRTCVolumeInfo info : list) {
                // Runs inside the seat loop, so an entry is logged once for every seat examined
                // before a match.
                LogUtils.d("HPVolume:", "volume:" + info.userId + "," + info.volume);
                if (String.valueOf(data.get(i).getUid()).equals(info.userId)) {
                    if (info.volume > 5) {
                        isExit = true;
                        if ((!this.isAudio || !info.userId.equals(getAccount().getProfile().getUserID())) && !data.get(i).isSay()) {
                            data.get(i).setSay(true);
                            mAdapterJoin.notifyItemChanged(i);
                        }
                    } else {
                        if (data.get(i).isSay()) {
                            data.get(i).setSay(false);
                            mAdapterJoin.notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }

            if (!isExit && data.get(i).isSay()) {
                data.get(i).setSay(false);
                mAdapterJoin.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void updatePKTime(String time, boolean isCountDown) {
        if (mDialogPKPanel != null)
            mDialogPKPanel.bindTime(time, isCountDown);
    }

    /**
     * The message shows the room's dues from room info, while the yes handler passes the dues
     * argument and observer to addMember. No means no action. Nothing shows if another alert from
     * showDialog is already open.
     */
    @Override
    public void needMember(int dues, RoomPKMainPresenter.IObserver observer) {
        String message = String.format(ContextHelper.getString(R.string.room_join_need_tip), mPresenter.getRoomInfo().getDues());
        showDialog(null, message, ContextHelper.getString(R.string.yes), (dialog, which) -> mPresenter.addMember(dues, observer), ContextHelper.getString(R.string.no), null);
    }


    /**
     * Closes the emoji dialog once an emoji has been sent.
     */
    @Override
    public void onEmojiSend() {
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "emoji_effect_dialog");
    }

    /**
     * Clears per-room views when swiping to another room. The ad view is hidden but not released,
     * and the seat grid is left as is.
     */
    @Override
    public void onSwipeRoom() {
        mViewAd.setVisibility(View.GONE);
        mViewPoorEffect.reset();
        mViewReward.reset();
        mViewChatRoom.reset();
        mAdapterUser.clear();
    }

    private void showNotice() {
        // The popup is built once and reused: 200dp wide and as tall as its content. It is
        // focusable and outside-touchable on a transparent background, so a touch outside
        // dismisses it.
        if (mPopNotice == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_notice, null);
            mTvNoticeText = view.findViewById(R.id.tvText);
            mIvNoticeEdit = view.findViewById(R.id.ivEdit);

            mPopNotice = new PopupWindow(view, (int) My.Device.dpToPx(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopNotice.setOutsideTouchable(true);
            mPopNotice.setFocusable(true);
            mPopNotice.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        // The edit listener is set again on every show. It closes the popup first, then opens the
        // edit dialog with the current bulletin and room id.
        mIvNoticeEdit.setOnClickListener(v -> {
            mPopNotice.dismiss();

            DialogRoomNoticeEdit dialog = DialogRoomNoticeEdit.newInstance(mPresenter.getRoomInfo().getBulletin());
            new RoomNoticeEditPresenter(dialog, getAccount(), mPresenter.getRoomInfo().getId());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_notice_edit_dialog");
        });

        // The edit icon shows only for the owner. The text is reloaded from the module's bulletin
        // on each show.
        mIvNoticeEdit.setVisibility(mPresenter.isOwn() ? View.VISIBLE : View.GONE);
        mTvNoticeText.setText(mPresenter.getModule().getUser_party().getBulletin());
        // Shifts the popup 45dp horizontally, negated in right-to-left layouts, and 8dp down,
        // aligned to the END edge of the notice icon.
        int deltaX = My.Device.isRtl() ? -(int) My.Device.dpToPx(45) : (int) My.Device.dpToPx(45);

        mPopNotice.showAsDropDown(mIvNotice, deltaX, (int) My.Device.dpToPx(8), Gravity.END);
    }

    /**
     * Menu for an owner or manager tapping an empty, unlocked seat. The menu closes first, then
     * item1 asks the presenter to join that position and item2 to lock it.
     */
    public void seatManager(int position) {
        View.OnClickListener onItemClickListener = v -> {
            cancelMenuDialog();

            int id = v.getId();
            if (id == R.id.item1) {
                mPresenter.join(position);
            } else if (id == R.id.item2) {
                mPresenter.lock(position);
            }
        };

        //管理员点击无人麦位 上麦、禁止上麦

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        MenuUtil.bindItem(view, R.id.item1, EMenuAction.ROOM_SEAT_JOIN, R.string.join_mic, onItemClickListener);
        MenuUtil.bindItem(view, R.id.item2, EMenuAction.ROOM_SEAT_LOCK, R.string.lock_mic, onItemClickListener);

        showMenuDialog(view);
    }


    /**
     * Asks for confirmation before the presenter unlocks the seat. It goes through showDialog, so
     * it is dropped if another alert is open.
     */
    private void unlockSeat(int position) {
        showDialog(null, ContextHelper.getString(R.string.unlock_mic_tip), ContextHelper.getString(R.string.yes), (dialog, which) -> mPresenter.unLock(position), ContextHelper.getString(R.string.no), null);
    }

    /**
     * When a web dialog is already attached, the call does nothing, and the given url does not
     * reach it.
     */
    public void showWebDialog(String url) {
        DialogWebView fragment = (DialogWebView) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
        if (fragment == null) {
            fragment = DialogWebView.newInstance(url);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "webview_dialog");
        }
    }

    /**
     * Opens the same chat dialog as the chat button, with an @ mention of the given nickname and
     * uid preset.
     */
    @Override
    public void atSay(int uid, String nickname) {
        DialogRoomChat dialog = DialogRoomChat.newInstance();
        RoomSendPresenter presenter = new RoomSendPresenter(mPresenter.getRoomChatData(), dialog, this);
        presenter.setData(mPresenter.getRoomChatData());
        presenter.setAtData(nickname, uid);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_chat_dialog");
    }

    /**
     * Emoji messages also appear on the sender's seat: the first seat whose user uid matches gets
     * the emoticon's webp and a row refresh. Every message, emoji or not, is then added to the
     * chat feed.
     */
    @Override
    public void receiveChatList(ChatRoomData data) {
        if (data.getType() == RoomPartyType.EMOJI) {
            for (int i = 0; i < mAdapterJoin.getItemCount(); i++) {
                RoomJoinUserInfo item = mAdapterJoin.getItem(i);
                if (item != null && item.getUser() != null && item.getUser().getUid() == data.getSend().getUid()) {
                    item.setEmoji(data.getMsg().getEmoticon().getWebp());
                    mAdapterJoin.notifyItemChanged(i);
                    break;
                }
            }
        }

        mViewChatRoom.add(data);
    }

    /**
     * A new contribution dialog and its presenter, built on the room module, open on each tap.
     */
    private void showRankDialog() {
        DialogRoomUserContribution fragment = DialogRoomUserContribution.newInstance(0, 1);
        RoomUserContributionMainPresenter presenter = new RoomUserContributionMainPresenter(fragment, mPresenter.getModule());

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_room_user_contribution");
    }

    /**
     * Reused by tag. On creation it gets the room title, the room id and whether the local user
     * owns the room.
     */
    private void showRoomInfoDialog() {
        DialogRoomInfo dialog = (DialogRoomInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_room_info");
        if (dialog == null) {
            dialog = DialogRoomInfo.newInstance(mPresenter.getRoomInfo().getTitle(), mPresenter.getRoomInfo().getId(), mPresenter.isOwn());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_room_info");
        }
    }

    /**
     * Opens an alert only when none is open and a current activity exists. Otherwise the request
     * is silently dropped.
     */
    private void showDialog(String title,
                            final String message,
                            String positiveBtnText,
                            DialogInterface.OnClickListener positiveListener,
                            String negativeBtnText,
                            DialogInterface.OnClickListener negativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, message,
                    positiveBtnText, positiveListener,
                    null, null,
                    negativeBtnText, negativeListener);
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    /**
     * The mysterious flag comes from the user's setting and is false when the setting is null. The
     * local user is never treated as mysterious. The seat position goes to the presenter as extra
     * data.
     */
    public void showUserDialog(RoomJoinUserInfo info) {
        UserSetting setting = info.getUser().getSetting();
        boolean isMysterious = setting != null ? info.getUser().getSetting().isIs_mysterious() : false;
        boolean isSelf = getAccount().getProfile().getUserID().equals(String.valueOf(info.getUid()));
        isMysterious = isSelf ? false : isMysterious;

        if (isMysterious && !mPresenter.isManager() && !mPresenter.isOwn()) return;//不是房主 管理员 ，直接过滤
        DialogRoomUserInfo fragment = DialogRoomUserInfo.newInstance(1, isMysterious);
        RoomUserInfoPresenter presenter = new RoomUserInfoPresenter(fragment, getAccount());
        presenter.setUid(String.valueOf(info.getUid()));
        presenter.setExtra(mPresenter.getRoomInfo(), info.getPosition());
        presenter.setManager(mPresenter.isManager());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_room_user_info");
    }

    /**
     * Same filtering as the seat variant, but starts from a uid and the caller's flag, and passes
     * position 0.
     */
    @Override
    public void showUserDialog(String uid, boolean isMysterious) {
        boolean isSelf = getAccount().getProfile().getUserID().equals(String.valueOf(uid));
        isMysterious = isSelf ? false : isMysterious;

        if (isMysterious && !mPresenter.isManager() && !mPresenter.isOwn()) return;//不是房主 管理员 ，直接过滤
        DialogRoomUserInfo fragment = DialogRoomUserInfo.newInstance(0, isMysterious);
        RoomUserInfoPresenter presenter = new RoomUserInfoPresenter(fragment, getAccount());
        presenter.setUid(uid);
        presenter.setExtra(mPresenter.getRoomInfo(), 0);
        presenter.setManager(mPresenter.isManager());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_room_user_info");
    }

    /**
     * Back is consumed only while a PK is running, and then only if onBack returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (mPresenter.isOnPk())
            return onBack();
        else
            return false;
    }

    /**
     * Three outcomes. A stored PK with is_end true opens a confirmation dialog whose positive
     * button finishes the activity, and the method returns true. A stored PK with is_end false
     * shows a toast and returns true. No module or no PK returns false, so the caller goes ahead.
     */
    public boolean onBack() {
        if (mPresenter.getModule() != null && mPresenter.getModule().getUser_party_pk() != null && mPresenter.getModule().getUser_party_pk().isIs_end()) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.lose_when_quit_pvp));
            com.daltador.alive.ui.dialogs.DialogContainer dialog = com.daltador.alive.ui.dialogs.DialogContainer.newInstance(bundle);
            dialog.setObserver(new com.daltador.alive.ui.dialogs.DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                    if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
                }

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");

            return true;
        } else if (mPresenter.getModule() != null && mPresenter.getModule().getUser_party_pk() != null && !mPresenter.getModule().getUser_party_pk().isIs_end()) {
            ContextHelper.showToast(R.string.pvp_can_not_end, Toast.LENGTH_SHORT);
            return true;
        }

        return false;
    }

    /**
     * Menu for the local user's own seat. The menu closes first, then item1 leaves the seat,
     * refused with a toast while pkStatus is 1 or 2 as set by updateRoomJoinPKStatus. Item2 opens
     * the seat's user dialog.
     */
    private void joinSelfManager(RoomJoinUserInfo info) {
        View.OnClickListener onItemClickListener = v -> {
            cancelMenuDialog();

            int id = v.getId();
            if (id == R.id.item1) {
                if (info.getPkStatus() == 1 || info.getPkStatus() == 2)
                    ContextHelper.showToast(R.string.pvp_mike_not_out, Toast.LENGTH_SHORT);
                else
                    mPresenter.out(info.getPosition());
            } else if (id == R.id.item2) {
                showUserDialog(info);
            }
        };

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        MenuUtil.bindItem(view, R.id.item1, EMenuAction.ROOM_SEAT_OUT, R.string.end_mic, onItemClickListener);
        MenuUtil.bindItem(view, R.id.item2, EMenuAction.ROOM_SEAT_PROFILE, R.string.personal_message, onItemClickListener);

        showMenuDialog(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Quick-speak branch. Banned users get a toast and nothing is sent.
        if (adapter == mSpeakAdapter) {
            if (mPresenter.isBan()) {
                ContextHelper.showToast(R.string.live_banned, Toast.LENGTH_LONG);
                return;
            }

            String speak = mSpeakAdapter.getItem(position).getText();
            Gson gson = new Gson();
            // The message is built from the local user's chat identity, the phrase as body and the
            // member flag. It is serialized with Gson together with an anti-spam object and sent
            // to the room's IM id.
            ChatRoomData chatRoomData = IMChatRoomHelp.createSendText(mPresenter.getModule().getSelf());

            ChatRoomAntiSpam spam = IMChatRoomHelp.createTextAntiSpam(speak);
            ChatRoomData.MsgBean msg = new ChatRoomData.MsgBean();
            msg.setBody(speak);
            msg.setIs_member(mPresenter.getModule().isIs_member());
            chatRoomData.setMsg(msg);

            IMHelp.sendChatRoomMsg(String.valueOf(mPresenter.getModule().getUser_party().getRoomid()), gson.toJson(chatRoomData), gson.toJson(spam));

            // The masking runs after sending, so the sent JSON keeps the real nickname and avatar.
            // Only the local copy shows the mysterious name and the bundled asset avatar.
            if (chatRoomData.getSend().getSetting() != null && chatRoomData.getSend().getSetting().isIs_mysterious()) {
                chatRoomData.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
                chatRoomData.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
            }
            // The local copy goes through receiveChatList, which adds it to the chat feed.
            this.receiveChatList(chatRoomData);
        } else {
            RoomJoinUserInfo info = mAdapterJoin.getItem(position);
            if (info != null) {
                // Owner or manager. An empty, unlocked seat opens the join/lock menu. A locked
                // seat asks to unlock. An occupied seat opens the self menu when it is the local
                // user's, otherwise the user dialog.
                if (mPresenter.isOwn() || mPresenter.isManager()) {
                    //房主、管理点击空麦 弹出：上麦、禁止上麦

                    if (!info.isJoin() && !info.isIs_lock())
                        seatManager(info.getPosition());
                    else if (info.isIs_lock())
                        unlockSeat(info.getPosition());
                    else if (info.isJoin()) {
                        if (String.valueOf(info.getUid()).equals(getAccount().getProfile().getUserID())) {
                            //点击自己
                            joinSelfManager(info);
                        } else
                            showUserDialog(info);
                    }
                } else {
                    //用户点击用户 弹出：个人信息

                    if (String.valueOf(info.getUid()).equals(getAccount().getProfile().getUserID())) {
                        // Ordinary user. The own seat opens the self menu, and another occupied
                        // seat opens the user dialog.
                        joinSelfManager(info);
                    } else if (info.isJoin())
                        showUserDialog(info);
                    else {
                        // Any other seat, not occupied and not the user's own, is requested from
                        // the presenter by its position.
                        mPresenter.join(info.getPosition());
                    }
                }
            }
        }

    }

    /**
     * Online-strip taps open the user dialog by uid. The mysterious flag is false when the user
     * has no setting.
     */
    @Override
    public void onItemClick(IChatRoomUser info, int position) {
        boolean isMysterious = info.getSetting() != null ? info.getSetting().isIs_mysterious() : false;
        showUserDialog(String.valueOf(info.getUid()), isMysterious);
    }

}
