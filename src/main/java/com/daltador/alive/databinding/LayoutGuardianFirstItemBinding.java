/*
 * Binds the layout_guardian_first_item layout, whose root is a LinearLayout, to seven typed child
 * references, including AvatarFrameView, GuardianIcoView and ControlTextView types. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks each view up in turn and
 * constructs the object only when all seven are present; otherwise it throws with the resource
 * name of the first one missing. Nothing can be reassigned after construction.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

public final class LayoutGuardianFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvValue;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get no
   * subtype-specific methods without a cast.
   */
  @NonNull
  public final View viewAction;

  @NonNull
  public final GuardianIcoView viewGuardian;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private LayoutGuardianFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivFrame,
      @NonNull ImageView ivTag, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvValue, @NonNull View viewAction,
      @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivFrame = ivFrame;
    this.ivTag = ivTag;
    this.tvNickname = tvNickname;
    this.tvValue = tvValue;
    this.viewAction = viewAction;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached tree that the caller
    // adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
    // parent instead of this layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_guardian_first_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run from avatarFrameView first to viewGuardian last, and the first null one ends the
    // block.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewAction;
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutGuardianFirstItemBinding((LinearLayout) rootView, avatarFrameView, ivFrame,
          ivTag, tvNickname, tvValue, viewAction, viewGuardian);
    }
    // For example, if only ivTag is missing, id holds R.id.ivTag at the break, and its qualified
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
