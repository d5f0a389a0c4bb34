/*
 * Binds the layout_live_push_top layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and calls bind. bind finds eight child views by id in a fixed order and
 * then builds the binding. A missing id stops bind with a NullPointerException carrying that id's
 * resource name. The root is exposed twice: through getRoot and as the public viewStubTop field.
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

public final class LayoutLivePushTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FrameLayout flFans;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvFansLevel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * Same object as rootView, set by a cast in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout viewStubTop;

  private LayoutLivePushTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FrameLayout flFans,
      @NonNull ImageView ivFollow, @NonNull LinearLayout llAnchor, @NonNull TextView tvFansLevel,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvUid, @NonNull ConstraintLayout viewStubTop) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flFans = flFans;
    this.ivFollow = ivFollow;
    this.llAnchor = llAnchor;
    this.tvFansLevel = tvFansLevel;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvUid = tvUid;
    this.viewStubTop = viewStubTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePushTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePushTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only supplies layout params here. A true attachToParent needs
    // a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_live_push_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePushTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // which the code after the block reports.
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
      // The three ControlTextView lookups are adjacent and share one type, so each id must stay
      // paired with its own local.
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // viewStubTop is taken from the root by cast, since findChildViewById only searches below
      // the view it is given. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout viewStubTop = (ConstraintLayout) rootView;

      return new LayoutLivePushTopBinding((ConstraintLayout) rootView, avatarFrameView, flFans,
          ivFollow, llAnchor, tvFansLevel, tvNickname, tvTime, tvUid, viewStubTop);
    }
    // The message uses the resource name rather than the raw int, so the failing layout entry can
    // be identified, for example one ending in id/tvUid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
