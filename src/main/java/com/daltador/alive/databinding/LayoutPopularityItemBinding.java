/*
 * Gives typed access to the eighteen child views of the layout_popularity_item layout, so callers
 * reach them as final fields instead of repeating id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every required id in a fixed order and
 * passes the found views to the private constructor. Each field is assigned once, so it keeps
 * pointing at the view found during bind for as long as the binding lives.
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

public final class LayoutPopularityItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout; bind casts
   * the supplied root to that class, so a root of any other type fails there with
   * ClassCastException.
   */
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
   * bind assigns each lookup result straight to this third-party CircularImageView type, so an id
   * that resolves to a different view class throws ClassCastException instead of breaking out as
   * missing.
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
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularitas;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSupportThem;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private LayoutPopularityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAvatar, @NonNull CardView cvAvatar1, @NonNull CardView cvAvatar2,
      @NonNull CardView cvAvatar3, @NonNull FrameLayout flAvatar,
      @NonNull CircularImageView ivAvatar, @NonNull CircularImageView ivAvatar1,
      @NonNull CircularImageView ivAvatar2, @NonNull CircularImageView ivAvatar3,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivEnhance, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTop, @NonNull LinearLayout llLevel, @NonNull TextView tvName,
      @NonNull TextView tvPopularitas, @NonNull TextView tvRank, @NonNull TextView tvSupportThem) {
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
    this.llLevel = llLevel;
    this.tvName = tvName;
    this.tvPopularitas = tvPopularitas;
    this.tvRank = tvRank;
    this.tvSupportThem = tvSupportThem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the row goes into a ViewGroup.
   */
  @NonNull
  public static LayoutPopularityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: parent only supplies layout params
    // here, and the explicit addView below does the attaching after inflation finishes.
    View root = inflater.inflate(R.layout.layout_popularity_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, so if both tvName and tvRank are absent, the break happens at
    // tvName and only that id is reported.
    missingId: {
      id = R.id.cvAvatar;
      // findChildViewById searches the children of rootView but never matches rootView itself, and
      // returns null when no child carries the id.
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

      id = R.id.tvSupportThem;
      TextView tvSupportThem = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThem == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded.
      return new LayoutPopularityItemBinding((ConstraintLayout) rootView, cvAvatar, cvAvatar1,
          cvAvatar2, cvAvatar3, flAvatar, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatarFrame,
          ivEnhance, ivIcon, ivTop, llLevel, tvName, tvPopularitas, tvRank, tvSupportThem);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // so the message ends in something like id/tvRank rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
