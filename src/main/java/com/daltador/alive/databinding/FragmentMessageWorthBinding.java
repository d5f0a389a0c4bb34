/*
 * Wraps the inflated fragment_message_worth layout: a FrameLayout root and the two child views it
 * must contain. inflate creates the view tree and passes it to bind, and bind can also be called
 * on a tree that already exists. bind looks up each child by id and throws if one is absent, so a
 * returned instance has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public final class FragmentMessageWorthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  /**
   * Private, so only bind creates an instance, and only after every lookup has succeeded.
   */
  private FragmentMessageWorthBinding(@NonNull FrameLayout rootView,
      @NonNull ControlSpriteAnimator progress, @NonNull RecyclerView rvMsgList) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvMsgList = rvMsgList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageWorthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageWorthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; the next lines attach it only when asked.
    View root = inflater.inflate(R.layout.fragment_message_worth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageWorthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls to the throw, with id still
    // naming the failed lookup; e.g. if progress is found but rvMsgList is not, the message names
    // rvMsgList.
    missingId: {
      id = R.id.progress;
      ControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a FrameLayout.
      return new FragmentMessageWorthBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
