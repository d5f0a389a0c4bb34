/*
 * Binds one item view of the beauty panel list: a ConstraintLayout root with a
 * PanelItemSelectorLayout, an icon, a name label and two plain views. inflate creates the tree
 * from the item layout and passes its root to bind. bind finds the five children by id in a fixed
 * order and hands them, with the root, to the private constructor. bind either returns a binding
 * holding all five views or throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.beauty.view.widget.PanelItemSelectorLayout;

public final class TeBeautyPanelViewRecycleViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PanelItemSelectorLayout teBeautyPanelViewItemLeftLayout;

  @NonNull
  public final ImageView tePanelViewItemLayoutIcon;

  @NonNull
  public final TextView tePanelViewItemLayoutName;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup; the same holds for
   * the divider below.
   */
  @NonNull
  public final View tePanelViewItemLayoutPointView;

  @NonNull
  public final View tePanelViewItemLayoutRightDivider;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private TeBeautyPanelViewRecycleViewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PanelItemSelectorLayout teBeautyPanelViewItemLeftLayout,
      @NonNull ImageView tePanelViewItemLayoutIcon, @NonNull TextView tePanelViewItemLayoutName,
      @NonNull View tePanelViewItemLayoutPointView, @NonNull View tePanelViewItemLayoutRightDivider) {
    this.rootView = rootView;
    this.teBeautyPanelViewItemLeftLayout = teBeautyPanelViewItemLeftLayout;
    this.tePanelViewItemLayoutIcon = tePanelViewItemLayoutIcon;
    this.tePanelViewItemLayoutName = tePanelViewItemLayoutName;
    this.tePanelViewItemLayoutPointView = tePanelViewItemLayoutPointView;
    this.tePanelViewItemLayoutRightDivider = tePanelViewItemLayoutRightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyPanelViewRecycleViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The item root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyPanelViewRecycleViewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the item root. addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.te_beauty_panel_view_recycle_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyPanelViewRecycleViewItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The custom selector layout is checked first. Any absent id ends the block at its break, so
      // the later views are not searched.
      id = R.id.te_beauty_panel_view_item_left_layout;
      PanelItemSelectorLayout teBeautyPanelViewItemLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (teBeautyPanelViewItemLeftLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_view_item_layout_icon;
      ImageView tePanelViewItemLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewItemLayoutIcon == null) {
        break missingId;
      }

      id = R.id.te_panel_view_item_layout_name;
      TextView tePanelViewItemLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewItemLayoutName == null) {
        break missingId;
      }

      // Example: if the point view and the divider are both missing, id is
      // te_panel_view_item_layout_point_view when the break runs, so the message names only that
      // view.
      id = R.id.te_panel_view_item_layout_point_view;
      View tePanelViewItemLayoutPointView = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewItemLayoutPointView == null) {
        break missingId;
      }

      id = R.id.te_panel_view_item_layout_right_divider;
      View tePanelViewItemLayoutRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (tePanelViewItemLayoutRightDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException here, not as a missing-view error.
      return new TeBeautyPanelViewRecycleViewItemLayoutBinding((ConstraintLayout) rootView,
          teBeautyPanelViewItemLeftLayout, tePanelViewItemLayoutIcon, tePanelViewItemLayoutName,
          tePanelViewItemLayoutPointView, tePanelViewItemLayoutRightDivider);
    }
    // getResourceName maps id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
