/*
 * Holds the views of the fragment_live_effect layout, a FrameLayout that stacks many overlay
 * views, including custom live views, AnimView players and SVGAImageView players. The inflate
 * overloads build the tree and hand its root to bind. bind checks 22 required children in
 * declaration order and stops at the first one absent. Only when all are found does it construct
 * the binding, which exposes each view as a public final field; getRoot returns the FrameLayout.
 * Callers then work on these fields directly and never repeat an id lookup.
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
import com.daltador.alive.ui.custom.LuckyBagRainView;
import com.daltador.alive.ui.view.live.FansIntoView;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveBroadcastView;
import com.daltador.alive.ui.view.live.LiveGuardianIntoView;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LivePoorEffectView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.MultiPKEffectGiftView;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.VipIntoView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class FragmentLiveEffectBinding implements ViewBinding {
  /**
   * The top element must be a FrameLayout. The cast in bind happens only after every lookup
   * passes, so a wrong root type shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBroadcastView broadcast;

  /**
   * Resource ids mix styles. Here fans_into_layout becomes fansIntoLayout, while ids such as
   * ivFrameAnim keep their spelling, so search by the resource id when tracing a field back to the
   * XML.
   */
  @NonNull
  public final FansIntoView fansIntoLayout;

  @NonNull
  public final LiveGuardianIntoView guardianIntoLayout;

  @NonNull
  public final FrameAnimView ivFrameAnim;

  @NonNull
  public final LiangAnimView ivLiangAnim;

  @NonNull
  public final RewardAnimView ivRewardAnim;

  @NonNull
  public final LiangAnimTextLayout liangAnimTextLayout;

  @NonNull
  public final LuckyBagRainView luckyBagRain;

  @NonNull
  public final MultiPKEffectGiftView multiPkEffectGiftLayout;

  @NonNull
  public final NobleIntoView nobleIntoLayout;

  /**
   * Both this field and player are AnimView, so only their ids tell them apart. A layout edit that
   * swaps the two ids would swap which field each view lands in, and nothing would fail.
   */
  @NonNull
  public final AnimView playeInvestorIntor;

  @NonNull
  public final AnimView player;

  @NonNull
  public final LivePoorEffectView poorEffect;

  @NonNull
  public final PreciousGiftInfoLayout preciousGiftLayout;

  @NonNull
  public final RewardAnimTextLayout rewardAnimTextLayout;

  /**
   * svgaInvestorInto, svgaLuckBigReward and svgaRedEnvelopes are all SVGAImageView, so the same
   * point holds: the id, not the type, decides which field gets which view.
   */
  @NonNull
  public final SVGAImageView svgaInvestorInto;

  @NonNull
  public final SVGAImageView svgaLuckBigReward;

  @NonNull
  public final SVGAImageView svgaRedEnvelopes;

  @NonNull
  public final LuckAnimLayout viewLuckAnim;

  @NonNull
  public final LivePKGuideView viewPkGuide;

  @NonNull
  public final RewardGiftLayout viewRewards;

  @NonNull
  public final VipIntoView vipIntoLayout;

  /**
   * Private, so every instance comes from bind with all 22 views non-null. Many parameters share a
   * type, for example the two AnimViews and the three SVGAImageViews, so a reordered argument in
   * bind would compile and silently put views in the wrong fields. Keep this order and the call in
   * bind in step.
   */
  private FragmentLiveEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBroadcastView broadcast, @NonNull FansIntoView fansIntoLayout,
      @NonNull LiveGuardianIntoView guardianIntoLayout, @NonNull FrameAnimView ivFrameAnim,
      @NonNull LiangAnimView ivLiangAnim, @NonNull RewardAnimView ivRewardAnim,
      @NonNull LiangAnimTextLayout liangAnimTextLayout, @NonNull LuckyBagRainView luckyBagRain,
      @NonNull MultiPKEffectGiftView multiPkEffectGiftLayout,
      @NonNull NobleIntoView nobleIntoLayout, @NonNull AnimView playeInvestorIntor,
      @NonNull AnimView player, @NonNull LivePoorEffectView poorEffect,
      @NonNull PreciousGiftInfoLayout preciousGiftLayout,
      @NonNull RewardAnimTextLayout rewardAnimTextLayout, @NonNull SVGAImageView svgaInvestorInto,
      @NonNull SVGAImageView svgaLuckBigReward, @NonNull SVGAImageView svgaRedEnvelopes,
      @NonNull LuckAnimLayout viewLuckAnim, @NonNull LivePKGuideView viewPkGuide,
      @NonNull RewardGiftLayout viewRewards, @NonNull VipIntoView vipIntoLayout) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.fansIntoLayout = fansIntoLayout;
    this.guardianIntoLayout = guardianIntoLayout;
    this.ivFrameAnim = ivFrameAnim;
    this.ivLiangAnim = ivLiangAnim;
    this.ivRewardAnim = ivRewardAnim;
    this.liangAnimTextLayout = liangAnimTextLayout;
    this.luckyBagRain = luckyBagRain;
    this.multiPkEffectGiftLayout = multiPkEffectGiftLayout;
    this.nobleIntoLayout = nobleIntoLayout;
    this.playeInvestorIntor = playeInvestorIntor;
    this.player = player;
    this.poorEffect = poorEffect;
    this.preciousGiftLayout = preciousGiftLayout;
    this.rewardAnimTextLayout = rewardAnimTextLayout;
    this.svgaInvestorInto = svgaInvestorInto;
    this.svgaLuckBigReward = svgaLuckBigReward;
    this.svgaRedEnvelopes = svgaRedEnvelopes;
    this.viewLuckAnim = viewLuckAnim;
    this.viewPkGuide = viewPkGuide;
    this.viewRewards = viewRewards;
    this.vipIntoLayout = vipIntoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's XML layout params are not applied against a
   * container. Use the three-argument overload when the result will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentLiveEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView below, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_live_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same bind path as a caller-supplied view, so inflated and
    // pre-existing trees are checked alike.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEffectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break id still names the view that failed.
      // If broadcast is present but fans_into_layout is absent, id equals R.id.fans_into_layout
      // when control leaves the block.
      id = R.id.broadcast;
      LiveBroadcastView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.fans_into_layout;
      FansIntoView fansIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansIntoLayout == null) {
        break missingId;
      }

      id = R.id.guardian_into_layout;
      LiveGuardianIntoView guardianIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianIntoLayout == null) {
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

      id = R.id.liang_anim_text_layout;
      LiangAnimTextLayout liangAnimTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (liangAnimTextLayout == null) {
        break missingId;
      }

      id = R.id.luckyBagRain;
      LuckyBagRainView luckyBagRain = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagRain == null) {
        break missingId;
      }

      id = R.id.multi_pk_effect_gift_layout;
      MultiPKEffectGiftView multiPkEffectGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPkEffectGiftLayout == null) {
        break missingId;
      }

      id = R.id.noble_into_layout;
      NobleIntoView nobleIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleIntoLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the message names only the
      // earliest one in this sequence. Fixing it can reveal the next missing view on the following
      // run.
      id = R.id.playeInvestorIntor;
      AnimView playeInvestorIntor = ViewBindings.findChildViewById(rootView, id);
      if (playeInvestorIntor == null) {
        break missingId;
      }

      // player is looked up by its own id, separately from playeInvestorIntor, even though both
      // are AnimView.
      id = R.id.player;
      AnimView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.poorEffect;
      LivePoorEffectView poorEffect = ViewBindings.findChildViewById(rootView, id);
      if (poorEffect == null) {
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

      // The three SVGAImageView lookups come one after another; any one that is absent ends the
      // sequence before viewLuckAnim and the rest are checked.
      id = R.id.svgaInvestorInto;
      SVGAImageView svgaInvestorInto = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvestorInto == null) {
        break missingId;
      }

      id = R.id.svgaLuckBigReward;
      SVGAImageView svgaLuckBigReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaLuckBigReward == null) {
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

      id = R.id.viewPkGuide;
      LivePKGuideView viewPkGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPkGuide == null) {
        break missingId;
      }

      id = R.id.viewRewards;
      RewardGiftLayout viewRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRewards == null) {
        break missingId;
      }

      // Last of the 22 checks. Passing it means every field handed to the constructor below is
      // non-null.
      id = R.id.vip_into_layout;
      VipIntoView vipIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipIntoLayout == null) {
        break missingId;
      }

      // Arguments are listed in the constructor's parameter order; this is where the same-type
      // fields could be crossed.
      return new FragmentLiveEffectBinding((FrameLayout) rootView, broadcast, fansIntoLayout,
          guardianIntoLayout, ivFrameAnim, ivLiangAnim, ivRewardAnim, liangAnimTextLayout,
          luckyBagRain, multiPkEffectGiftLayout, nobleIntoLayout, playeInvestorIntor, player,
          poorEffect, preciousGiftLayout, rewardAnimTextLayout, svgaInvestorInto, svgaLuckBigReward,
          svgaRedEnvelopes, viewLuckAnim, viewPkGuide, viewRewards, vipIntoLayout);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, which is the type a caller must catch for a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
