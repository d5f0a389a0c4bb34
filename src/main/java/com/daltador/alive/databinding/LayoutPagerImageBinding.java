/*
 * Binds the layout_pager_image layout to typed fields: a ControlViewPager and a LinearLayout of
 * paging dots, found as children, plus the RelativeLayout root, which is exposed both through
 * getRoot and as pnlPaging. Both inflate methods inflate the layout and hand the view to bind,
 * which can also be called on a view inflated elsewhere. bind throws instead of returning a partly
 * filled binding.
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

public final class LayoutPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout pnlPaging;

  private LayoutPagerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pager, @NonNull LinearLayout pagingDotsPanel,
      @NonNull RelativeLayout pnlPaging) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagingDotsPanel = pagingDotsPanel;
    this.pnlPaging = pnlPaging;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not the parent, comes back and is passed to bind;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerImageBinding bind(@NonNull View rootView) {
    int id;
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

      // pnlPaging is the root view, so it is taken by a cast; ViewBindings.findChildViewById
      // searches only below the root, and no missing-ID check is needed here.
      RelativeLayout pnlPaging = (RelativeLayout) rootView;

      return new LayoutPagerImageBinding((RelativeLayout) rootView, pager, pagingDotsPanel,
          pnlPaging);
    }
    // Reached only through a break, with id naming the lookup that failed, e.g. R.id.pager if the
    // pager is absent; getResourceName turns it into the readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
