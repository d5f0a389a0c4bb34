/*
 * Binds a layout holding an AvatarFrameView, a background ImageView, two ControlTextView fields
 * and a LiveFansCardLayout, so callers reach them as typed fields. inflate produces the tree from
 * R.layout.layout_fans_into. bind then walks five child lookups plus one cast of the root before
 * building the binding. A missing child stops the walk and raises a NullPointerException naming
 * it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class LayoutFansIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  /**
   * Refers to the same object as rootView; both end up holding the cast root.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LiveFansCardLayout viewLevel;

  private LayoutFansIntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ConstraintLayout flContainer,
      @NonNull ImageView ivBg, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvText, @NonNull LiveFansCardLayout viewLevel) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root must be this layout's top view for
    // bind to work.
    View root = inflater.inflate(R.layout.layout_fans_into, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansIntoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic and takes its return type from the variable, so no explicit
      // cast is written here. A view with this id of another class fails with ClassCastException
      // on this assignment.
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById skips the view it is
      // given. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.viewLevel;
      LiveFansCardLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      return new LayoutFansIntoBinding((ConstraintLayout) rootView, avatarFrameView, flContainer,
          ivBg, tvNickname, tvText, viewLevel);
    }
    // Only the first missing id is reported because later lookups never run. A layout lacking both
    // tvText and viewLevel names only tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
