package com.daltador.alive.ui.fragments.live;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.LivePkMatchEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.mvp.presenter.DialogAttentionPresenter;
import com.daltador.alive.mvp.presenter.MicInvitePresenter;
import com.daltador.alive.mvp.presenter.SetWelcomeWordPresenter;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogAnchorCenter;
import com.daltador.alive.ui.dialogs.DialogAttention;
import com.daltador.alive.ui.dialogs.DialogLiveActive;
import com.daltador.alive.ui.dialogs.DialogLiveAdmin;
import com.daltador.alive.ui.dialogs.DialogLiveStreamerTask;
import com.daltador.alive.ui.dialogs.DialogLiveUserInfo;
import com.daltador.alive.ui.dialogs.DialogMessageList;
import com.daltador.alive.ui.dialogs.DialogMicInvite;
import com.daltador.alive.ui.dialogs.DialogPKInviteAccept;
import com.daltador.alive.ui.dialogs.DialogPKInviteCenter;
import com.daltador.alive.ui.dialogs.DialogPKMain;
import com.daltador.alive.ui.dialogs.DialogSetWelcomeWord;
import com.daltador.alive.ui.dialogs.DialogTopUpGuardianSuccess;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LivePKAcceptPanel;
import com.daltador.alive.ui.view.live.LivePKInvitePanel;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LivePKMatchingView;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;

public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View
        , View.OnClickListener
        , AdapterLiveUser.OnItemClickListener
        , BaseQuickAdapter.OnItemClickListener
        , ViewStub.OnInflateListener {
    private ViewGroup mViewRoot;
    private LiveComboView mViewCombo;
    private DialogAttentionPresenter mAttentionPresenter;
    private DialogAttention mDialogAttention;
    private DialogMessageList mDialogMessageList;
    private DialogPKInviteCenter mDialogPKInviteCenter;
    private DialogLiveUserInfo mDialogUserInfo;
    private ImageView mIvExit;
    private View mIvGift;
    private LivePKAcceptPanel mPkAcceptPanel;
    private LiveUIContract.Presenter mPresenter;
    private RecyclerView mRvClub;
    private TextView mTvClub;
    private TextView mTvMenuRedCount;
    private LiveUserInfoContract.Presenter mUserInfoPresenter;
    private AttentionView mViewAttention;
    private LiveMicApplyView mViewMic;
    private int type;


    private boolean isHidden = false;
    private int pkType = -1;
    @Override
    public void receivePkEvent(ChatRoomData chatData) {
        Log.d("receivePkEvent","msg Type = "+ chatData.getType());
        // Type 106 only reports a mute change, so it is kept out of pkType; every other PK message
        // type is recorded there as the latest PK state.
        if (chatData.getType()!=106){
            pkType = chatData.getType();
        }
        // The cases cover the PK round in order: 105 starts the wait, 100 starts the link, 101
        // updates the rank, 102 brings the result, 103 ends it, and 106 can arrive at any point to
        // change mute. An unlisted type only changes pkType.
        switch (chatData.getType()){
            case 100:
                // The PK link starts with a fixed second argument of 5. isHidden stays true until
                // case 103 resets it.
                liveMikeStart(chatData.getLive_mike(),5);
                isHidden= true;
                break;
            case 101:
                // mPKPanel may still be null if the panel was never created, so every call on it
                // is guarded.
                if (mPKPanel!=null){
                    mPKPanel.dealRank(chatData.getLive_mike());
                }
                break;
            //结果
            case 102:
                if (mPKPanel!=null){
                    mPKPanel.resultPK(chatData.getLive_mike());
                }
                // The presenter runs the countdown after the result even when no panel exists to
                // show it.
                mPresenter.pkResultTimeDown(chatData.getLive_mike());
                break;
            // PK结束退出
            case 103:
                // Mute is cleared before endPK so the next PK does not inherit the other room's
                // mute state.
                if (mPKPanel!=null){
                    mPKPanel.otherMuteSettingInRoom(false);
                }
                if (mPKPanel!=null){
                    mPKPanel.endPK(chatData);
                }
                // The club label and list are shown again, using the same flag value 257 in both
                // calls, once PK ends.
                dealViewVisible(mTvClub, 257,false);
                dealViewVisible(mRvClub, 257,false);
                mPresenter.setPK(false);
                mIvExit.setBackgroundResource(R.drawable.ic_live_exit);
                HPChatContextHelper.getInstance().setPk(false);
                HPChatContextHelper.getInstance().setMikeId(0);
                // Gift and mic controls are hidden for type 2 when PK waits (case 105) and shown
                // again here; other types never touch them.
                if (type == 2) {
                    mIvGift.setVisibility(View.VISIBLE);
                    mViewMic.setVisibility(View.VISIBLE);
                }
                isHidden= false;
                break;
            case 105:
                if (mPKInvitePanel !=null){
                    mPKInvitePanel.reset();
                }
                if (mPkAcceptPanel!=null){
                    mPkAcceptPanel.reset();
                }
                // The invite center dialog is closed only when the timer layout exists, because
                // both come from the same invite flow.
                if (pkInviteTimerlinearLayout!=null){
                    pkInviteTimerlinearLayout.reset();
                    FragmentAddUtils.dismissDialog(mDialogPKInviteCenter);
                }

                // Any pending invite or accept panels are reset before the wait view starts, so a
                // newly started PK does not show leftover invite UI.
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
                // The mute flag for the other room is read from the side that is not the current
                // live: from_set_mute when this live sent the link, to_set_mute otherwise. Both
                // uids go through String.valueOf so that values of different number types still
                // compare equal.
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

    @Override
    public void receiveUserPKEvent(ChatRoomData chatData) {
        // These are invite and match messages for this user, separate from the room-wide PK
        // messages handled in receivePkEvent.
        switch (chatData.getType()) {
            // A match expiry (100) clears every invite, match and accept UI and then shows a
            // toast.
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
                ContextHelper.showToast(R.string.pk_match_expire, 1);
                FragmentAddUtils.dismissDialog(getChildFragmentManager(),"dialog_pk_invite_accept");
                break;
            case 101:
                FragmentAddUtils.dismissDialog(mDialogPKMain);
                closePKMatchingPanel();
                // Each incoming invite makes a new accept dialog, added under the tag
                // "dialog_pk_invite_accept"; cases 100 and 102 close it through that same tag.
                dialogPKInviteAccept = DialogPKInviteAccept.newInstance(getAccount().getProfile().getUserID(),String.valueOf(chatData.getSend().getUid()),chatData.getSend().getNickname(),chatData.getSend().getAvatar());
                // The accept dialog uses the presenter's mike time as its time limit.
                dialogPKInviteAccept.setTimeLimit(mPresenter.getMikeTime());
                FragmentAddUtils
                        .addFragmentDialog(getChildFragmentManager(), dialogPKInviteAccept, "dialog_pk_invite_accept");

                break;
            case 102:
                FragmentAddUtils.dismissDialog(getChildFragmentManager(),"dialog_pk_invite_accept");
                break;
            case 103:
                // Case 103 clears the invite UI with no toast. Case 104 does the same and then
                // shows a rejection toast.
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
                ContextHelper.showToast(R.string.pk_invite_other_reject, 1);
                break;
            case 105:
            case 107:
                if (mPKPanel!=null){
                    // When the other side leaves, isInClose is set on the panel and a toast is
                    // shown; the panel itself is not torn down here.
                    mPKPanel.isInClose=true;
                }

                ContextHelper.showToast(getString(R.string.pk_other_left), 1);

                break;
            case 106:
                if (mPKPanel!=null){
                    mPKPanel.isInClose=true;
                }
                ContextHelper.showToast(getString(R.string.pk_other_exited), 1);

                break;
        }
    }

    @Override
    public void receiveUserMicEvent(ChatRoomData chatData) {
        switch (chatData.getType()) {
            case 200: {
                // The invite dialog and its presenter are each created once and reused. Each event
                // pushes fresh data and the live uid before the dialog is shown.
                if (mDialogMicInvite == null) {
                    mDialogMicInvite = DialogMicInvite.newInstance();
                }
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
            case 203: {
                // The user info dialog is closed only when it shows the user named in the event;
                // an empty uid means no dialog is tied to a user.
                String uid = mUserInfoPresenter.getUid();
                if (!TextUtils.isEmpty(uid) && uid.equals(String.valueOf(chatData.getSend().getUid()))) {
                    FragmentAddUtils.dismissDialog(mDialogUserInfo);
                }
                break;
            }
            case 213: {
                if (2 == type) {
                    // For type 2, the mic view is cleared unless video chat is open or an engine
                    // change is in progress.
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
        switch (chatData.getType()) {
            case 12: {
                mViewAttention.applySuccess();
                break;
            }
            case 13: {
                mViewAttention.setStatus(0);
                // The failure alert can be closed only by its cancel button, because outside touch
                // and back are both turned off.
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
            updateMenuRedCount(unReadCount);
        }
    }

    @Override
    public void receiveChatBadgeEvent() {
        // While the message list is showing, badge updates are skipped. The unread count is
        // fetched again on the next event.
        if(mDialogMessageList != null && mDialogMessageList.getDialog() != null && mDialogMessageList.getDialog().isShowing()) {
            return;
        }

        receiveChatBadgeEvent(mPresenter.getUnReadCount(), false);
    }
    private PKInviteTimerlinearLayout pkInviteTimerlinearLayout;
    private DialogPKInviteAccept dialogPKInviteAccept;
    @Override
    public void receivePKMatchEvent(LivePkMatchEvent livePkMatchEvent) {
        // Only one matching view exists at a time. Repeat match events while it is shown are
        // ignored.
        if (mViewPkMatch == null) {
            FragmentAddUtils.dismissDialog(mDialogPKMain);
            mPresenter.setPKMatch(true);
            mViewPkMatch = new LivePKMatchingView(getContext());
            // The view is pinned to the parent's end edge, 8dp in, and sits 16dp above
            // viewAttention. The root must be a ConstraintLayout that holds that id.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = R.id.viewAttention;
            layoutParams.bottomMargin = (int) My.Device.dpToPx(16);
            layoutParams.setMarginEnd((int) My.Device.dpToPx(8));
            mViewPkMatch.setData(livePkMatchEvent.getAvatar(), getAccount().getProfile().getUserID());
            // Cancelling the match goes through closePKMatchingPanel, the same path used when a
            // match expires or an invite arrives.
            mViewPkMatch.setMatchCancelListener(this::closePKMatchingPanel);
            mViewRoot.addView(mViewPkMatch, layoutParams);
        }
    }

    private LivePKMatchingView mViewPkMatch;
    private LivePKMainPanel mPKPanel;
    private LivePKInvitePanel mPKInvitePanel;

    private DialogPKMain mDialogPKMain;

    private DialogMicInvite mDialogMicInvite;

    private MicInvitePresenter mMicInvitePresenter;



    @Override
    public void receiveActionEvent(int action) {
        if (action == 1) {
            DialogAnchorCenter dialogAnchorCenter = DialogAnchorCenter.newInstance(new Bundle());
            dialogAnchorCenter.setObserver(dialogAnchorCenter::dismiss);
            FragmentAddUtils
                    .addFragmentDialog(getChildFragmentManager(), dialogAnchorCenter, "task_dialog");
        } else if (action == 3) {
            // Dialogs that have a tag are looked up first, so repeated actions reuse the dialog
            // already shown instead of stacking copies. Data and listeners are still refreshed on
            // the reused one.
            DialogLiveActive dialog = (DialogLiveActive) FragmentAddUtils
                    .findFragmentByTag(getChildFragmentManager(), "dialog_live_active");
            if (dialog == null) {
                dialog = DialogLiveActive.newInstance(action);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_live_active");
            }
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
                // The live's own welcome word is preferred. The module default is used when it is
                // empty or null.
                String welcome = mPresenter.getModule().getLive().getWelcome();
                dialog = DialogSetWelcomeWord
                        .newInstance(TextUtils.isEmpty(welcome) ? mPresenter.getModule().getWelcome() : welcome);
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_set_welcome_word");
            }
            // The observer writes the saved word back into the module, so reopening the dialog
            // shows the new value.
            dialog.setObserver((g) -> mPresenter.getModule().getLive().setWelcome(g));
            // The presenter is created for its link to the dialog and is not stored here.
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
            // Auto combo is stopped before the guardian success dialog appears.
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
            // The observer is set even on a reused dialog, so mission changes always reach the
            // module.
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
}
