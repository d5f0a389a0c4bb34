/*
 * Wraps an inflated fragment_live_gift view tree in an object whose final fields point at its
 * named child views. Callers use one of the inflate methods, which inflate the layout and hand the
 * root to bind. bind looks up every id under that root and wraps the twelve mic-head includes and
 * the guide-item include in their own binding classes. It then passes everything to the private
 * constructor. If any lookup returns null, bind throws instead of returning, so every binding that
 * exists has all of its fields set, and no field is reassigned after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.GradientTextViewLR;
import com.daltador.alive.ui.custom.LargeClickableImageView;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SendBatchView;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the root
 * through getRoot. The class holds references only and never reads or changes the views it points
 * at.
 */
public final class FragmentLiveGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * ConstraintLayout before storing it, so the layout's top element must be a ConstraintLayout;
   * any other type fails with a ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerCombo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flFanClub;

  @NonNull
  public final ConstraintLayout flLevel;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final ImageView ivDiscountTitle;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LargeClickableImageView ivPack;

  @NonNull
  public final LargeClickableImageView ivSetting;

  @NonNull
  public final ImageView ivSwipeUser;

  /**
   * First of twelve nested bindings, lHead0 through lHead11, one for each included mic-head
   * layout. Each holds a LayoutGiftMicHeadBinding rather than a raw view, so the include's own
   * children are reached through that binding's fields and need no second lookup here.
   */
  @NonNull
  public final LayoutGiftMicHeadBinding lHead0;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead1;

  /**
   * lHead10 and lHead11 sit between lHead1 and lHead2 because members, constructor parameters and
   * lookups all follow name order, not numeric order. Code that walks the heads by number cannot
   * rely on declaration order.
   */
  @NonNull
  public final LayoutGiftMicHeadBinding lHead10;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead11;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead2;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead3;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead4;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead5;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead6;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead7;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead8;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead9;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ProgressBar progressFanClub;

  @NonNull
  public final ProgressBar progressGrade;

  /**
   * bind requires both this list and recyclerViewNumSelectOld, so removing either id from the
   * layout makes every bind call throw.
   */
  @NonNull
  public final RecyclerView recyclerViewNumSelect;

  @NonNull
  public final RecyclerView recyclerViewNumSelectOld;

  @NonNull
  public final ControlTextView tvActionTitle;

  @NonNull
  public final ControlTextView tvActionTitleMe;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ControlTextView tvComboNum;

  @NonNull
  public final TextView tvDiscountDate;

  /**
   * Typed as GradientTextViewLR, so the layout element with this id must be that class or a
   * subclass; a plain TextView there would fail the implicit cast in bind.
   */
  @NonNull
  public final GradientTextViewLR tvDiscountDetail;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvFanClubExp;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final TextView tvGiftToast;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final TextView tvJoinFansClub;

  @NonNull
  public final TextView tvJoinFansClubTip;

  @NonNull
  public final ControlTextView tvMicTitle;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvPocket;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvUnSend;

  /**
   * Although its name is close to viewLiveCombo, this field is typed SendBatchView and has its own
   * id; the two fields point at different views.
   */
  @NonNull
  public final SendBatchView viewCombo;

  @NonNull
  public final ConstraintLayout viewDiscountTip;

  @NonNull
  public final LiveFansCardLayout viewFansCard;

  @NonNull
  public final FrameLayout viewFlSend;

  @NonNull
  public final GiftSendAnimLayout viewGiftSend;

  @NonNull
  public final ConstraintLayout viewGuide;

  /**
   * A second kind of nested binding, wrapping the included gift-item layout that the guide uses.
   * Its children are reached through LayoutLiveGiftItemBinding's fields, in the same way as for
   * the lHead bindings.
   */
  @NonNull
  public final LayoutLiveGiftItemBinding viewGuideItem;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LiveComboView viewLiveCombo;

  @NonNull
  public final LinearLayout viewSelectNum;

  @NonNull
  public final LinearLayout viewSelectNumOld;

  @NonNull
  public final GiftSendRewardAnimView viewSendRewardAnim;

  @NonNull
  public final FrameLayout viewTip;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * the twenty ControlTextView parameters and the twelve LayoutGiftMicHeadBinding parameters. Two
   * swapped arguments in the call from bind would still compile but would wire fields to the wrong
   * views, so the parameter order and the call order must change together.
   */
  private FragmentLiveGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerCombo, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout flFanClub, @NonNull ConstraintLayout flLevel,
      @NonNull FrameLayout flMic, @NonNull FrameLayout flNormal, @NonNull ImageView ivDiscountBg,
      @NonNull ImageView ivDiscountTitle, @NonNull ImageView ivGold,
      @NonNull LargeClickableImageView ivPack, @NonNull LargeClickableImageView ivSetting,
      @NonNull ImageView ivSwipeUser, @NonNull LayoutGiftMicHeadBinding lHead0,
      @NonNull LayoutGiftMicHeadBinding lHead1, @NonNull LayoutGiftMicHeadBinding lHead10,
      @NonNull LayoutGiftMicHeadBinding lHead11, @NonNull LayoutGiftMicHeadBinding lHead2,
      @NonNull LayoutGiftMicHeadBinding lHead3, @NonNull LayoutGiftMicHeadBinding lHead4,
      @NonNull LayoutGiftMicHeadBinding lHead5, @NonNull LayoutGiftMicHeadBinding lHead6,
      @NonNull LayoutGiftMicHeadBinding lHead7, @NonNull LayoutGiftMicHeadBinding lHead8,
      @NonNull LayoutGiftMicHeadBinding lHead9, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llSend, @NonNull LinearLayout llTab, @NonNull LinearLayout llUser,
      @NonNull ProgressBar progressFanClub, @NonNull ProgressBar progressGrade,
      @NonNull RecyclerView recyclerViewNumSelect, @NonNull RecyclerView recyclerViewNumSelectOld,
      @NonNull ControlTextView tvActionTitle, @NonNull ControlTextView tvActionTitleMe,
      @NonNull TextView tvAllSelect, @NonNull ControlTextView tvComboNum,
      @NonNull TextView tvDiscountDate, @NonNull GradientTextViewLR tvDiscountDetail,
      @NonNull ControlTextView tvExp, @NonNull ControlTextView tvFanClubExp,
      @NonNull ControlTextView tvGift, @NonNull TextView tvGiftToast,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvGrade,
      @NonNull TextView tvJoinFansClub, @NonNull TextView tvJoinFansClubTip,
      @NonNull ControlTextView tvMicTitle, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvPocket, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvSend, @NonNull ControlTextView tvTip,
      @NonNull ControlTextView tvUnSend, @NonNull SendBatchView viewCombo,
      @NonNull ConstraintLayout viewDiscountTip, @NonNull LiveFansCardLayout viewFansCard,
      @NonNull FrameLayout viewFlSend, @NonNull GiftSendAnimLayout viewGiftSend,
      @NonNull ConstraintLayout viewGuide, @NonNull LayoutLiveGiftItemBinding viewGuideItem,
      @NonNull LiveLevelLayout viewLevel, @NonNull LiveComboView viewLiveCombo,
      @NonNull LinearLayout viewSelectNum, @NonNull LinearLayout viewSelectNumOld,
      @NonNull GiftSendRewardAnimView viewSendRewardAnim, @NonNull FrameLayout viewTip) {
    // Plain copies in parameter order with no checks, because bind has already rejected every null
    // lookup before calling.
    this.rootView = rootView;
    this.containerCombo = containerCombo;
    this.flContainer = flContainer;
    this.flFanClub = flFanClub;
    this.flLevel = flLevel;
    this.flMic = flMic;
    this.flNormal = flNormal;
    this.ivDiscountBg = ivDiscountBg;
    this.ivDiscountTitle = ivDiscountTitle;
    this.ivGold = ivGold;
    this.ivPack = ivPack;
    this.ivSetting = ivSetting;
    this.ivSwipeUser = ivSwipeUser;
    this.lHead0 = lHead0;
    this.lHead1 = lHead1;
    this.lHead10 = lHead10;
    this.lHead11 = lHead11;
    this.lHead2 = lHead2;
    this.lHead3 = lHead3;
    this.lHead4 = lHead4;
    this.lHead5 = lHead5;
    this.lHead6 = lHead6;
    this.lHead7 = lHead7;
    this.lHead8 = lHead8;
    this.lHead9 = lHead9;
    this.llGift = llGift;
    this.llSend = llSend;
    this.llTab = llTab;
    this.llUser = llUser;
    this.progressFanClub = progressFanClub;
    this.progressGrade = progressGrade;
    this.recyclerViewNumSelect = recyclerViewNumSelect;
    this.recyclerViewNumSelectOld = recyclerViewNumSelectOld;
    this.tvActionTitle = tvActionTitle;
    this.tvActionTitleMe = tvActionTitleMe;
    this.tvAllSelect = tvAllSelect;
    this.tvComboNum = tvComboNum;
    this.tvDiscountDate = tvDiscountDate;
    this.tvDiscountDetail = tvDiscountDetail;
    this.tvExp = tvExp;
    this.tvFanClubExp = tvFanClubExp;
    this.tvGift = tvGift;
    this.tvGiftToast = tvGiftToast;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvJoinFansClub = tvJoinFansClub;
    this.tvJoinFansClubTip = tvJoinFansClubTip;
    this.tvMicTitle = tvMicTitle;
    this.tvNum = tvNum;
    this.tvPocket = tvPocket;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
    this.tvUnSend = tvUnSend;
    this.viewCombo = viewCombo;
    this.viewDiscountTip = viewDiscountTip;
    this.viewFansCard = viewFansCard;
    this.viewFlSend = viewFlSend;
    this.viewGiftSend = viewGiftSend;
    this.viewGuide = viewGuide;
    this.viewGuideItem = viewGuideItem;
    this.viewLevel = viewLevel;
    this.viewLiveCombo = viewLiveCombo;
    this.viewSelectNum = viewSelectNum;
    this.viewSelectNumOld = viewSelectNumOld;
    this.viewSendRewardAnim = viewSendRewardAnim;
    this.viewTip = viewTip;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the concrete class without casting. This is the view to hand to a fragment or container as its
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached. Because LayoutInflater had no
   * parent, it also built no layout params for the root from the layout's root attributes.
   */
  @NonNull
  public static FragmentLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which never reaches the addView
    // branch, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_live_gift and binds it, optionally adding the new root to parent. If
   * attachToParent is true, parent must be non-null, because the addView call dereferences it.
   */
  @NonNull
  public static FragmentLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that LayoutInflater can build matching layout params for the root, but
    // always passes false for attaching. With true, inflate would return parent instead of the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_live_gift, parent, false);
    // The root is attached here, after inflation, so that the view handed to bind is always the
    // inflated layout whether or not it ends up in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never parent. For example, with attachToParent true,
    // getRoot on the result still returns the new ConstraintLayout, not the container.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated. The tree must contain every listed
   * id under rootView with a compatible view class. Otherwise the method throws, either the
   * NullPointerException below for a missing id or a ClassCastException for a wrong type.
   */
  @NonNull
  public static FragmentLiveGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    // The labeled block can only be left by the return at its end or by a break. The statements
    // after the block therefore run only when a lookup failed, and they never see a partly built
    // binding.
    missingId: {
      // For example, if containerCombo is found but flContainer is absent, id holds
      // R.id.flContainer at the break. That is why id is reassigned before each lookup and not
      // after it.
      id = R.id.containerCombo;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared variable type at this assignment, so a view with this id but an unrelated class
      // throws ClassCastException here rather than reaching the null check.
      FrameLayout containerCombo = ViewBindings.findChildViewById(rootView, id);
      if (containerCombo == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flFanClub;
      ConstraintLayout flFanClub = ViewBindings.findChildViewById(rootView, id);
      if (flFanClub == null) {
        break missingId;
      }

      id = R.id.flLevel;
      ConstraintLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.flMic;
      FrameLayout flMic = ViewBindings.findChildViewById(rootView, id);
      if (flMic == null) {
        break missingId;
      }

      id = R.id.flNormal;
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.ivDiscountBg;
      ImageView ivDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountBg == null) {
        break missingId;
      }

      id = R.id.ivDiscountTitle;
      ImageView ivDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountTitle == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivPack;
      LargeClickableImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      LargeClickableImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwipeUser;
      ImageView ivSwipeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeUser == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, because their typing is left to the nested
      // binding built from them.
      id = R.id.lHead0;
      View lHead0 = ViewBindings.findChildViewById(rootView, id);
      if (lHead0 == null) {
        break missingId;
      }
      // Hands the include's root to the nested binding's bind, so the field stores that binding.
      // This happens only after the null check, so bind is never called with null here.
      LayoutGiftMicHeadBinding binding_lHead0 = LayoutGiftMicHeadBinding.bind(lHead0);

      id = R.id.lHead1;
      View lHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lHead1 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead1 = LayoutGiftMicHeadBinding.bind(lHead1);

      // Lookups follow name order, so if both lHead10 and lHead2 were missing, the exception would
      // name lHead10, because its check comes first.
      id = R.id.lHead10;
      View lHead10 = ViewBindings.findChildViewById(rootView, id);
      if (lHead10 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead10 = LayoutGiftMicHeadBinding.bind(lHead10);

      id = R.id.lHead11;
      View lHead11 = ViewBindings.findChildViewById(rootView, id);
      if (lHead11 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead11 = LayoutGiftMicHeadBinding.bind(lHead11);

      id = R.id.lHead2;
      View lHead2 = ViewBindings.findChildViewById(rootView, id);
      if (lHead2 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead2 = LayoutGiftMicHeadBinding.bind(lHead2);

      id = R.id.lHead3;
      View lHead3 = ViewBindings.findChildViewById(rootView, id);
      if (lHead3 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead3 = LayoutGiftMicHeadBinding.bind(lHead3);

      id = R.id.lHead4;
      View lHead4 = ViewBindings.findChildViewById(rootView, id);
      if (lHead4 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead4 = LayoutGiftMicHeadBinding.bind(lHead4);

      id = R.id.lHead5;
      View lHead5 = ViewBindings.findChildViewById(rootView, id);
      if (lHead5 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead5 = LayoutGiftMicHeadBinding.bind(lHead5);

      id = R.id.lHead6;
      View lHead6 = ViewBindings.findChildViewById(rootView, id);
      if (lHead6 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead6 = LayoutGiftMicHeadBinding.bind(lHead6);

      id = R.id.lHead7;
      View lHead7 = ViewBindings.findChildViewById(rootView, id);
      if (lHead7 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead7 = LayoutGiftMicHeadBinding.bind(lHead7);

      id = R.id.lHead8;
      View lHead8 = ViewBindings.findChildViewById(rootView, id);
      if (lHead8 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead8 = LayoutGiftMicHeadBinding.bind(lHead8);

      id = R.id.lHead9;
      View lHead9 = ViewBindings.findChildViewById(rootView, id);
      if (lHead9 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead9 = LayoutGiftMicHeadBinding.bind(lHead9);

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.progressFanClub;
      ProgressBar progressFanClub = ViewBindings.findChildViewById(rootView, id);
      if (progressFanClub == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      ProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same three steps: record the id, search rootView, and
      // break on null. Adding a view means adding such a step, a field, a constructor parameter
      // and an argument, all in matching order.
      id = R.id.recyclerViewNumSelect;
      RecyclerView recyclerViewNumSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelect == null) {
        break missingId;
      }

      id = R.id.recyclerViewNumSelectOld;
      RecyclerView recyclerViewNumSelectOld = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelectOld == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvActionTitleMe;
      ControlTextView tvActionTitleMe = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitleMe == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvComboNum;
      ControlTextView tvComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComboNum == null) {
        break missingId;
      }

      id = R.id.tvDiscountDate;
      TextView tvDiscountDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDate == null) {
        break missingId;
      }

      id = R.id.tvDiscountDetail;
      GradientTextViewLR tvDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDetail == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvFanClubExp;
      ControlTextView tvFanClubExp = ViewBindings.findChildViewById(rootView, id);
      if (tvFanClubExp == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftToast;
      TextView tvGiftToast = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftToast == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvJoinFansClub;
      TextView tvJoinFansClub = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFansClub == null) {
        break missingId;
      }

      id = R.id.tvJoinFansClubTip;
      TextView tvJoinFansClubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFansClubTip == null) {
        break missingId;
      }

      id = R.id.tvMicTitle;
      ControlTextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPocket;
      ControlTextView tvPocket = ViewBindings.findChildViewById(rootView, id);
      if (tvPocket == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnSend;
      ControlTextView tvUnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSend == null) {
        break missingId;
      }

      id = R.id.viewCombo;
      SendBatchView viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.viewDiscountTip;
      ConstraintLayout viewDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountTip == null) {
        break missingId;
      }

      id = R.id.viewFansCard;
      LiveFansCardLayout viewFansCard = ViewBindings.findChildViewById(rootView, id);
      if (viewFansCard == null) {
        break missingId;
      }

      id = R.id.viewFlSend;
      FrameLayout viewFlSend = ViewBindings.findChildViewById(rootView, id);
      if (viewFlSend == null) {
        break missingId;
      }

      id = R.id.viewGiftSend;
      GiftSendAnimLayout viewGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSend == null) {
        break missingId;
      }

      id = R.id.viewGuide;
      ConstraintLayout viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The second include in the layout. Like the lHead views, it is looked up as a plain View
      // and turned into its own binding only after the null check.
      id = R.id.viewGuideItem;
      View viewGuideItem = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideItem == null) {
        break missingId;
      }
      // Wraps the include in LayoutLiveGiftItemBinding. Its result is passed to the constructor as
      // binding_viewGuideItem, never the raw viewGuideItem view.
      LayoutLiveGiftItemBinding binding_viewGuideItem = LayoutLiveGiftItemBinding.bind(viewGuideItem);

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLiveCombo;
      LiveComboView viewLiveCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveCombo == null) {
        break missingId;
      }

      id = R.id.viewSelectNum;
      LinearLayout viewSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNum == null) {
        break missingId;
      }

      id = R.id.viewSelectNumOld;
      LinearLayout viewSelectNumOld = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNumOld == null) {
        break missingId;
      }

      id = R.id.viewSendRewardAnim;
      GiftSendRewardAnimView viewSendRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSendRewardAnim == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every one of the lookups above
      // found a view.
      id = R.id.viewTip;
      FrameLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only on this success path, so a wrong root type is
      // reported only after all ids were found. The arguments must follow the constructor's
      // parameter order exactly; lHead10 and lHead11 come right after lHead1.
      return new FragmentLiveGiftBinding((ConstraintLayout) rootView, containerCombo, flContainer,
          flFanClub, flLevel, flMic, flNormal, ivDiscountBg, ivDiscountTitle, ivGold, ivPack,
          ivSetting, ivSwipeUser, binding_lHead0, binding_lHead1, binding_lHead10, binding_lHead11,
          binding_lHead2, binding_lHead3, binding_lHead4, binding_lHead5, binding_lHead6,
          binding_lHead7, binding_lHead8, binding_lHead9, llGift, llSend, llTab, llUser,
          progressFanClub, progressGrade, recyclerViewNumSelect, recyclerViewNumSelectOld,
          tvActionTitle, tvActionTitleMe, tvAllSelect, tvComboNum, tvDiscountDate, tvDiscountDetail,
          tvExp, tvFanClubExp, tvGift, tvGiftToast, tvGold, tvGrade, tvJoinFansClub,
          tvJoinFansClubTip, tvMicTitle, tvNum, tvPocket, tvRecharge, tvSend, tvTip, tvUnSend,
          viewCombo, viewDiscountTip, viewFansCard, viewFlSend, viewGiftSend, viewGuide,
          binding_viewGuideItem, viewLevel, viewLiveCombo, viewSelectNum, viewSelectNumOld,
          viewSendRewardAnim, viewTip);
    }
    // getResourceName turns the failing integer id into its full resource name, with package and
    // type prefix, so the message names the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate and bind never receive a binding
    // with unset fields. A missing id is reported as a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
