/*
 * Binds the last-week popularity item layout, exposing eighteen child views under a
 * ConstraintLayout root: four card views, a frame layout, four circular images, five plain images,
 * a linear layout and three text views. inflate creates the tree from the layout resource and
 * passes its root to bind, which checks every id in declaration order and returns an instance only
 * when all eighteen exist. Any absent child ends binding with a NullPointerException naming the
 * first missing id, so a layout edit that drops or renames one of these views breaks every caller
 * at bind time.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutLastWeekPopularityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final CardView cvAvatar1;

  @NonNull
  public final CardView cvAvatar2;

  @NonNull
  public final CardView cvAvatar3;

  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Unlike ivAvatarFrame and the other images, the four ivAvatar fields are typed as
   * CircularImageView from the shapeimageview library, so a view of another class under one of
   * these ids fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final CircularImageView ivAvatar1;

  @NonNull
  public final CircularImageView ivAvatar2;

  @NonNull
  public final CircularImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivEnhance;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularitas;

  @NonNull
  public final TextView tvRank;

  /**
   * Arguments are matched by position, and many share a type (four CardView, four
   * CircularImageView, five ImageView, three TextView). Swapping two of the same type in the call
   * from bind still compiles but puts views in the wrong fields.
   */
  private LayoutLastWeekPopularityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAvatar, @NonNull CardView cvAvatar1, @NonNull CardView cvAvatar2,
      @NonNull CardView cvAvatar3, @NonNull FrameLayout flAvatar,
      @NonNull CircularImageView ivAvatar, @NonNull CircularImageView ivAvatar1,
      @NonNull CircularImageView ivAvatar2, @NonNull CircularImageView ivAvatar3,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivEnhance, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTop, @NonNull ImageView ivTopTag, @NonNull LinearLayout llLevel,
      @NonNull TextView tvName, @NonNull TextView tvPopularitas, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.cvAvatar1 = cvAvatar1;
    this.cvAvatar2 = cvAvatar2;
    this.cvAvatar3 = cvAvatar3;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEnhance = ivEnhance;
    this.ivIcon = ivIcon;
    this.ivTop = ivTop;
    this.ivTopTag = ivTopTag;
    this.llLevel = llLevel;
    this.tvName = tvName;
    this.tvPopularitas = tvPopularitas;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastWeekPopularityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastWeekPopularityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns this layout's root; attachToParent true then adds
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_last_week_popularity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastWeekPopularityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, so when several views are missing the earliest
    // wins: with ivTop and tvRank both absent, id still holds ivTop's id at the break and tvRank
    // is never checked.
    missingId: {
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cvAvatar1;
      CardView cvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar1 == null) {
        break missingId;
      }

      id = R.id.cvAvatar2;
      CardView cvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar2 == null) {
        break missingId;
      }

      id = R.id.cvAvatar3;
      CardView cvAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar3 == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      CircularImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircularImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      CircularImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEnhance;
      ImageView ivEnhance = ViewBindings.findChildViewById(rootView, id);
      if (ivEnhance == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivTopTag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPopularitas;
      TextView tvPopularitas = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularitas == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; an outer layout element of another class throws
      // ClassCastException here.
      return new LayoutLastWeekPopularityItemBinding((ConstraintLayout) rootView, cvAvatar,
          cvAvatar1, cvAvatar2, cvAvatar3, flAvatar, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3,
          ivAvatarFrame, ivEnhance, ivIcon, ivTop, ivTopTag, llLevel, tvName, tvPopularitas, tvRank);
    }
    // getResourceName turns the numeric id into its resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
