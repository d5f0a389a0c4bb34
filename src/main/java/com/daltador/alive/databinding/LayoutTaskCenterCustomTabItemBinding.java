/*
 * Binds the layout_task_center_custom_tab_item layout, rooted at a ConstraintLayout, to a title
 * TextView and a plain View called viewRedPoint. Either inflate overload creates the tree and
 * calls bind. bind finds both children by id and builds the holder only when both exist. getRoot
 * returns the ConstraintLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutTaskCenterCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Declared as View, so any view class found under R.id.viewRedPoint satisfies bind.
   */
  @NonNull
  public final View viewRedPoint;

  private LayoutTaskCenterCustomTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs. addView
    // below attaches it when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_task_center_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.viewRedPoint;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // tvTabTitle is resolved before viewRedPoint, so a layout missing both reports tvTabTitle.
      // The root must be a ConstraintLayout for the cast.
      return new LayoutTaskCenterCustomTabItemBinding((ConstraintLayout) rootView, tvTabTitle,
          viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
