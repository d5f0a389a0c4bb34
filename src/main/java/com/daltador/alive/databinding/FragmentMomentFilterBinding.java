/*
 * Wraps the inflated fragment_moment_filter layout, whose root is a RelativeLayout, and exposes
 * sixteen of its child views. They include image and text buttons, a GridView for categories, a
 * keyboard detector, a HudRootView and several LinearLayout panels and TextViews. inflate creates
 * the tree and hands it to bind, which resolves each child by id and throws on the first one
 * missing, so a returned binding has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class FragmentMomentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearLanguage;

  @NonNull
  public final ImageView btnClearLocation;

  /**
   * A ControlTextView, unlike the ImageView btn fields above it; btnReset next is a plain
   * TextView.
   */
  @NonNull
  public final ControlTextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final GridView gridCategory;

  /**
   * Declared as ControlKeyboardDetector, while the moment-create binding types the same id name as
   * ControlKeyboardCacheDetector. Each binding's cast holds only against the view class in its own
   * layout.
   */
  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * A HudRootView from the app's controls package; bind only locates it.
   */
  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final LinearLayout pnlLanguage;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValue1;

  /**
   * Several parameters share a type (five LinearLayouts, three ImageViews, three TextViews), so a
   * reordered call would still compile but bind views to the wrong fields; bind is the only
   * caller.
   */
  private FragmentMomentFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearLanguage, @NonNull ImageView btnClearLocation,
      @NonNull ControlTextView btnConfirm, @NonNull TextView btnReset,
      @NonNull GridView gridCategory, @NonNull ControlKeyboardDetector keyboardDetector,
      @NonNull LinearLayout pnlCategories, @NonNull LinearLayout pnlHeader,
      @NonNull HudRootView pnlHudRoot, @NonNull LinearLayout pnlLanguage,
      @NonNull LinearLayout pnlLocation, @NonNull LinearLayout pnlValue,
      @NonNull ControlTextView txtHeader, @NonNull TextView txtValue, @NonNull TextView txtValue1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearLanguage = btnClearLanguage;
    this.btnClearLocation = btnClearLocation;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.gridCategory = gridCategory;
    this.keyboardDetector = keyboardDetector;
    this.pnlCategories = pnlCategories;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLanguage = pnlLanguage;
    this.pnlLocation = pnlLocation;
    this.pnlValue = pnlValue;
    this.txtHeader = txtHeader;
    this.txtValue = txtValue;
    this.txtValue1 = txtValue1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent; the
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_moment_filter, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent may only be true when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookups run in field order, starting with btnBack. When several views are absent the
    // exception names the earliest in this sequence; e.g. with gridCategory and pnlValue both
    // missing it reports gridCategory.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearLanguage;
      ImageView btnClearLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLanguage == null) {
        break missingId;
      }

      id = R.id.btnClearLocation;
      ImageView btnClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLocation == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ControlTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.gridCategory;
      // A view with this id but of a class other than GridView fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      GridView gridCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridCategory == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlLanguage;
      LinearLayout pnlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguage == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1 == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view; rootView must be a RelativeLayout or
      // this cast throws.
      return new FragmentMomentFilterBinding((RelativeLayout) rootView, btnBack, btnClearLanguage,
          btnClearLocation, btnConfirm, btnReset, gridCategory, keyboardDetector, pnlCategories,
          pnlHeader, pnlHudRoot, pnlLanguage, pnlLocation, pnlValue, txtHeader, txtValue, txtValue1);
    }
    // getResourceName gives the qualified package:type/entry form, so the message shows both the
    // package and the id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing after the failed lookup runs, and no partial binding is created; the caller gets
    // this exception instead of an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
