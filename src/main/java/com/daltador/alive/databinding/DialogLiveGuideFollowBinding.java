/*
 * Gives typed access to the follow-guide dialog layout: an AvatarFrameView, a follow icon, two
 * text views and the FrameLayout root. inflate creates the tree and passes it to bind. bind
 * searches for the four children in order, then reuses the root as viewRoot. The binding is either
 * complete or not created at all: the first absent child causes an exception naming its resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class DialogLiveGuideFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvFollowInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FrameLayout viewRoot;

  private DialogLiveGuideFollowBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivFollow,
      @NonNull TextView tvFollowInfo, @NonNull TextView tvNickname,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivFollow = ivFollow;
    this.tvFollowInfo = tvFollowInfo;
    this.tvNickname = tvNickname;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGuideFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGuideFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached; parent, when present, contributes only layout parameters.
    View root = inflater.inflate(R.layout.dialog_live_guide_follow, parent, false);
    // Passing attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGuideFollowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      // The declared type drives the lookup's cast, so a view with this ID that is not an
      // AvatarFrameView throws ClassCastException rather than being treated as missing.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowInfo;
      TextView tvFollowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowInfo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // viewRoot is not looked up by ID; it is the root cast to FrameLayout, so it is the same
      // object that getRoot returns.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new DialogLiveGuideFollowBinding((FrameLayout) rootView, avatarFrameView, ivFollow,
          tvFollowInfo, tvNickname, viewRoot);
    }
    // The name comes from the last ID assigned. For example, a layout lacking tvFollowInfo reports
    // that ID, and tvNickname is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
