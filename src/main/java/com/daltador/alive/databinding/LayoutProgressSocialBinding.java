/*
 * Binds a progress layout rooted at a RelativeLayout that holds an HPControlSpriteAnimator named
 * progress and a ControlTextView named txt. inflate produces the tree and calls bind. bind finds
 * the animator first and the text second, then constructs the binding or throws naming the first
 * missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutProgressSocialBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ControlTextView txt;

  private LayoutProgressSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull HPControlSpriteAnimator progress, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. A true attachToParent makes addView
    // run on that parent, so it must be non-null.
    View root = inflater.inflate(R.layout.layout_progress_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSocialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The animator is looked up first, so a layout missing both children reports progress.
      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // This requires the layout root to be a RelativeLayout, and any other type throws
      // ClassCastException.
      return new LayoutProgressSocialBinding((RelativeLayout) rootView, progress, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
