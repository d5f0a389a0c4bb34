/*
 * Binds the layout_guardian_item layout, rooted in a LinearLayout, to six typed children: an
 * AvatarFrameView, an ImageView, three ControlTextView fields and a GuardianIcoView. Both inflate
 * overloads funnel into bind, which looks the children up in a fixed order. The object is
 * constructed only after all six lookups succeed; otherwise bind throws with the resource name of
 * the first missing one. The fields are final and set once.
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

/**
 * Unlike LayoutGuardianFirstItemBinding, this layout has no ivFrame or viewAction and adds tvRank,
 * so the two bindings are not interchangeable for the same layout.
 */
public final class LayoutGuardianItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final GuardianIcoView viewGuardian;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private LayoutGuardianItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivTag,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue, @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivTag = ivTag;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_guardian_item, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup, in the order avatarFrameView, ivTag, tvNickname, tvRank, tvValue,
    // viewGuardian, exits the block with id set to that view's id.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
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

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutGuardianItemBinding((LinearLayout) rootView, avatarFrameView, ivTag,
          tvNickname, tvRank, tvValue, viewGuardian);
    }
    // For example, a layout lacking both tvRank and tvValue reports tvRank, because its check runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
