/*
 * Binds the activity_imagepreviewer layout, whose root is a RelativeLayout, to typed fields for
 * btnClose, btnShare, pager, pnlNavigation and txtHeader. The inflate methods inflate the layout
 * and pass its root to bind. bind finds the five children in that order and builds the binding
 * only if none is missing. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;

public final class ActivityImagepreviewerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ControlViewZoomedPager pager;

  @NonNull
  public final RelativeLayout pnlNavigation;

  @NonNull
  public final ControlTextView txtHeader;

  /**
   * Private, and reached only from bind after all five lookups succeed.
   */
  private ActivityImagepreviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnShare,
      @NonNull ControlViewZoomedPager pager, @NonNull RelativeLayout pnlNavigation,
      @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.pager = pager;
    this.pnlNavigation = pnlNavigation;
    this.txtHeader = txtHeader;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepreviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepreviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, but attachment happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imagepreviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepreviewerBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If btnShare is absent, btnClose is found first, the break
    // leaves id at R.id.btnShare, and that name appears in the error.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.pager;
      ControlViewZoomedPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pnlNavigation;
      RelativeLayout pnlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlNavigation == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root class throws
      // ClassCastException.
      return new ActivityImagepreviewerBinding((RelativeLayout) rootView, btnClose, btnShare, pager,
          pnlNavigation, txtHeader);
    }
    // Missing views are reported by resource name in a NullPointerException, never by a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
