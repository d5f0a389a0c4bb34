/*
 * Wraps the dialog_join_video_chat layout in an object that holds typed references to its root and
 * five child views. Either inflate overload builds the view tree and hands its root to bind, which
 * looks each child up by id and fails fast if one is absent. bind also works on a tree inflated
 * elsewhere, as long as its root is a FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogJoinVideoChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flVideoJoin;

  @NonNull
  public final LinearLayout flVoiceJoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTipInfo;

  private DialogJoinVideoChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flVideoJoin, @NonNull LinearLayout flVoiceJoin,
      @NonNull ImageView ivClose, @NonNull LinearLayout llButton, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.flVideoJoin = flVideoJoin;
    this.flVoiceJoin = flVoiceJoin;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. Attaching
    // happens separately, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_join_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinVideoChatBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first missing view; later views are not searched.
    missingId: {
      id = R.id.flVideoJoin;
      LinearLayout flVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVideoJoin == null) {
        break missingId;
      }

      id = R.id.flVoiceJoin;
      LinearLayout flVoiceJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceJoin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogJoinVideoChatBinding((FrameLayout) rootView, flVideoJoin, flVoiceJoin,
          ivClose, llButton, tvTipInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
