/*
 * Binds the dialog_club_policy layout, whose root is a LinearLayout. The binding holds tvTimer,
 * viewAgree, viewDisagree and the webContainer FrameLayout. Both inflate methods end in bind,
 * which checks that all four children exist before the private constructor stores them. No state
 * changes after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogClubPolicyBinding implements ViewBinding {
  /**
   * Private root; bind casts to LinearLayout, so a layout with another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTimer;

  @NonNull
  public final ControlTextView viewAgree;

  @NonNull
  public final ControlTextView viewDisagree;

  @NonNull
  public final FrameLayout webContainer;

  private DialogClubPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTimer, @NonNull ControlTextView viewAgree,
      @NonNull ControlTextView viewDisagree, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
    this.viewAgree = viewAgree;
    this.viewDisagree = viewDisagree;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so layout_* attributes on the root are not applied.
   */
  @NonNull
  public static DialogClubPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens only through addView when requested;
    // this path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_club_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from tvTimer and viewAgree to viewDisagree and then
    // webContainer; id is set before each, so the first absent view ends the search and is the
    // only one reported.
    missingId: {
      id = R.id.tvTimer;
      ControlTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewAgree;
      ControlTextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.viewDisagree;
      ControlTextView viewDisagree = ViewBindings.findChildViewById(rootView, id);
      if (viewDisagree == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new DialogClubPolicyBinding((LinearLayout) rootView, tvTimer, viewAgree, viewDisagree,
          webContainer);
    }
    // The id from the failed step is turned into its full resource name, so the
    // NullPointerException says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
