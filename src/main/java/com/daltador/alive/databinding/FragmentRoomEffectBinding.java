/*
 * Binds the room effect layout to typed final fields. The layout is a FrameLayout whose sixteen
 * children are animation, broadcast and entry views from the live package plus three SVGAImageView
 * players. Both inflate methods inflate the layout and forward to bind, which looks up the sixteen
 * children one by one in a fixed order and builds the binding only when all of them are found. A
 * missing child stops the search at that point and raises NullPointerException naming it, so a
 * caller never gets a partly filled binding. getRoot returns the FrameLayout that the lookups
 * searched.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RoomBroadcastView;
import com.daltador.alive.ui.view.live.RoomMemberIntoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentRoomEffectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, and typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomBroadcastView broadcast;

  @NonNull
  public final LiveDanmuView danmu;

  @NonNull
  public final FrameAnimView ivFrameAnim;

  @NonNull
  public final LiangAnimView ivLiangAnim;

  @NonNull
  public final RewardAnimView ivRewardAnim;

  @NonNull
  public final LiangAnimTextLayout liangAnimTextLayout;

  @NonNull
  public final NobleIntoView nobleIntoLayout;

  @NonNull
  public final PreciousGiftInfoLayout preciousGiftLayout;

  @NonNull
  public final RewardAnimTextLayout rewardAnimTextLayout;

  @NonNull
  public final RoomMemberIntoView roomMemberIntoLayout;

  /**
   * svgaFrame, svgaInvestorInto and svgaRedEnvelopes share one type, so swapping their ids or
   * argument positions would still compile. Only the id each lookup uses tells them apart.
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final SVGAImageView svgaInvestorInto;

  @NonNull
  public final SVGAImageView svgaRedEnvelopes;

  @NonNull
  public final LuckAnimLayout viewLuckAnim;

  @NonNull
  public final LiveNobleDanmuBroadcastLayout viewNobleBroadcast;

  @NonNull
  public final LivePKGuideView viewPkGuide;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind, which is
   * alphabetical by id. bind passes all sixteen by position, so a new view must go in at the same
   * place in all three lists.
   */
  private FragmentRoomEffectBinding(@NonNull FrameLayout rootView,
      @NonNull RoomBroadcastView broadcast, @NonNull LiveDanmuView danmu,
      @NonNull FrameAnimView ivFrameAnim, @NonNull LiangAnimView ivLiangAnim,
      @NonNull RewardAnimView ivRewardAnim, @NonNull LiangAnimTextLayout liangAnimTextLayout,
      @NonNull NobleIntoView nobleIntoLayout, @NonNull PreciousGiftInfoLayout preciousGiftLayout,
      @NonNull RewardAnimTextLayout rewardAnimTextLayout,
      @NonNull RoomMemberIntoView roomMemberIntoLayout, @NonNull SVGAImageView svgaFrame,
      @NonNull SVGAImageView svgaInvestorInto, @NonNull SVGAImageView svgaRedEnvelopes,
      @NonNull LuckAnimLayout viewLuckAnim, @NonNull LiveNobleDanmuBroadcastLayout viewNobleBroadcast,
      @NonNull LivePKGuideView viewPkGuide) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.danmu = danmu;
    this.ivFrameAnim = ivFrameAnim;
    this.ivLiangAnim = ivLiangAnim;
    this.ivRewardAnim = ivRewardAnim;
    this.liangAnimTextLayout = liangAnimTextLayout;
    this.nobleIntoLayout = nobleIntoLayout;
    this.preciousGiftLayout = preciousGiftLayout;
    this.rewardAnimTextLayout = rewardAnimTextLayout;
    this.roomMemberIntoLayout = roomMemberIntoLayout;
    this.svgaFrame = svgaFrame;
    this.svgaInvestorInto = svgaInvestorInto;
    this.svgaRedEnvelopes = svgaRedEnvelopes;
    this.viewLuckAnim = viewLuckAnim;
    this.viewNobleBroadcast = viewNobleBroadcast;
    this.viewPkGuide = viewPkGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to apply to until the caller adds
    // the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The view
    // is added by addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path after it. id is set
    // before each search, so it still names the view that was not found.
    missingId: {
      id = R.id.broadcast;
      RoomBroadcastView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.danmu;
      LiveDanmuView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.ivFrameAnim;
      FrameAnimView ivFrameAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAnim == null) {
        break missingId;
      }

      id = R.id.ivLiangAnim;
      LiangAnimView ivLiangAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLiangAnim == null) {
        break missingId;
      }

      id = R.id.ivRewardAnim;
      RewardAnimView ivRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardAnim == null) {
        break missingId;
      }

      // This id and the next four use underscores while their fields are camelCase, so
      // liang_anim_text_layout, noble_into_layout, precious_gift_layout, reward_anim_text_layout
      // and room_member_into_layout are the names to search for in the layout.
      id = R.id.liang_anim_text_layout;
      LiangAnimTextLayout liangAnimTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (liangAnimTextLayout == null) {
        break missingId;
      }

      id = R.id.noble_into_layout;
      NobleIntoView nobleIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleIntoLayout == null) {
        break missingId;
      }

      id = R.id.precious_gift_layout;
      PreciousGiftInfoLayout preciousGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (preciousGiftLayout == null) {
        break missingId;
      }

      id = R.id.reward_anim_text_layout;
      RewardAnimTextLayout rewardAnimTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimTextLayout == null) {
        break missingId;
      }

      id = R.id.room_member_into_layout;
      RoomMemberIntoView roomMemberIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberIntoLayout == null) {
        break missingId;
      }

      // These three SVGAImageView lookups differ only in id, and each result goes to the
      // constructor parameter of the same name.
      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.svgaInvestorInto;
      SVGAImageView svgaInvestorInto = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvestorInto == null) {
        break missingId;
      }

      id = R.id.svgaRedEnvelopes;
      SVGAImageView svgaRedEnvelopes = ViewBindings.findChildViewById(rootView, id);
      if (svgaRedEnvelopes == null) {
        break missingId;
      }

      id = R.id.viewLuckAnim;
      LuckAnimLayout viewLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckAnim == null) {
        break missingId;
      }

      id = R.id.viewNobleBroadcast;
      LiveNobleDanmuBroadcastLayout viewNobleBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewNobleBroadcast == null) {
        break missingId;
      }

      id = R.id.viewPkGuide;
      LivePKGuideView viewPkGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPkGuide == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups returned views, and the cast requires the
      // layout root to be a FrameLayout.
      return new FragmentRoomEffectBinding((FrameLayout) rootView, broadcast, danmu, ivFrameAnim,
          ivLiangAnim, ivRewardAnim, liangAnimTextLayout, nobleIntoLayout, preciousGiftLayout,
          rewardAnimTextLayout, roomMemberIntoLayout, svgaFrame, svgaInvestorInto, svgaRedEnvelopes,
          viewLuckAnim, viewNobleBroadcast, viewPkGuide);
    }
    // This runs only after a break and turns the stored id into its package:type/entry name. For
    // example, if only viewPkGuide is absent, the fifteen earlier views are found and the message
    // ends with id/viewPkGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
