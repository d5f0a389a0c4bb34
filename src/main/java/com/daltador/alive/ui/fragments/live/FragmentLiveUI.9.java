package com.daltador.alive.ui.fragments.live;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.LiveExitEvent;
import com.daltador.alive.entities.event.LiveForceExitEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.presenter.DialogAttentionPresenter;
import com.daltador.alive.mvp.presenter.LiveLuckyBagListPresenter;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.mvp.presenter.TaskPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogAttention;
import com.daltador.alive.ui.dialogs.DialogAudioChatList;
import com.daltador.alive.ui.dialogs.DialogFansClub;
import com.daltador.alive.ui.dialogs.DialogFansClubMemberInfoNotJoin;
import com.daltador.alive.ui.dialogs.DialogGuardian;
import com.daltador.alive.ui.dialogs.DialogLivePlayLeave;
import com.daltador.alive.ui.dialogs.DialogLivePushTip;
import com.daltador.alive.ui.dialogs.DialogLiveUsers;
import com.daltador.alive.ui.dialogs.DialogLuckyBagSend;
import com.daltador.alive.ui.dialogs.DialogMultiPKAdd;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.dialogs.DialogUserTask;
import com.daltador.alive.ui.fragments.DialogLuckyBagList;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.VideoChatPanelView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLiveUI extends HPLifecycleFragment implements View.OnClickListener,
        LiveUIContract.View, AdapterLiveUser.OnItemClickListener, BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {

    private TextView mTvClub;
    private int type;
    
    private ImageView ivMagnify;
    private String jumpUrl = "";

    private RecyclerView mRvClub;
    private AttentionView mViewAttention;
    private AttentionTaskView mViewAttentionTask;
    private LiveComboView mViewCombo;
    private LiveTaskAdView mViewTaskAd;
    private VideoChatPanelView mViewVideoChat;
    private AudioChatPanelView mViewAudioChat;
    private DialogAttention mDialogAttention;
    private DialogAttentionPresenter mAttentionPresenter;
    private DialogLivePushTip mDialogTip;
    private DialogUserTask mDialogTask;
    private LiveUIContract.Presenter mPresenter;
    private LiveMultiPKMainPanel mMultiPKPanel;
    private View flFans;


    @Override
    public void onClick(View v) {
        int i = v.getId();//防连点
        // Clicks are throttled per view id: a second tap on the same view within 1000 ms is
        // dropped, while taps on different views are not blocked by each other.
        if (CheckDoubleClickUtil.getInstance().checkCd(i, 1000)) return;
        if (i == R.id.ivChat) {
            showChatDialog();
        } else if (i == R.id.ivGift) {

            showGiftDialog();

        } else if (i == R.id.ivCamera) {
            EventBus.getDefault().post(new LiveCameraChangeEvent());

        } else if (i == R.id.ivExit) {
            // The value of type decides the exit path. Here 1 is the viewer branch. Any other
            // value falls into the host checks below, including mic, PK and the leave dialog, even
            // though only 2 is treated as host elsewhere in this method.
            if (type == 1) {
                // A viewer who is on a video or audio mic gets a confirm dialog first. Returning
                // here skips the follow/leave dialog, so exiting from the mic never offers the
                // follow prompt.
                if (mViewVideoChat.hadMyself() || mViewAudioChat.hadMyself()) {//观众，且自己在麦上
                    DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.mic_exit_live_tip));
                    dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                        @Override
                        public void onPositive() {
                            // The exit event is posted before leaving the audio seat. The seat
                            // index is read from mViewAudioChat at the moment of confirmation, not
                            // when the dialog was opened.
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
                // The host check order matters. Other users on the mic take precedence over PK, so
                // a host who is both hosting guests and in PK sees only the mic dialog.
                if (mViewVideoChat.hadOtherUsers() || mViewAudioChat.hadOtherUsers()) {//主播，且有其他人在麦上
                    DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.mic_exit_live_tip));
                    dialog.setConfirmClickListener(new DialogTipSureCancel.IObserver() {
                        @Override
                        public void onPositive() {
                            // The host's confirmed exit goes out as a force-exit event with code
                            // 2, not as a LiveExitEvent.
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

            // Only a viewer who is not on the mic, or a host with no guests and no PK, reaches
            // this point. Auto-combo is stopped before the dialog opens, so gifts do not keep
            // firing behind it.
            if (mPresenter.getIsNeedShowLeaveDialog()) {
                //离开前停止自动连击
                mViewCombo.stopAutoCombo();

                // This assumes getLiveInfo() and its user are already loaded. A null at this point
                // would throw inside the click handler.
                DialogLivePlayLeave dialog = DialogLivePlayLeave.newInstance(mPresenter.getLiveUid(), 
                        mPresenter.getLiveInfo().getUser().getAvatar(), mPresenter.getLiveInfo().getUser().getUser_frame());
                dialog.setObserver(new DialogLivePlayLeave.IObserver() {
                    @Override
                    public void onFollow() {
                        mPresenter.setFollow();
                        // Following and leaving both exit with code 1, regardless of type.
                        EventBus.getDefault().post(new LiveExitEvent(1));
                    }

                    @Override
                    public void onLeave() {
                        EventBus.getDefault().post(new LiveExitEvent(1));
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_play_leave");
            } else {
                // Without a leave dialog, the exit code is the role itself: 1 for a viewer and 2
                // for a host.
                EventBus.getDefault().post(new LiveExitEvent(type));
            }

        } else if (i == R.id.viewActionContainer) {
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
            // The task dialog and its presenter are created once and reused on later taps. The
            // presenter is built here for its side effect of binding to the dialog, and no
            // reference to it is kept.
            if (mDialogTask == null) {
                mDialogTask = DialogUserTask.newInstance();
                new TaskPresenter(mDialogTask, getAccount());
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogTask, "task_dialog");



        } else if (i == R.id.tll_pk) {

            // PK cannot start while video chat is open. The tip dialog is looked up in the
            // activity's fragment manager, not the child one, under a different tag than the one
            // it is added with. The listener is attached after the add call, so confirming runs
            // closeTrtc.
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
            // The follow button is hidden right away, without waiting for the result of setFollow.
            v.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put only throws for a non-finite double or a null key. With a
                // constant int it cannot fail, so the empty catch still sends a valid
                // "{\"follow_entry\":1}" payload.
                jsonObject.put("follow_entry",1);
            } catch (JSONException e) {
            }
            DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.followStreamerEventId,jsonObject.toString(),"");

        } else if (i == R.id.tvClub) {
            // This toggles the club list. Opening it hides the task ad and sets the club label's
            // top margin to 5 dp. Closing it also keeps the task ad hidden and moves the label
            // down to 35 dp, which presumably leaves room where the list used to be.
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
            // Attention status 0 opens the apply dialog, and status 3 offers to cancel a pending
            // application. Other statuses do nothing. The presenter is created only once, and each
            // tap feeds it the current attention data.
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
                // The cancel-apply alert can only be closed through its two buttons, not by
                // touching outside or pressing back.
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
            // Any open audience dialog is dismissed before a fresh one is added, so the list
            // always reflects the current live uid.
            FragmentAddUtils.dismissDialog(getChildFragmentManager(), "live_users_dialog");
            DialogLiveUsers dialog = DialogLiveUsers.newInstance(mPresenter.getLiveUid());
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_users_dialog");
            
        } else if (i == R.id.viewGuardian) {
            mViewCombo.stopAutoCombo();//停止自动连击
            DialogGuardian dialogGuardian = (DialogGuardian)FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"guardian_dialog");
            // An existing guardian dialog is left as it is and not re-added. Auto-combo is stopped
            // above either way.
            if (dialogGuardian == null){
                LiveUIContract.Presenter presenter = mPresenter;
                dialogGuardian = DialogGuardian.newInstance(mPresenter.getLiveUid(),presenter.getLiveInfo().getUser().getAvatar(),presenter.getLiveInfo().getUser().getNickname());
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogGuardian,"guardian_dialog");
            }

        } else if (i == R.id.tvAudit) {//直播审核
            if (mDialogTip == null) {
                // The push-tip dialog is reused. On later taps its arguments are replaced with
                // Type 1 before it is re-added, and setArguments requires that the fragment is not
                // currently added.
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
            // The host (type 2) always gets the fans-club dialog. Any other type is handled as a
            // viewer.
            if (type == 2) {
                DialogFansClub dialog = (DialogFansClub) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),"dialog_fans_club");
                if (dialog == null){
                    dialog = DialogFansClub.newInstance(type,mPresenter.getLiveUid());
                }

                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_fans_club");
            }else {// 如果是粉丝
                // getModule() is called here before the null guard below, so the guard only
                // protects the non-fan path after this call has already succeeded.
                if(mPresenter.getModule().isIs_fan()){
                    showFansClubMemberInfo();
                }else {//不是粉丝
                    if (mPresenter==null||mPresenter.getModule()==null){
                        return;
                    }
                    // The method searches the fans-club gift tag for the gift whose id matches the
                    // client config. Once that tag is found, it returns even if no gift matched,
                    // so nothing opens. If there is no such tag, the loop ends silently.
                    for (LiveModule.GiftTagListBean giftTagListBean : mPresenter.getModule().getGift_tag_list()) {
                        if (giftTagListBean.getId() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE){
                            for (ILiveGift liveGift : giftTagListBean.getList()) {
                                 // The client config is fetched again for each gift in the loop.
                                 // The value is the same on every pass.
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
            // jumpUrl starts out empty, so the web dialog gets whatever getThirdUrlParam makes of
            // the current value.
            showWebViewDialog(HPChatContextHelper.getInstance().getThirdUrlParam(jumpUrl));
        }
    }

    /**
     * The icon collapses vertically to 30% of its height over 300 ms, with the pivot on its top
     * edge, so it shrinks upward toward the top. Because fill-after is set, it stays collapsed
     * until restoreOriginalState runs or the animation is cleared.
     */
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
                // This posts an empty runnable. getActivity() returns null once the fragment is
                // detached, and calling it at that point would throw.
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

    /**
     * This reverses startScaleAnimation, going from 30% back to full height with the same pivot
     * and duration. It assumes the icon is currently collapsed, and if it is not, the icon first
     * jumps to 30%.
     */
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
                    // Clearing the animation at the end drops the fill-after transform. The view
                    // then sits at its true full size, matching the end state of this animation.
                    ivMagnify.clearAnimation();  // 清除动画
            }
            @Override
            public void onAnimationRepeat(Animation animation) {  //动画重复时
            }
        });

        ivMagnify.startAnimation(scaleAnimation); // 启动 ImageView 的缩放动画
    }

}
