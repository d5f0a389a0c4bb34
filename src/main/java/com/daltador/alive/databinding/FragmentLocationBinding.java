/*
 * Binds fragment_location, whose RelativeLayout root holds nine child views, including a
 * ControlKeyboardDetector, a ControlSearchCompleteTextView and a HudRootView. The inflate
 * overloads build the tree and hand it to bind. bind finds the nine views by id in field order and
 * stops at the first one that is absent. The constructor is private and bind calls it only after
 * every lookup succeeds, so each public field is non-null for the life of the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlSearch;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  /**
   * Only bind constructs instances, after confirming each argument was found.
   */
  private FragmentLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView img, @NonNull ImageView imgCancel,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull RecyclerView list,
      @NonNull LinearLayout pnlHeader, @NonNull HudRootView pnlHudRoot,
      @NonNull RelativeLayout pnlSearch, @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.img = img;
    this.imgCancel = imgCancel;
    this.keyboardDetector = keyboardDetector;
    this.list = list;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlSearch = pnlSearch;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root element have nothing to be resolved against.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is done below with
    // addView, so the layout root is what bind receives, and a null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of fragment_location, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    // Order matters for the report: btnBack, img, imgCancel, keyboardDetector, list, pnlHeader,
    // pnlHudRoot, pnlSearch, txtSearch. If keyboardDetector is missing, three lookups have
    // succeeded, id holds R.id.keyboardDetector, and list and the later views are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      // The lookup returns a generic type, so a view with this id that is not a
      // ControlKeyboardDetector throws ClassCastException at this assignment instead of taking the
      // missing-view path. The same holds for the other custom types.
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.pnlSearch;
      RelativeLayout pnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearch == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new FragmentLocationBinding((RelativeLayout) rootView, btnBack, img, imgCancel,
          keyboardDetector, list, pnlHeader, pnlHudRoot, pnlSearch, txtSearch);
    }
    // The resource name, in package:id/name form, tells which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
