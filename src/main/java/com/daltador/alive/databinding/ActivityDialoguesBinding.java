/*
 * Turns the dialogues screen layout, rooted at a RelativeLayout, into an immutable holder for a
 * content panel, a connection-state control, a HUD view and the root panel itself. The inflate
 * overloads delegate to bind, which resolves the three child views in order and throws with the
 * first missing id's resource name. The root panel needs no lookup, because it is simply the root
 * view cast to its type.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

public final class ActivityDialoguesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final ControlConnectionState pnlStates;

  @NonNull
  public final HudRootView viewHud;

  private ActivityDialoguesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull RelativeLayout pnlRoot,
      @NonNull ControlConnectionState pnlStates, @NonNull HudRootView viewHud) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
    this.pnlStates = pnlStates;
    this.viewHud = viewHud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialoguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialoguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout params without attaching; addView then attaches the
    // root only on request, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dialogues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialoguesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // The root view is the panel itself, and findChildViewById searches only beneath the root,
      // so a cast is used here instead of a lookup; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.pnlStates;
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      id = R.id.viewHud;
      HudRootView viewHud = ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      // pnlRoot and the private root field hold the same object, so getRoot() and pnlRoot return
      // the same view.
      return new ActivityDialoguesBinding((RelativeLayout) rootView, pnlContent, pnlRoot, pnlStates,
          viewHud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
