/*
 * Holds typed references to the views of the layout_pager_get_started layout: a ControlViewPager,
 * a LinearLayout of paging dots and a RelativeLayout image panel, all under a RelativeLayout root.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass a view inflated elsewhere straight to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only once all three are found, so a returned binding never
 * holds a null field.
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
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class LayoutPagerGetStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  @NonNull
  public final RelativeLayout pnlImages;

  private LayoutPagerGetStartedBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pager, @NonNull LinearLayout pagingDotsPanel,
      @NonNull RelativeLayout pnlImages) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagingDotsPanel = pagingDotsPanel;
    this.pnlImages = pnlImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, and it
    // makes inflate return the layout root rather than the parent, which is what bind needs; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pager_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the ID
    // that was not found; for example, if pager is found but pagingDotsPanel is not, the exception
    // message names pagingDotsPanel.
    missingId: {
      id = R.id.pager;
      ControlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagingDotsPanel;
      LinearLayout pagingDotsPanel = ViewBindings.findChildViewById(rootView, id);
      if (pagingDotsPanel == null) {
        break missingId;
      }

      id = R.id.pnlImages;
      RelativeLayout pnlImages = ViewBindings.findChildViewById(rootView, id);
      if (pnlImages == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails with ClassCastException instead of the missing-ID error.
      return new LayoutPagerGetStartedBinding((RelativeLayout) rootView, pager, pagingDotsPanel,
          pnlImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
