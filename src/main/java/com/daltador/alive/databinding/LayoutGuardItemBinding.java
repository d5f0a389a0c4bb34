/*
 * Holds direct references to the sixteen named child views of the layout_guard_item layout, so
 * callers can fill them without repeated id lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or hands an already inflated root
 * straight to bind. bind looks up every view in a fixed order and builds the object only once all
 * sixteen are found; otherwise it throws, naming the first missing id. An instance holds nothing
 * but these final references, each set once by the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class LayoutGuardItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final CardView cvOhterAvatar;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CircularImageView ivOhterAvatar;

  @NonNull
  public final ImageView ivOtherAvatarFrame;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llOtherSelf;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvWali;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null before this runs.
   */
  private LayoutGuardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAvatar,
      @NonNull CardView cvOhterAvatar, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivHeart, @NonNull ImageView ivIcon,
      @NonNull CircularImageView ivOhterAvatar, @NonNull ImageView ivOtherAvatarFrame,
      @NonNull ImageView ivTop, @NonNull LinearLayout llLevel, @NonNull LinearLayout llOtherSelf,
      @NonNull LinearLayout llSelf, @NonNull TextView tvName, @NonNull TextView tvOtherName,
      @NonNull TextView tvRank, @NonNull TextView tvWali) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.cvOhterAvatar = cvOhterAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivHeart = ivHeart;
    this.ivIcon = ivIcon;
    this.ivOhterAvatar = ivOhterAvatar;
    this.ivOtherAvatarFrame = ivOtherAvatarFrame;
    this.ivTop = ivTop;
    this.llLevel = llLevel;
    this.llOtherSelf = llOtherSelf;
    this.llSelf = llSelf;
    this.tvName = tvName;
    this.tvOtherName = tvOtherName;
    this.tvRank = tvRank;
    this.tvWali = tvWali;
  }

  /**
   * Returns the same root that was handed to bind, so adding it to a container adds the whole
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater builds no layout params for the root from a
   * container, and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutGuardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's own root rather than parent.
    // When parent is non-null it is still used to build the root's layout params, and attaching by
    // hand afterwards lets bind receive the right view.
    View root = inflater.inflate(R.layout.layout_guard_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing view's id;
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.cvAvatar;
      // findChildViewById searches the views below rootView and returns null when none has the
      // given id.
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.cvOhterAvatar;
      CardView cvOhterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvOhterAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOhterAvatar;
      CircularImageView ivOhterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOhterAvatar == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatarFrame;
      ImageView ivOtherAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatarFrame == null) {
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

      id = R.id.llOtherSelf;
      LinearLayout llOtherSelf = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSelf == null) {
        break missingId;
      }

      id = R.id.llSelf;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvWali;
      TextView tvWali = ViewBindings.findChildViewById(rootView, id);
      if (tvWali == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another type
      // fails here with ClassCastException even if every child was found.
      return new LayoutGuardItemBinding((ConstraintLayout) rootView, cvAvatar, cvOhterAvatar,
          ivAvatar, ivAvatarFrame, ivHeart, ivIcon, ivOhterAvatar, ivOtherAvatarFrame, ivTop,
          llLevel, llOtherSelf, llSelf, tvName, tvOtherName, tvRank, tvWali);
    }
    // The order of the checks decides what gets reported: if both ivHeart and tvName are absent,
    // the break happens at ivHeart, so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with a message instead of returning null means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
