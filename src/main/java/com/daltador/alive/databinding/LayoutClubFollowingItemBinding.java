/*
 * Binds a following-list row: a LinearLayout root with action, avatar and country images plus
 * nickname and text views. Both inflate overloads inflate the row layout and pass the root to
 * bind. bind checks the five children in order and builds the instance from them, failing with the
 * name of the first one not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubFollowingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  private LayoutClubFollowingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, no attaching; the caller gets a free-standing root without container layout params.
   */
  @NonNull
  public static LayoutClubFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. The addView below attaches it
    // and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_following_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubFollowingItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // The order is ivAction, ivAvatar, ivCountry, tvNickname, tvText. Because id is reassigned
    // before each lookup, a missing ivCountry, for example, leaves id at R.id.ivCountry, and the
    // two text views are not searched for.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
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

      // Reached only with all five children non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutClubFollowingItemBinding((LinearLayout) rootView, ivAction, ivAvatar,
          ivCountry, tvNickname, tvText);
    }
    // Gives the exception a readable package:id/entry name for the missing child instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
