/*
 * Binds the layout_live_play_top tree, rooted at a ConstraintLayout, to eight required children
 * plus a field for the root. The children are an AvatarFrameView, a FrameLayout, two ImageViews, a
 * LinearLayout, a TextView and two ControlTextViews. inflate builds the tree and hands it to bind.
 * bind searches the children in a fixed order and constructs the binding only when all are found.
 * viewStubTop is not searched; it is the root itself, so it and getRoot refer to the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLivePlayTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child's type in the layout must match its field type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FrameLayout flFans;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivFollow;

  /**
   * llAnchor and flFans are containers; their own children are not bound here, so code reaching
   * into them must look those up itself.
   */
  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvFansLevel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * Same object as rootView; bind assigns it by casting the root, with no lookup or null check.
   */
  @NonNull
  public final ConstraintLayout viewStubTop;

  private LayoutLivePlayTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FrameLayout flFans,
      @NonNull ImageView ivFans, @NonNull ImageView ivFollow, @NonNull LinearLayout llAnchor,
      @NonNull TextView tvFansLevel, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvUid, @NonNull ConstraintLayout viewStubTop) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flFans = flFans;
    this.ivFans = ivFans;
    this.ivFollow = ivFollow;
    this.llAnchor = llAnchor;
    this.tvFansLevel = tvFansLevel;
    this.tvNickname = tvNickname;
    this.tvUid = tvUid;
    this.viewStubTop = viewStubTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not the parent, is returned. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_live_play_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayTopBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; after a break it holds the ID of the first view that was
    // not found.
    int id;
    // Eight lookups in field order; if, say, tvFansLevel is missing, the five before it succeed,
    // the break leaves id as R.id.tvFansLevel, and tvNickname and tvUid are skipped.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.flFans;
      FrameLayout flFans = ViewBindings.findChildViewById(rootView, id);
      if (flFans == null) {
        break missingId;
      }

      id = R.id.ivFans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.llAnchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.tvFansLevel;
      TextView tvFansLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is this view; the cast fails with
      // ClassCastException if the root is another type.
      ConstraintLayout viewStubTop = (ConstraintLayout) rootView;

      // Reached only when all eight children were found; the root is cast again for the rootView
      // field.
      return new LayoutLivePlayTopBinding((ConstraintLayout) rootView, avatarFrameView, flFans,
          ivFans, ivFollow, llAnchor, tvFansLevel, tvNickname, tvUid, viewStubTop);
    }
    // Converts the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
