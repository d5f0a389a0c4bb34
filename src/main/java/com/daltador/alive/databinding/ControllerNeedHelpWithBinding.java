/*
 * Wraps the controller_need_help_with layout, whose root is a LinearLayout, in an object exposing
 * a back image, a cancel button, a list, three RelativeLayout panels and a title text. The inflate
 * overloads build the view tree and pass it to bind, which checks each id in turn and reports the
 * first one absent through a NullPointerException naming it. Only bind constructs instances.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControllerNeedHelpWithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCancel;

  /**
   * Holds the project's own list view type; the lookup cast means a view of another class under
   * listData fails with ClassCastException.
   */
  @NonNull
  public final AttractionsRecyclerView listData;

  @NonNull
  public final RelativeLayout pnlButton;

  @NonNull
  public final RelativeLayout pnlData;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView txtCategoriesTitle;

  private ControllerNeedHelpWithBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnCancel, @NonNull AttractionsRecyclerView listData,
      @NonNull RelativeLayout pnlButton, @NonNull RelativeLayout pnlData,
      @NonNull RelativeLayout rlMargin, @NonNull TextView txtCategoriesTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.listData = listData;
    this.pnlButton = pnlButton;
    this.pnlData = pnlData;
    this.rlMargin = rlMargin;
    this.txtCategoriesTitle = txtCategoriesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerNeedHelpWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerNeedHelpWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the layout root; addView below
    // attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.controller_need_help_with, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNeedHelpWithBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to the missing view, skipping the
    // constructor.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listData;
      AttractionsRecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlButton;
      RelativeLayout pnlButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlButton == null) {
        break missingId;
      }

      id = R.id.pnlData;
      RelativeLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.txtCategoriesTitle;
      TextView txtCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriesTitle == null) {
        break missingId;
      }

      // Three parameters are RelativeLayouts, so this order must track the constructor's or panels
      // would be silently swapped; a root that is not a LinearLayout throws ClassCastException.
      return new ControllerNeedHelpWithBinding((LinearLayout) rootView, btnBack, btnCancel,
          listData, pnlButton, pnlData, rlMargin, txtCategoriesTitle);
    }
    // Builds the message from the resource name of the id that broke out, e.g. one ending in
    // id/rlMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
