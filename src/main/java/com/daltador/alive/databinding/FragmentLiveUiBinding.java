/*
 * Holds typed references to the views of the fragment_live_ui layout so callers can use them
 * without repeated id lookups. Either inflate method creates the view tree and passes its root to
 * bind, which looks up every required child by id, in a fixed order, under that root. If every
 * lookup succeeds, the private constructor stores the root and the children in final fields and
 * the result is returned. If any lookup fails, no binding is built and bind throws instead, naming
 * the id that was not found. Instances hold no other state and are not changed after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AttentionTaskView;
import com.daltador.alive.ui.view.live.AttentionView;
import com.daltador.alive.ui.view.live.AudioChatPanelView;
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
import com.daltador.alive.ui.view.live.LiveMultiPKMainPanel;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LiveTaskAdView;
import com.daltador.alive.ui.view.live.LuckyBagTimerFrameLayout;
import com.daltador.alive.ui.view.live.VideoChatPanelView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and marked non-null because bind passes a view to the constructor
 * only after its lookup returned non-null; nothing here can reassign or clear them.
 */
public final class FragmentLiveUiBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, kept private and exposed only through getRoot; bind
   * casts it to FrameLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAttentionView attention;

  @NonNull
  public final CircleImageView civHead1;

  @NonNull
  public final CircleImageView civHead2;

  @NonNull
  public final CircleImageView civHead3;

  @NonNull
  public final LiveDanmuView danmu;

  @NonNull
  public final ChestsTimerFrameLayout flChestsRecive;

  @NonNull
  public final LuckyBagTimerFrameLayout flLuckyBagRecive;

  @NonNull
  public final FrameLayout flTreasureHunting;

  @NonNull
  public final FrameLayout framePK;

  /**
   * A ConstraintLayout Guideline, which only serves as a position that sibling constraints refer
   * to and is never drawn, so it is bound like any other child.
   */
  @NonNull
  public final Guideline glComboReward;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMagnify;

  @NonNull
  public final LinearLayout llBoxSteer;

  @NonNull
  public final LinearLayout llComboGold;

  @NonNull
  public final LinearLayout llViewCombo;

  @NonNull
  public final RecyclerView recyclerViewClub;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final ConstraintLayout rvUser;

  @NonNull
  public final ControlTextView tvAudience;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvComboGold;

  @NonNull
  public final ControlTextView tvLanguage;

  @NonNull
  public final LiveAdView viewAd;

  @NonNull
  public final AttentionView viewAttention;

  @NonNull
  public final AttentionTaskView viewAttentionTask;

  @NonNull
  public final AudioChatPanelView viewAudioChatPanel;

  @NonNull
  public final LiveComboView viewCombo;

  @NonNull
  public final DanView viewDan;

  @NonNull
  public final FrameLayout viewFansClubTip;

  @NonNull
  public final LiveGuardianView viewGuardian;

  @NonNull
  public final LiveInfluenceView viewInfluence;

  @NonNull
  public final LinearLayout viewLanguage;

  /**
   * This field and viewLiveChatMultiPk share the LiveChatView type but come from separate ids, so
   * they are two distinct view instances.
   */
  @NonNull
  public final LiveChatView viewLiveChat;

  @NonNull
  public final LiveChatView viewLiveChatMultiPk;

  @NonNull
  public final LiveChatViewTab viewLiveChatTab;

  @NonNull
  public final LiveLuckyNumView viewLiveLuckyNum;

  @NonNull
  public final LiveMultiPKMainPanel viewMultiPKPanel;

  @NonNull
  public final LiveNobleDanmuBroadcastLayout viewNobleBroadcast;

  /**
   * Found by id beneath rootView, so it is a descendant ConstraintLayout and not the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final GiftSendRewardAnimView2 viewSendRewardAnim;

  /**
   * A ViewStub is a placeholder until its inflate method runs; once it is inflated it removes
   * itself from the hierarchy, so this reference then points at a view that is no longer in the
   * tree.
   */
  @NonNull
  public final ViewStub viewStubTop;

  @NonNull
  public final LiveTaskAdView viewTaskAd;

  @NonNull
  public final VideoChatPanelView viewVideoChatPanel;

  /**
   * The same ViewStub rule applies here: after inflation the stub leaves the tree, and callers
   * must work with the view that inflation returns.
   */
  @NonNull
  public final ViewStub vsPkResult;

  /**
   * Private, so bind is the only way to build an instance, which guarantees every argument has
   * already been checked for null. The constructor itself performs no checks and just copies each
   * reference into its field.
   */
  private FragmentLiveUiBinding(@NonNull FrameLayout rootView, @NonNull LiveAttentionView attention,
      @NonNull CircleImageView civHead1, @NonNull CircleImageView civHead2,
      @NonNull CircleImageView civHead3, @NonNull LiveDanmuView danmu,
      @NonNull ChestsTimerFrameLayout flChestsRecive,
      @NonNull LuckyBagTimerFrameLayout flLuckyBagRecive, @NonNull FrameLayout flTreasureHunting,
      @NonNull FrameLayout framePK, @NonNull Guideline glComboReward, @NonNull ImageView ivExit,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivMagnify, @NonNull LinearLayout llBoxSteer,
      @NonNull LinearLayout llComboGold, @NonNull LinearLayout llViewCombo,
      @NonNull RecyclerView recyclerViewClub, @NonNull RecyclerView recyclerViewSpeak,
      @NonNull ConstraintLayout rvUser, @NonNull ControlTextView tvAudience,
      @NonNull TextView tvAudit, @NonNull TextView tvClub, @NonNull TextView tvComboGold,
      @NonNull ControlTextView tvLanguage, @NonNull LiveAdView viewAd,
      @NonNull AttentionView viewAttention, @NonNull AttentionTaskView viewAttentionTask,
      @NonNull AudioChatPanelView viewAudioChatPanel, @NonNull LiveComboView viewCombo,
      @NonNull DanView viewDan, @NonNull FrameLayout viewFansClubTip,
      @NonNull LiveGuardianView viewGuardian, @NonNull LiveInfluenceView viewInfluence,
      @NonNull LinearLayout viewLanguage, @NonNull LiveChatView viewLiveChat,
      @NonNull LiveChatView viewLiveChatMultiPk, @NonNull LiveChatViewTab viewLiveChatTab,
      @NonNull LiveLuckyNumView viewLiveLuckyNum, @NonNull LiveMultiPKMainPanel viewMultiPKPanel,
      @NonNull LiveNobleDanmuBroadcastLayout viewNobleBroadcast, @NonNull ConstraintLayout viewRoot,
      @NonNull GiftSendRewardAnimView2 viewSendRewardAnim, @NonNull ViewStub viewStubTop,
      @NonNull LiveTaskAdView viewTaskAd, @NonNull VideoChatPanelView viewVideoChatPanel,
      @NonNull ViewStub vsPkResult) {
    // Each assignment pairs a parameter with the field of the same name, and several parameters
    // share a type (three CircleImageView, two LiveChatView, two ViewStub, two ControlTextView). A
    // swap between them would compile and silently wire the wrong view.
    this.rootView = rootView;
    this.attention = attention;
    this.civHead1 = civHead1;
    this.civHead2 = civHead2;
    this.civHead3 = civHead3;
    this.danmu = danmu;
    this.flChestsRecive = flChestsRecive;
    this.flLuckyBagRecive = flLuckyBagRecive;
    this.flTreasureHunting = flTreasureHunting;
    this.framePK = framePK;
    this.glComboReward = glComboReward;
    this.ivExit = ivExit;
    this.ivLanguage = ivLanguage;
    this.ivMagnify = ivMagnify;
    this.llBoxSteer = llBoxSteer;
    this.llComboGold = llComboGold;
    this.llViewCombo = llViewCombo;
    this.recyclerViewClub = recyclerViewClub;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.rvUser = rvUser;
    this.tvAudience = tvAudience;
    this.tvAudit = tvAudit;
    this.tvClub = tvClub;
    this.tvComboGold = tvComboGold;
    this.tvLanguage = tvLanguage;
    this.viewAd = viewAd;
    this.viewAttention = viewAttention;
    this.viewAttentionTask = viewAttentionTask;
    this.viewAudioChatPanel = viewAudioChatPanel;
    this.viewCombo = viewCombo;
    this.viewDan = viewDan;
    this.viewFansClubTip = viewFansClubTip;
    this.viewGuardian = viewGuardian;
    this.viewInfluence = viewInfluence;
    this.viewLanguage = viewLanguage;
    this.viewLiveChat = viewLiveChat;
    this.viewLiveChatMultiPk = viewLiveChatMultiPk;
    this.viewLiveChatTab = viewLiveChatTab;
    this.viewLiveLuckyNum = viewLiveLuckyNum;
    this.viewMultiPKPanel = viewMultiPKPanel;
    this.viewNobleBroadcast = viewNobleBroadcast;
    this.viewRoot = viewRoot;
    this.viewSendRewardAnim = viewSendRewardAnim;
    this.viewStubTop = viewStubTop;
    this.viewTaskAd = viewTaskAd;
    this.viewVideoChatPanel = viewVideoChatPanel;
    this.vsPkResult = vsPkResult;
  }

  /**
   * Returns the same view object that was passed to bind, which is the top of the inflated tree
   * that a fragment or parent places on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, the inflater cannot
   * turn the root element's layout attributes into LayoutParams, so whoever later adds the root to
   * a container decides its layout parameters.
   */
  @NonNull
  public static FragmentLiveUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; passing true with a null parent ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentLiveUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even though it receives the parent. Giving it the
    // parent still lets it build LayoutParams that suit that container, while the attach step is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_live_ui, parent, false);
    // Attaching by hand happens before bind, so after this line the root is already a child of
    // parent, whatever the outcome of the lookups that follow.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone checks no ids; a layout missing a required child fails only inside bind,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Can be called on any view whose tree matches the layout, not only on a freshly inflated one.
   * It searches beneath rootView for each required id in turn and returns a binding only if all 46
   * are present.
   */
  @NonNull
  public static FragmentLiveUiBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a check fails and jumps out of the
    // block, it still names the view that could not be found, and the code after the block reports
    // it.
    int id;
    // The labeled block lets any failed check skip straight past the return below. The only other
    // way out of the block is that return, so control reaches the code after the block only when
    // some view is missing.
    missingId: {
      id = R.id.attention;
      // findChildViewById is generic, so the declared variable type supplies the expected view
      // class. A view with the right id but an unrelated class fails with a ClassCastException at
      // this assignment rather than returning null.
      LiveAttentionView attention = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the search, so later ids are never looked up. If both attention and
      // viewRoot were missing, the error would name only attention, the one checked first.
      if (attention == null) {
        break missingId;
      }

      id = R.id.civHead1;
      CircleImageView civHead1 = ViewBindings.findChildViewById(rootView, id);
      if (civHead1 == null) {
        break missingId;
      }

      id = R.id.civHead2;
      CircleImageView civHead2 = ViewBindings.findChildViewById(rootView, id);
      if (civHead2 == null) {
        break missingId;
      }

      id = R.id.civHead3;
      CircleImageView civHead3 = ViewBindings.findChildViewById(rootView, id);
      if (civHead3 == null) {
        break missingId;
      }

      id = R.id.danmu;
      LiveDanmuView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.fl_chests_recive;
      ChestsTimerFrameLayout flChestsRecive = ViewBindings.findChildViewById(rootView, id);
      if (flChestsRecive == null) {
        break missingId;
      }

      id = R.id.fl_lucky_bag_recive;
      LuckyBagTimerFrameLayout flLuckyBagRecive = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyBagRecive == null) {
        break missingId;
      }

      id = R.id.flTreasureHunting;
      FrameLayout flTreasureHunting = ViewBindings.findChildViewById(rootView, id);
      if (flTreasureHunting == null) {
        break missingId;
      }

      id = R.id.framePK;
      FrameLayout framePK = ViewBindings.findChildViewById(rootView, id);
      if (framePK == null) {
        break missingId;
      }

      id = R.id.gl_combo_reward;
      Guideline glComboReward = ViewBindings.findChildViewById(rootView, id);
      if (glComboReward == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivMagnify;
      ImageView ivMagnify = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnify == null) {
        break missingId;
      }

      id = R.id.llBoxSteer;
      LinearLayout llBoxSteer = ViewBindings.findChildViewById(rootView, id);
      if (llBoxSteer == null) {
        break missingId;
      }

      id = R.id.ll_combo_gold;
      LinearLayout llComboGold = ViewBindings.findChildViewById(rootView, id);
      if (llComboGold == null) {
        break missingId;
      }

      id = R.id.llViewCombo;
      LinearLayout llViewCombo = ViewBindings.findChildViewById(rootView, id);
      if (llViewCombo == null) {
        break missingId;
      }

      id = R.id.recyclerViewClub;
      RecyclerView recyclerViewClub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClub == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.rvUser;
      ConstraintLayout rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvAudience;
      ControlTextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tvAudit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tvClub;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tvComboGold;
      TextView tvComboGold = ViewBindings.findChildViewById(rootView, id);
      if (tvComboGold == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ControlTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.viewAd;
      LiveAdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewAttention;
      AttentionView viewAttention = ViewBindings.findChildViewById(rootView, id);
      if (viewAttention == null) {
        break missingId;
      }

      id = R.id.viewAttentionTask;
      AttentionTaskView viewAttentionTask = ViewBindings.findChildViewById(rootView, id);
      if (viewAttentionTask == null) {
        break missingId;
      }

      id = R.id.viewAudioChatPanel;
      AudioChatPanelView viewAudioChatPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioChatPanel == null) {
        break missingId;
      }

      id = R.id.viewCombo;
      LiveComboView viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.viewDan;
      DanView viewDan = ViewBindings.findChildViewById(rootView, id);
      if (viewDan == null) {
        break missingId;
      }

      id = R.id.viewFansClubTip;
      FrameLayout viewFansClubTip = ViewBindings.findChildViewById(rootView, id);
      if (viewFansClubTip == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      LiveGuardianView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewInfluence;
      LiveInfluenceView viewInfluence = ViewBindings.findChildViewById(rootView, id);
      if (viewInfluence == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      LinearLayout viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.viewLiveChat;
      LiveChatView viewLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveChat == null) {
        break missingId;
      }

      id = R.id.viewLiveChatMultiPk;
      LiveChatView viewLiveChatMultiPk = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveChatMultiPk == null) {
        break missingId;
      }

      id = R.id.viewLiveChatTab;
      LiveChatViewTab viewLiveChatTab = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveChatTab == null) {
        break missingId;
      }

      id = R.id.viewLiveLuckyNum;
      LiveLuckyNumView viewLiveLuckyNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveLuckyNum == null) {
        break missingId;
      }

      id = R.id.viewMultiPKPanel;
      LiveMultiPKMainPanel viewMultiPKPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiPKPanel == null) {
        break missingId;
      }

      id = R.id.viewNobleBroadcast;
      LiveNobleDanmuBroadcastLayout viewNobleBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewNobleBroadcast == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.viewSendRewardAnim;
      GiftSendRewardAnimView2 viewSendRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSendRewardAnim == null) {
        break missingId;
      }

      // A stub is found by this id only while it has not yet been inflated. Calling bind again on
      // a tree whose stub was already inflated reaches the missing-view path here, unless the
      // inflated content happens to carry the same id.
      id = R.id.viewStubTop;
      ViewStub viewStubTop = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTop == null) {
        break missingId;
      }

      id = R.id.viewTaskAd;
      LiveTaskAdView viewTaskAd = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskAd == null) {
        break missingId;
      }

      id = R.id.viewVideoChatPanel;
      VideoChatPanelView viewVideoChatPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoChatPanel == null) {
        break missingId;
      }

      // This is the last required lookup; passing this check means all 46 children were found.
      id = R.id.vs_pk_result;
      ViewStub vsPkResult = ViewBindings.findChildViewById(rootView, id);
      if (vsPkResult == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and the arguments must follow the
      // constructor's parameter order exactly. Reaching this line implies that every lookup above
      // returned a non-null view.
      return new FragmentLiveUiBinding((FrameLayout) rootView, attention, civHead1, civHead2,
          civHead3, danmu, flChestsRecive, flLuckyBagRecive, flTreasureHunting, framePK,
          glComboReward, ivExit, ivLanguage, ivMagnify, llBoxSteer, llComboGold, llViewCombo,
          recyclerViewClub, recyclerViewSpeak, rvUser, tvAudience, tvAudit, tvClub, tvComboGold,
          tvLanguage, viewAd, viewAttention, viewAttentionTask, viewAudioChatPanel, viewCombo,
          viewDan, viewFansClubTip, viewGuardian, viewInfluence, viewLanguage, viewLiveChat,
          viewLiveChatMultiPk, viewLiveChatTab, viewLiveLuckyNum, viewMultiPKPanel,
          viewNobleBroadcast, viewRoot, viewSendRewardAnim, viewStubTop, viewTaskAd,
          viewVideoChatPanel, vsPkResult);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing viewRoot
    // is reported as a name ending in id/viewRoot instead of a bare integer. This call itself
    // throws if the id is unknown to the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a layout variant lacks a required view, and it surfaces at
    // bind time rather than later, when a field would otherwise be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
