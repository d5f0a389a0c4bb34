/*
 * Wraps the dialog_video_chat_push_main layout so callers get typed references to its ten views
 * instead of looking each one up. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required id below the root in a fixed order and builds the binding only
 * when all ten are found. The first absent id stops the lookup and is reported by resource name in
 * a NullPointerException. The binding holds only final references, so it keeps pointing at the
 * views found at bind time even if the tree changes later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Immutable holder of view references; instances come only from bind, since the constructor is
 * private.
 */
public final class DialogVideoChatPushMainBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flVideoJoin;

  @NonNull
  public final FrameLayout flVoiceJoin;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llEndJoin;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView viewRefresh;

  @NonNull
  public final ImageView viewSetting;

  /**
   * Receives views that bind has already checked for null, so it stores them without further
   * checks.
   */
  private DialogVideoChatPushMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout flVideoJoin,
      @NonNull FrameLayout flVoiceJoin, @NonNull LinearLayout llBeauty,
      @NonNull LinearLayout llEndJoin, @NonNull LinearLayout llJoin,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull ImageView viewRefresh,
      @NonNull ImageView viewSetting) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.flVideoJoin = flVideoJoin;
    this.flVoiceJoin = flVoiceJoin;
    this.llBeauty = llBeauty;
    this.llEndJoin = llEndJoin;
    this.llJoin = llJoin;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.viewRefresh = viewRefresh;
    this.viewSetting = viewSetting;
  }

  /**
   * Returns FrameLayout, narrowing the ViewBinding return type so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogVideoChatPushMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static DialogVideoChatPushMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that match the parent's
    // type, while attachment is left to the explicit addView below; bind therefore always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_video_chat_push_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown even though the
    // root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatPushMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labelled block acts as a single failure exit: each null check breaks past the return,
    // leaving id set to the lookup that failed.
    missingId: {
      id = R.id.flSetting;
      // findChildViewById searches below rootView; a null result means the inflated tree has no
      // view with this id.
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.flVideoJoin;
      FrameLayout flVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVideoJoin == null) {
        break missingId;
      }

      id = R.id.flVoiceJoin;
      FrameLayout flVoiceJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceJoin == null) {
        break missingId;
      }

      id = R.id.llBeauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.llEndJoin;
      LinearLayout llEndJoin = ViewBindings.findChildViewById(rootView, id);
      if (llEndJoin == null) {
        break missingId;
      }

      id = R.id.llJoin;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewRefresh;
      ImageView viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ImageView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of another type fails here
      // with ClassCastException, after every lookup has succeeded.
      return new DialogVideoChatPushMainBinding((FrameLayout) rootView, flSetting, flVideoJoin,
          flVoiceJoin, llBeauty, llEndJoin, llJoin, recyclerView, tvCount, viewRefresh,
          viewSetting);
    }
    // Reached only through a break, so id names the first missing view. For example, if flSetting
    // is found but flVideoJoin is not, id is R.id.flVideoJoin and getResourceName returns a name
    // of the form package:id/flVideoJoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
