/*
 * Binds a cell layout with two images, an inner panel and two text views under a RelativeLayout
 * root into typed fields, so callers need no lookups of their own. Both inflate forms end in bind,
 * which can also wrap a view that already exists. bind checks the five children in a fixed order
 * and throws on the first absent one, so a returned instance has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutCellHelpCategoryCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutCellHelpCategoryCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCategory, @NonNull ImageView imgCheck,
      @NonNull RelativeLayout pnlContent, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgCheck = imgCheck;
    this.pnlContent = pnlContent;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params here. The root is
    // attached only when attachToParent is true, which then needs a non-null parent or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_cell_help_category_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found. For example, if imgCategory exists but imgCheck does not, id is R.id.imgCheck
      // and the message names it.
      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RelativeLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutCellHelpCategoryCheckBinding((RelativeLayout) rootView, imgCategory,
          imgCheck, pnlContent, txtSubTitle, txtTitle);
    }
    // Turns the numeric ID back into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
