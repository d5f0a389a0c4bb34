/*
 * Binds the inflated layout_heat_rank_item_head tree, whose root is a LinearLayout, to eighteen
 * required child views in numbered groups. For each suffix 1, 2 and 3 there is an avatar image, a
 * nickname text, a FrameLayout item and a LiveLevelLayout, alongside six value texts. inflate
 * builds the tree, and bind looks up every id in a fixed order, throwing a NullPointerException
 * that names the first missing one. The private constructor runs only when all eighteen are found.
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
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class LayoutHeatRankItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered views are separate fields rather than arrays, so code filling all three groups
   * must address each field by name.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final ControlTextView tvNickname3;

  /**
   * Six value text views, each bound and null-checked like the rest; none is optional.
   */
  @NonNull
  public final ControlTextView tvValue11;

  @NonNull
  public final ControlTextView tvValue12;

  @NonNull
  public final ControlTextView tvValue21;

  @NonNull
  public final ControlTextView tvValue22;

  @NonNull
  public final ControlTextView tvValue31;

  @NonNull
  public final ControlTextView tvValue32;

  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  /**
   * Each LiveLevelLayout comes from the same generic lookup, so its id must sit on a view of that
   * type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LiveLevelLayout viewLevel1;

  @NonNull
  public final LiveLevelLayout viewLevel2;

  @NonNull
  public final LiveLevelLayout viewLevel3;

  /**
   * Private and reached only from bind, so every field is set to a looked-up, non-null view.
   * Adding a view means changing this parameter list, the fields and bind together.
   */
  private LayoutHeatRankItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3, @NonNull ControlTextView tvValue11,
      @NonNull ControlTextView tvValue12, @NonNull ControlTextView tvValue21,
      @NonNull ControlTextView tvValue22, @NonNull ControlTextView tvValue31,
      @NonNull ControlTextView tvValue32, @NonNull FrameLayout viewItem1,
      @NonNull FrameLayout viewItem2, @NonNull FrameLayout viewItem3,
      @NonNull LiveLevelLayout viewLevel1, @NonNull LiveLevelLayout viewLevel2,
      @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue31 = tvValue31;
    this.tvValue32 = tvValue32;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeatRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeatRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.layout_heat_rank_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeatRankItemHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, avatars first and level views last. If ivAvatar2 and
    // viewLevel3 are both missing, the break occurs at ivAvatar2 and that id is reported.
    missingId: {
      id = R.id.ivAvatar1;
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

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvValue11;
      ControlTextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tvValue12;
      ControlTextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tvValue21;
      ControlTextView tvValue21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tvValue22;
      ControlTextView tvValue22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tvValue31;
      ControlTextView tvValue31 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue31 == null) {
        break missingId;
      }

      id = R.id.tvValue32;
      ControlTextView tvValue32 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue32 == null) {
        break missingId;
      }

      // The search reaches views at any depth below the root, so the items are found whether or
      // not other numbered views sit inside them.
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

      // Reached only when all eighteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutHeatRankItemHeadBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, tvNickname1, tvNickname2, tvNickname3, tvValue11, tvValue12, tvValue21,
          tvValue22, tvValue31, tvValue32, viewItem1, viewItem2, viewItem3, viewLevel1, viewLevel2,
          viewLevel3);
    }
    // id holds the identifier of the lookup that broke out. getResourceName turns it into a
    // package:id/entry name, so a missing viewItem3 yields a message ending in id/viewItem3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
