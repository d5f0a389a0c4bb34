/*
 * Binds the views of layout_live_chat, a ConstraintLayout root holding a RecyclerView and a
 * ControlTextView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up both children by ID and builds the object only if both exist. A missing
 * child causes a NullPointerException naming its resource, so callers never receive a binding with
 * a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvUnreadChat;

  private LayoutLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvUnreadChat) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUnreadChat = tvUnreadChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout root rather than the parent. Attaching
    // happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If recycler_view is missing, tv_unread_chat is never searched for, and the error names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_unread_chat;
      ControlTextView tvUnreadChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadChat == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root type shows
      // up as a ClassCastException here.
      return new LayoutLiveChatBinding((ConstraintLayout) rootView, recyclerView, tvUnreadChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
