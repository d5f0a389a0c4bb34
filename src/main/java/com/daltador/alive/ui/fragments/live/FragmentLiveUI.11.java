package com.daltador.alive.ui.fragments.live;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.TreasureModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.LiveUserListSyncEvent;
import com.daltador.alive.entities.event.MicLuckyEffectReceiveEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogRoomBox;
import com.daltador.alive.ui.dialogs.DialogRoomBoxPoint;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import com.tencent.qgame.animplayer.AnimView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLiveUI extends HPLifecycleFragment
        implements LiveUIContract.View, View.OnClickListener, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {

    private LuckyBagTimerFrameLayout mFlLuckyBagRecive;

    private ImageView ivMagnify;

    private ImageView mIvEastWind;

    private LinearLayout llBoxSteer;

    private ImageView mIvFollow;

    private FrameLayout mFlPkDraw;
    private FrameLayout mFlPkFail;
    private ImageView mIvPkDrawAva;
    private ImageView mIvPkFailAva;
    private View mViewPkResultRoot;
    private TextView mTvTimeDown;

    private AudioChatPanelView mViewAudioChat;

    private VideoChatPanelView mViewVideoChat;

    private LivePKMainPanel mPKPanel;

    private AnimView mPkAnimPlayer;

    private ChestsTimerFrameLayout mFlChestsRecive; // 宝箱

    private View flFans;

    private LiveUIContract.Presenter mPresenter;


    private final List<IChatRoomUser> mUserList = new ArrayList<>();
    private List<CircleImageView> civHeadList =new ArrayList<>();

    private boolean isBoxTip = false;

    private String jumpUrl = "";

    private int pkType = -1;
    private boolean pkViewReseted;
    private int loginCount = 0;

    @Override
    public void resetPkView() {
        // The flag is set first, before any view is touched, so it is raised even when some PK
        // views are not yet inflated.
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
            // Reset the result countdown text to its starting value "(3)".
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
        // A PK only starts when pkType is -1 (its initial value) or 105. Any other value shows the
        // "please wait" toast instead.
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
        // The countdown is only updated while its view is actually shown.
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

        // Mic lucky effects are only shown in video rooms; audio rooms ignore them.
        if (!mPresenter.isAudioRoom()) {
            mViewVideoChat.receiveMicLucky(data);
        }
    }

    private void checkAndRemoveGiftUser() {
        List<Integer> array = GlobalData.newInstance().getMultiIntList(GlobalDef.KEY_BATCH_SEND_GIFT_USER);

        // With no stored recipients there is nothing to prune, and the stored value is left
        // untouched.
        if (array == null || array.size() <= 0) {
            return;
        }

        if (mPresenter.isAudioRoom()) {
            List<LiveModule.LivePartyBean.UserListBean> list = mViewAudioChat.getUsers();

            // Walk the list backwards so that removing index i never shifts the entries still to
            // be checked. For example, with [5, 8, 9], removing 9 leaves 5 and 8 at their old
            // indexes.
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

        // Write the pruned list back, so only recipients still present in the current audio or
        // video panel are kept.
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
        ChatRoomData data = event.getData();
        if (data.getGift() == null || data.getGift().getToUIds() == null || data.getGift().getToUIds().isEmpty()) {
            return;
        }
        // The recipient ids are comma separated. For example, "12,34" becomes ["12", "34"], and
        // the list size is passed on as the recipient count.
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

        // The merged effect is posted once for the whole batch. In video rooms each recipient then
        // also gets its own mic effect.
        EventBus.getDefault().post(new PoorEffectReceiveEvent(data, true, true));
        for (String uid : array) {
            if (!mPresenter.isAudioRoom()) {
                mViewVideoChat.receiveMicLucky(data, uid, array.size());
            }
        }
    }

    @Override
    public void receiveLiveMultiCreditRankEvent(MultiCreditRankMsgInfoEvent event) {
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
        DialogTipSureCancel mDialog = DialogTipSureCancel.newInstanceSimpleTips(event.getData());
        // The confirm action does nothing beyond the dialog's own handling.
        mDialog.setConfirmClickListener(() -> {
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialog, "dialog_tip_sure_cancel");
    }

    @Override
    public void setUserLoginInfo(UserLoginInfoModule.InfoData data) {
        // The login count drives whether the east wind icon is shown in renderEnterUI.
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
        // Only a positive spinSuccess counts as success. The box status is then requested again so
        // the chest view reflects the claim.
        if (data != null && data.getSelf() != null && data.getSelf().getSpinSuccess() > 0) {
            mFlChestsRecive.hideLuckyBag();
            mPresenter.inRoomBoxStatus(mPresenter.getLiveUid());

            // For prop type 7 the knapsack is opened with false; from the dialog's button it is
            // opened with true.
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
        if (data.isShowTreasure()) {
            ivMagnify.setVisibility(View.VISIBLE);

            // The jump URL is replaced only when the treasure is shown; hiding it keeps the
            // previous URL.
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

    public void boxPoint(BoxStatusModule data) {
            // The box dialog pops up only until it has been shown once
            if (    PowerConfig.getInstance().isBoxShow()< 1&&
                    data != null && data.getSelf() != null && data.getSelf().getSpinStatus() > 0) {
                showBoxDialog(data, data.getSelf().getCountdownSecond());
            } else {
                if (data.getSelf() != null) {
                    if (PowerConfig.getInstance().isObtainNum()<=3) {
                        // The guide shows when at most one box is left for today. For example, a
                        // maximum of 5 with 4 already taken leaves 1. Since the counter is checked
                        // against 3 and then incremented, starting from 0 the guide appears at
                        // most four times.
                        if (data.getSelf().getSpinStatus() > 0 && (data.getSelf().getMaxCountRoomDay() - data.getSelf().getTodayRoomCount()) <= 1) {
                            PowerConfig.getInstance().putIsObtainNum(PowerConfig.getInstance().isObtainNum()+1);
                            llBoxSteer.setVisibility(View.VISIBLE);
                            // The guide hides itself again after 5000 ms.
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
                    // The chest timer is refreshed whenever self data exists and the first-time
                    // dialog was not shown.
                    mFlChestsRecive.setChestsBagInfo(data, data.getSelf().getCountdownSecond());
                }
            }

        if (data.getSelf() != null) {
            // isBoxTip is set only when a claim is made from the box dialog. It is cleared after
            // one state toast, so each claim produces at most one tip.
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

    private void showBoxDialog(BoxStatusModule data, long countdownSecond) {
        // Reuse a box dialog that is already attached under this tag instead of stacking a second
        // one. The observer is only set on a newly created dialog.
        DialogRoomBoxPoint mDialog = (DialogRoomBoxPoint) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogRoomBoxPoint");
        if (mDialog == null) {
            mDialog = DialogRoomBoxPoint.newInstance(data, countdownSecond);
            mDialog.setObserver(new DialogRoomBoxPoint.IObserver() {
                @Override
                public void onDis(long countdownSecond1) {
                    // Record that the dialog has been seen, so boxPoint stops popping it.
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
        showGiftDialog(false, true);
    }

    private void renderEnterUI() {
        // Simple UI always hides the icon, whatever the login count.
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

    private void renderTopHead() {
        // Sort by score from highest to lowest, so the first heads shown belong to the top
        // scorers.
        Collections.sort(mUserList, (user, user1) -> Math.toIntExact(user1.getScore() - user.getScore()));

        // Show at most MAX_TOP_HEAD_COUNT heads, which means civHeadList must hold at least that
        // many views. For example, with a limit of 3 and 2 users, slots 0 and 1 are filled and
        // slot 2 is hidden by the loop below.
        int size = Math.min(GlobalDef.MAX_TOP_HEAD_COUNT, mUserList.size());
        for (int i=0; i<size; i++) {
            civHeadList.get(i).setVisibility(View.VISIBLE);

            // Mysterious users get the fixed mysterious avatar instead of their own picture.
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
        List<LiveUserListModule.ListBean.ListSubBean> list = event.getData();
        // A null or empty sync is ignored, so the heads from the previous sync stay on screen.
        if (list == null || list.isEmpty()) {
            return;
        }
        mUserList.clear();
        for (LiveUserListModule.ListBean.ListSubBean bean : list) {
            UserMsgInfo info = new UserMsgInfo();
            info.setUid(bean.getUid());
            info.setAvatar(bean.getAvatar());
            UserSetting userSetting = new UserSetting();
            // A fresh UserSetting carries only the mysterious flag, which is all renderTopHead
            // reads.
            userSetting.setIs_mysterious(bean.getSetting().isIs_mysterious());
            info.setSetting(userSetting);
            info.setScore(bean.getScore());
            mUserList.add(info);
        }
        renderTopHead();
    }

    @Override
    public void receiveFollowEvent(FollowEvent event) {
        // Only a follow of this room's anchor changes the follow button and the fan club entry.
        if (event.getUid() == mPresenter.getLiveUid()) {
            mIvFollow.setVisibility(View.GONE);
            // After the follow, the fan club entry and its tip appear only when isAnchorHost is
            // true; otherwise both are hidden.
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
}
