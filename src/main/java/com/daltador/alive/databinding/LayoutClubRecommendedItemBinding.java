/*
 * Binds the layout_club_recommended_item layout. inflate builds the tree and passes its root to
 * bind. bind looks up an action image, an avatar, two text views and a FrameLayout by id, and
 * stores them, with the LinearLayout root, in a holder. If any of the five cannot be found, bind
 * throws NullPointerException with that view's resource name.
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
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubRecommendedItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final FrameLayout viewAction;

  /**
   * Private, so instances exist only once bind has found all five views.
   */
  private LayoutClubRecommendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull RoundedImageView ivAvatar,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewAction = viewAction;
  }

  /**
   * Returns the root passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_club_recommended_item, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ivAction is looked up first and viewAction last. If only viewAction is missing, four lookups
    // pass and id ends as R.id.viewAction.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new LayoutClubRecommendedItemBinding((LinearLayout) rootView, ivAction, ivAvatar,
          tvNickname, tvText, viewAction);
    }
    // Turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
