package com.daltador.alive.ui.fragments.live;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUser;
import com.daltador.alive.adapters.AdapterQuickSpeak;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.entities.event.LiveChatBgUpdateEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.LiveActionPresenter;
import com.daltador.alive.mvp.presenter.LiveUserInfoPresenter;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogChatMessage;
import com.daltador.alive.ui.dialogs.DialogLiveAction;
import com.daltador.alive.ui.dialogs.DialogLiveAudioPushAction;
import com.daltador.alive.ui.dialogs.DialogLivePlayAction;
import com.daltador.alive.ui.dialogs.DialogLiveUserInfo;
import com.daltador.alive.ui.dialogs.DialogWebView;
import com.daltador.alive.ui.dialogs.DialogWebViewNew;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
import com.daltador.alive.ui.view.live.ChestsTimerFrameLayout;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.LiveChatViewTab;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveInfluenceView;
import com.daltador.alive.ui.view.live.LiveLuckyNumView;
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKMainPanel;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live-room UI fragment: handles live-room events, user and dialog display, and the
 * routing of quick live page actions.
 */
public class FragmentLiveUI extends HPLifecycleFragment implements LiveUIContract.View,
      View.OnClickListener,
      AdapterLiveUser.OnItemClickListener,
      BaseQuickAdapter.OnItemClickListener, ViewStub.OnInflateListener {
  private View mViewLanguage;
  private TextView mTvUsers;
  private TextView mTvTime;
  private LiveAdView mViewAd;
  private LiveTaskAdView mViewTaskAd;

  private LiveChatViewTab mViewLiveChatTab;
  private LiveChatView mViewLiveChat;
  private LiveChatView mViewLiveChatMultiPk;

  private DanView mViewDan;
  private LivePKMainPanel mPKPanel;
  private LiveMultiPKMainPanel mMultiPKPanel;
  private VideoChatPanelView mViewVideoChat;
  private AudioChatPanelView mViewAudioChat;
  private LiveMicApplyView mViewMic;
  private LiveComboView mViewCombo;
  private AttentionTaskView mViewAttentionTask;


  private LiveNobleDanmuBroadcastLayout mViewNobleBroadcast;


  private AdapterQuickSpeak mSpeakAdapter;

  private TextView mTvMenuRedCount;
  private View mViewStreamer;
  private LiveInfluenceView mViewInfluence;
  private final List<IChatRoomUser> mUserList = new ArrayList<>();

  private LiveLuckyNumView mViewLiveLuckyNum;

  private LuckyBagTimerFrameLayout mFlLuckyBagRecive;
  private ChestsTimerFrameLayout mFlChestsRecive;

  private View mIvGift;

  private Bitmap liveAva;

  private DialogChatMessage mDialogChatMessage;

  private DialogLiveUserInfo mDialogUserInfo;

  private LiveUserInfoContract.Presenter mUserInfoPresenter;
  private DialogLiveAction mDialogAction;
  private DialogLiveAudioPushAction mDialogLiveAudioPushAction;

  private LiveUIContract.Presenter mPresenter;

  private LiveDanmuView mViewDanmu;

  private int type;
  private boolean isHidden = false;
  private int pkType = -1;

  @Override
  public void showUserInfo(String uid) {
    // The user card is looked up by tag first so a second tap reuses the open dialog instead of
    // stacking another one; in that case a fresh presenter is bound to the existing dialog with
    // the new uid.
    mDialogUserInfo = (DialogLiveUserInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_user_info");
    if (mDialogUserInfo == null) {
      // The dialog is created with mysterious set to false and the current PK state, which only
      // counts when the dialog is first made.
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

  @Override
  public void showUserInfoFormOtherRoom(String uid) {
    // Same reuse rule as showUserInfo, but the presenter is also flagged as viewing a user who is
    // in another room.
    mDialogUserInfo = (DialogLiveUserInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_user_info");
    if (mDialogUserInfo == null) {
      // This dialog is built from the type alone, without the mysterious or PK flags.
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
   * The mysterious flag and PK state are applied only when the dialog is created; a reused dialog
   * keeps the flags it was made with.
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
    // Manager details open only for type 2 or for an admin, and always in mysterious mode.
    if (type == 2 || mPresenter.isAdmin()) {
      showUserInfo(uid, true);
    }
  }

  public void showWebDialog(String url) {
    // Only one web dialog exists at a time; if one is already shown, the new url is dropped.
    DialogWebView dwv = (DialogWebView) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
    if (dwv == null) {
      dwv = DialogWebView.newInstance(url);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dwv, "webview_dialog");
    }
  }

  public void showWebViewDialog(String url) {
    DialogWebViewNew dwv =
          (DialogWebViewNew) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "webview_dialog_new");
    if (dwv == null) {
      dwv = DialogWebViewNew.newInstance(url);
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dwv, "webview_dialog_new");
    }
    // Auto combo stops every time this is called, even when the dialog was already open.
    mViewCombo.stopAutoCombo();
  }

  public void showLivePlayAction(int type) {
    DialogLivePlayAction ua =
          (DialogLivePlayAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_play_action");
    if (ua == null) {
      ua = DialogLivePlayAction.newInstance(type, mPresenter.getModule().getModule().isIs_noble(),
            mPresenter.getModule().getModule().isIs_dice());
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), ua, "dialog_live_play_action");
    }

    // Host state, room, live uid, observer and activity list are set on every call, so a dialog
    // that is already open is refreshed as well.
    ua.setHadGuradian(mPresenter.isAnchorHost());
    ua.setRoomId(mPresenter.getRoomId());
    ua.setLiveUid(mPresenter.getLiveUid());
    ua.setObserver(bind -> {
      // Entries of type -1001 are ignored; every other entry has its url parsed with the live uid
      // and opened in the web dialog.
      if (bind.getType() == -1001) {
        return;
      }
      LinkParseUtils.parseUri(bind.getUrl(), "live_uid",
            mPresenter.getLiveUid(),
            this::showWebDialog);
    });
    ua.setData(mPresenter.getModule().getActive_list());
  }

  public void showLivePushAction(int type) {
    // The action dialog and its presenter are made once and kept for the whole fragment; arguments
    // are reset on each call.
    if (mDialogAction == null) {
      mDialogAction = DialogLiveAction.newInstance(type, isHidden);
      new LiveActionPresenter(mDialogAction);
    }
    Bundle bundle = new Bundle();
    bundle.putInt("Type", type);
    int mCount = 0;
    // The red badge count is read back from its text; empty or non-numeric text leaves the count
    // at 0.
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
    // It is added only if no dialog is showing under the tag, but new arguments are set either
    // way.
    if (dwv == null) {
      FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogAction, "dialog_push_action");
    }
  }

  public void showAudioPushAction() {
    // Same cached-dialog pattern as showLivePushAction, but it is added on every call with no tag
    // check.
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
    // Here "Type" carries a boolean host flag, not the int type used by the push action dialog.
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
    mTvUsers.setText(String.valueOf(data.getLive().getOnline()));
  }

  @Override
  public void userProfile(String uid) {
    // While pushing a live stream, the profile is not opened; only a toast is shown.
    if (getActivity() instanceof ActivityLivePush) {
      ContextHelper.showToast(R.string.is_on_live_no_profile, Toast.LENGTH_LONG);
    } else {
      // The signed-in user's own uid opens the personal profile; any other uid opens the
      // other-user profile.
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
    // A new chat dialog and presenter are made on every call and added without checking for an
    // existing one.
    mDialogChatMessage = DialogChatMessage.newInstance(uid, nickname, type);
    new ChatMessageMainPresenter(mDialogChatMessage, getAccount());
    FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), mDialogChatMessage, "chat_message_fragment");
  }

  @Override
  public void enterUser(ChatRoomData data) {
    for (int i = 0; i < mUserList.size(); i++) {
      // Uids are compared with ==, so the same user entering twice keeps a single entry in the
      // head list.
      if (mUserList.get(i).getUid() == data.getSend().getUid()) {
        return;
      }
    }

    // New users go to the end of the list; the head row is rebuilt after every add, update or
    // removal.
    mUserList.add(data.getSend());
    renderTopHead();
  }

  @Override
  public void updateUser(ChatRoomData data) {
    // Only the first entry with a matching uid is replaced; a user not yet in the list is not
    // added here.
    for (int i = 0; i < mUserList.size(); i++) {
      if (mUserList.get(i).getUid() == data.getSend().getUid()) {
        mUserList.set(i, data.getSend());
        renderTopHead();
        break;
      }
    }

    // Only when the updated user is the signed-in account does the chat background change get
    // broadcast, so other views can pick up the new background.
    if (String.valueOf(data.getSend().getUid()).equals(getAccount().getProfile().getUserID())) {
      EventBus.getDefault().post(new LiveChatBgUpdateEvent(data.getSend().getChat_bg()));
    }
  }

  @Override
  public void exitUser(ChatRoomData data) {
    // Removing by index and then breaking at once avoids skipping entries after the removed one.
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
    // Only status 2 is reported to the user, as a network error; other statuses are ignored.
    if (status == 2) {
      ContextHelper.showToast(R.string.net_error, Toast.LENGTH_LONG);
    }
  }

  @Override
  public void setTime(String time) {
    mTvTime.setText(time);
  }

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
    // The PK panels may be null because they are not always created, so they are reset only when
    // present.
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
    // Builds for Google use the in-app recharge screen; other builds open the recharge page in a
    // browser with a return url.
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
        Random mRandom = new Random();
        // nextInt needs a positive bound, so an empty quick-speak list throws here; the pick is
        // uniform over the current adapter items, e.g. 8 items gives a position from 0 to 7.
        int pos = mRandom.nextInt(mSpeakAdapter.getData().size());
        String content = mSpeakAdapter.getItem(pos).getText();
        // An item with empty text sends nothing, so a random pick can silently do nothing.
        if (!TextUtils.isEmpty(content)) {
          speakMsg(content);
        }
        break;
      case 2:
        mPresenter.setFollow();
        JSONObject jsonObject = new JSONObject();
        try {
          // The value 5 marks this follow as coming from the quick live page action.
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
}
