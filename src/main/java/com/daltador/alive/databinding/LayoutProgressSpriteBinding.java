/*
 * Binds a sprite progress layout: a RelativeLayout root holding a RelativeLayout panel,
 * pnlProgress, and a ControlSpriteAnimator, progress. inflate builds the tree and passes it to
 * bind. bind finds the panel and then the animator, and throws naming the first id it could not
 * find.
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
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public final class LayoutProgressSpriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child found by id under the root, not the root itself, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout pnlProgress;

  @NonNull
  public final ControlSpriteAnimator progress;

  private LayoutProgressSpriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlProgress, @NonNull ControlSpriteAnimator progress) {
    this.rootView = rootView;
    this.pnlProgress = pnlProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSpriteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root, so this id must be on a descendant, and the
      // panel is checked before the animator.
      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutProgressSpriteBinding((RelativeLayout) rootView, pnlProgress, progress);
    }
    // For example, if the panel is found but the animator is not, id holds R.id.progress, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
