/*
 * Binds the activity_post_item_details layout: a RelativeLayout root with two required
 * descendants, the FrameLayout pnlContent and the HudRootView pnlHudRoot. inflate passes the new
 * tree to bind, which looks both up by id and reuses the root itself as pnlRoot, so pnlRoot and
 * getRoot() are the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityPostItemDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlRoot;

  private ActivityPostItemDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull RelativeLayout pnlRoot) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_post_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostItemDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      // pnlHudRoot is typed as HudRootView; a view under this id of another class throws
      // ClassCastException at this assignment.
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // No lookup for pnlRoot: the root is taken as it is, so its own id is never checked.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityPostItemDetailsBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlRoot);
    }
    // Reached only when pnlContent or pnlHudRoot is missing; id holds whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
