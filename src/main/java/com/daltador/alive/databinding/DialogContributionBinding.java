/*
 * Binds the dialog_contribution layout: a FrameLayout root with a CheckBox, an inner FrameLayout
 * and a LinearLayout. Either inflate method builds the tree and passes it to bind. bind resolves
 * cbHide, flContainer and viewHideSetting by id before the private constructor stores them, and
 * none of them changes afterwards.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogContributionBinding implements ViewBinding {
  /**
   * Private root; bind's cast means the layout's root must be a FrameLayout, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbHide;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout viewHideSetting;

  private DialogContributionBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbHide,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout viewHideSetting) {
    this.rootView = rootView;
    this.cbHide = cbHide;
    this.flContainer = flContainer;
    this.viewHideSetting = viewHideSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no attachment, and the root's layout_* attributes are not applied.
   */
  @NonNull
  public static DialogContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added manually when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributionBinding bind(@NonNull View rootView) {
    int id;
    // cbHide is checked first, then flContainer, then viewHideSetting; setting id before each
    // lookup lets the failure path report whichever was missing first.
    missingId: {
      id = R.id.cbHide;
      CheckBox cbHide = ViewBindings.findChildViewById(rootView, id);
      if (cbHide == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.viewHideSetting;
      LinearLayout viewHideSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewHideSetting == null) {
        break missingId;
      }

      return new DialogContributionBinding((FrameLayout) rootView, cbHide, flContainer,
          viewHideSetting);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
