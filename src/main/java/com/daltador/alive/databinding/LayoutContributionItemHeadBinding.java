/*
 * Binds the views of the layout_contribution_item_head layout so callers can use typed fields
 * instead of their own id lookups. Either inflate overload inflates that layout and passes the
 * root to bind, which looks up every required child by id in a fixed order. The first child that
 * is missing stops binding with a NullPointerException that names its id. Otherwise one immutable
 * instance holds the LinearLayout root and 45 child views, most of them in three parallel sets
 * whose names end in 1, 2 and 3.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

/**
 * Holds the views found by bind. All instances come from bind, since the constructor is private,
 * so each field is non-null by the time a caller sees it.
 */
public final class LayoutContributionItemHeadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is stored as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields with suffixes 1, 2 and 3 repeat the same view types for each suffix. Code that
   * fills one suffix usually has to treat the matching fields of the other two the same way.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivFrameAvatar1;

  @NonNull
  public final ImageView ivFrameAvatar2;

  @NonNull
  public final ImageView ivFrameAvatar3;

  @NonNull
  public final GenderView ivGender1;

  @NonNull
  public final GenderView ivGender2;

  @NonNull
  public final GenderView ivGender3;

  @NonNull
  public final ImageView ivNoble1;

  @NonNull
  public final ImageView ivNoble2;

  @NonNull
  public final ImageView ivNoble3;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ImageView ivValueIcon1;

  @NonNull
  public final ImageView ivValueIcon2;

  @NonNull
  public final ImageView ivValueIcon3;

  @NonNull
  public final ImageView ivVipLevel1;

  @NonNull
  public final ImageView ivVipLevel2;

  @NonNull
  public final ImageView ivVipLevel3;

  @NonNull
  public final LinearLayout llGrade1;

  @NonNull
  public final LinearLayout llGrade2;

  @NonNull
  public final LinearLayout llGrade3;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  /**
   * tvTotalValue, tvValueLucky and tvValueOther have no numbered siblings, unlike the value views
   * tvValue1 to tvValue3 that follow.
   */
  @NonNull
  public final ControlTextView tvTotalValue;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final ControlTextView tvValue3;

  @NonNull
  public final ControlTextView tvValueLucky;

  @NonNull
  public final ControlTextView tvValueOther;

  @NonNull
  public final LiveIcoLayout viewIco1;

  @NonNull
  public final LiveIcoLayout viewIco2;

  @NonNull
  public final LiveIcoLayout viewIco3;

  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  @NonNull
  public final LiveLevelLayout viewLevel1;

  @NonNull
  public final LiveLevelLayout viewLevel2;

  @NonNull
  public final LiveLevelLayout viewLevel3;

  @NonNull
  public final MedalIcoLayout viewMedalIco1;

  @NonNull
  public final MedalIcoLayout viewMedalIco2;

  @NonNull
  public final MedalIcoLayout viewMedalIco3;

  /**
   * Only stores the references it is given and does no checks of its own. Its parameter order must
   * match the argument list at the end of bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private LayoutContributionItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivFrameAvatar1, @NonNull ImageView ivFrameAvatar2,
      @NonNull ImageView ivFrameAvatar3, @NonNull GenderView ivGender1,
      @NonNull GenderView ivGender2, @NonNull GenderView ivGender3, @NonNull ImageView ivNoble1,
      @NonNull ImageView ivNoble2, @NonNull ImageView ivNoble3, @NonNull ImageView ivTag1,
      @NonNull ImageView ivTag2, @NonNull ImageView ivTag3, @NonNull ImageView ivValueIcon1,
      @NonNull ImageView ivValueIcon2, @NonNull ImageView ivValueIcon3,
      @NonNull ImageView ivVipLevel1, @NonNull ImageView ivVipLevel2, @NonNull ImageView ivVipLevel3,
      @NonNull LinearLayout llGrade1, @NonNull LinearLayout llGrade2, @NonNull LinearLayout llGrade3,
      @NonNull SpecialNicknameView tvNickname1, @NonNull SpecialNicknameView tvNickname2,
      @NonNull SpecialNicknameView tvNickname3, @NonNull ControlTextView tvTotalValue,
      @NonNull ControlTextView tvValue1, @NonNull ControlTextView tvValue2,
      @NonNull ControlTextView tvValue3, @NonNull ControlTextView tvValueLucky,
      @NonNull ControlTextView tvValueOther, @NonNull LiveIcoLayout viewIco1,
      @NonNull LiveIcoLayout viewIco2, @NonNull LiveIcoLayout viewIco3,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3, @NonNull LiveLevelLayout viewLevel1,
      @NonNull LiveLevelLayout viewLevel2, @NonNull LiveLevelLayout viewLevel3,
      @NonNull MedalIcoLayout viewMedalIco1, @NonNull MedalIcoLayout viewMedalIco2,
      @NonNull MedalIcoLayout viewMedalIco3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivFrameAvatar1 = ivFrameAvatar1;
    this.ivFrameAvatar2 = ivFrameAvatar2;
    this.ivFrameAvatar3 = ivFrameAvatar3;
    this.ivGender1 = ivGender1;
    this.ivGender2 = ivGender2;
    this.ivGender3 = ivGender3;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.ivValueIcon1 = ivValueIcon1;
    this.ivValueIcon2 = ivValueIcon2;
    this.ivValueIcon3 = ivValueIcon3;
    this.ivVipLevel1 = ivVipLevel1;
    this.ivVipLevel2 = ivVipLevel2;
    this.ivVipLevel3 = ivVipLevel3;
    this.llGrade1 = llGrade1;
    this.llGrade2 = llGrade2;
    this.llGrade3 = llGrade3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvTotalValue = tvTotalValue;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValueLucky = tvValueLucky;
    this.tvValueOther = tvValueOther;
    this.viewIco1 = viewIco1;
    this.viewIco2 = viewIco2;
    this.viewIco3 = viewIco3;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
    this.viewMedalIco1 = viewMedalIco1;
    this.viewMedalIco2 = viewMedalIco2;
    this.viewMedalIco3 = viewMedalIco3;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout params from a
   * parent until some container adds it.
   */
  @NonNull
  public static LayoutContributionItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a binding from a fresh inflation. When attachToParent is true, parent must be
   * non-null, since it is dereferenced to add the root.
   */
  @NonNull
  public static LayoutContributionItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always sending false lets the inflater give the root layout params
    // generated by that parent without adding it. Attaching is then done in a separate, explicit
    // step.
    View root = inflater.inflate(R.layout.layout_contribution_item_head, parent, false);
    // Attaching happens before bind. A missing view therefore throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looking views up after inflation rather than during it means a layout without a required id
    // fails here, at creation, instead of later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, for example a view included in a
   * larger layout. The root must be a LinearLayout, otherwise the cast at the end throws
   * ClassCastException after every child has been found.
   */
  @NonNull
  public static LayoutContributionItemHeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that was not found.
    int id;
    // The labeled block gives one exit for every failed lookup, so the error message is built only
    // once after it. The return inside the block is reached only when no break ran.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if only tvValue2 is absent, id equals R.id.tvValue2 when control leaves the
      // block.
      id = R.id.ivAvatar1;
      // findChildViewById searches the children of rootView for the id and is typed by the local
      // it is assigned to. The declared class must match the view the layout really uses, or
      // assigning the result fails with a ClassCastException.
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar1;
      ImageView ivFrameAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar2;
      ImageView ivFrameAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar3;
      ImageView ivFrameAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivGender1;
      GenderView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.ivGender2;
      GenderView ivGender2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender2 == null) {
        break missingId;
      }

      id = R.id.ivGender3;
      GenderView ivGender3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender3 == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.ivNoble2;
      ImageView ivNoble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble2 == null) {
        break missingId;
      }

      id = R.id.ivNoble3;
      ImageView ivNoble3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble3 == null) {
        break missingId;
      }

      // The resource ids for the tag views use an underscore, ivTag_1 to ivTag_3, while the fields
      // are ivTag1 to ivTag3. Renaming these ids in the layout means changing these constants too.
      id = R.id.ivTag_1;
      ImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.ivTag_2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.ivTag_3;
      ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon1;
      ImageView ivValueIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon1 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon2;
      ImageView ivValueIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon2 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon3;
      ImageView ivValueIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon3 == null) {
        break missingId;
      }

      // Like the tag views, the VIP level ids are ivVipLevel_1 to ivVipLevel_3 and map to fields
      // without the underscore.
      id = R.id.ivVipLevel_1;
      ImageView ivVipLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel1 == null) {
        break missingId;
      }

      id = R.id.ivVipLevel_2;
      ImageView ivVipLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel2 == null) {
        break missingId;
      }

      id = R.id.ivVipLevel_3;
      ImageView ivVipLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel3 == null) {
        break missingId;
      }

      id = R.id.llGrade1;
      LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade1 == null) {
        break missingId;
      }

      id = R.id.llGrade2;
      LinearLayout llGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade2 == null) {
        break missingId;
      }

      id = R.id.llGrade3;
      LinearLayout llGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.tvTotalValue;
      ControlTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      ControlTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValueLucky;
      ControlTextView tvValueLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLucky == null) {
        break missingId;
      }

      id = R.id.tvValueOther;
      ControlTextView tvValueOther = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOther == null) {
        break missingId;
      }

      id = R.id.viewIco1;
      LiveIcoLayout viewIco1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco1 == null) {
        break missingId;
      }

      id = R.id.viewIco2;
      LiveIcoLayout viewIco2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco2 == null) {
        break missingId;
      }

      id = R.id.viewIco3;
      LiveIcoLayout viewIco3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco3 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      id = R.id.viewLevel2;
      LiveLevelLayout viewLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2 == null) {
        break missingId;
      }

      id = R.id.viewLevel3;
      LiveLevelLayout viewLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel3 == null) {
        break missingId;
      }

      id = R.id.viewMedalIco1;
      MedalIcoLayout viewMedalIco1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco1 == null) {
        break missingId;
      }

      id = R.id.viewMedalIco2;
      MedalIcoLayout viewMedalIco2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco2 == null) {
        break missingId;
      }

      id = R.id.viewMedalIco3;
      MedalIcoLayout viewMedalIco3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco3 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found a view. Arguments follow the constructor's
      // parameter order exactly.
      return new LayoutContributionItemHeadBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3, ivGender1, ivGender2, ivGender3,
          ivNoble1, ivNoble2, ivNoble3, ivTag1, ivTag2, ivTag3, ivValueIcon1, ivValueIcon2,
          ivValueIcon3, ivVipLevel1, ivVipLevel2, ivVipLevel3, llGrade1, llGrade2, llGrade3,
          tvNickname1, tvNickname2, tvNickname3, tvTotalValue, tvValue1, tvValue2, tvValue3,
          tvValueLucky, tvValueOther, viewIco1, viewIco2, viewIco3, viewItem1, viewItem2, viewItem3,
          viewLevel1, viewLevel2, viewLevel3, viewMedalIco1, viewMedalIco2, viewMedalIco3);
    }
    // Reached only through a break. id is always one of the R.id constants above, so the lookup
    // resolves to a name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking tvValue3 yields a message ending in "id/tvValue3". A NullPointerException
    // is used so a missing required view fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
