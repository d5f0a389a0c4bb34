/*
 * Binds the fragment_momentsfilters layout to sixteen typed view fields, built only through bind.
 * An inflate overload inflates the layout, attaches it to the parent when asked, and forwards the
 * root to bind; callers holding an inflated root can call bind directly. bind looks up the ids in
 * a fixed order, breaks to an error path at the first miss and throws a NullPointerException
 * carrying that view's resource name, and otherwise builds the binding through the private
 * constructor. All fields are final, so they keep the views present at bind time.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the private
 * constructor leaves bind as the only way to create an instance.
 */
public final class FragmentMomentsfiltersBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout because bind casts it to that class after all children are
   * found; any other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearLanguage;

  @NonNull
  public final ImageView btnClearLocation;

  /**
   * Declared as ControlTextView instead of TextView, so the layout must use that class for
   * btnConfirm or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ControlTextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final LinearLayout pnlLanguage;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValue1;

  /**
   * Arguments must arrive in the same order bind lists them; several neighbouring parameters share
   * a type, such as the ImageViews and LinearLayouts, so a swap would compile yet bind the wrong
   * views.
   */
  private FragmentMomentsfiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClearLanguage,
      @NonNull ImageView btnClearLocation, @NonNull ControlTextView btnConfirm,
      @NonNull TextView btnReset, @NonNull ControlKeyboardDetector keyboardDetector,
      @NonNull LinearLayout pnlCategories, @NonNull LinearLayout pnlHeader,
      @NonNull HudRootView pnlHudRoot, @NonNull LinearLayout pnlLanguage,
      @NonNull LinearLayout pnlLocation, @NonNull LinearLayout pnlValue,
      @NonNull LinearLayout pnlValues, @NonNull ControlTextView txtHeader,
      @NonNull TextView txtValue, @NonNull TextView txtValue1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearLanguage = btnClearLanguage;
    this.btnClearLocation = btnClearLocation;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.keyboardDetector = keyboardDetector;
    this.pnlCategories = pnlCategories;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLanguage = pnlLanguage;
    this.pnlLocation = pnlLocation;
    this.pnlValue = pnlValue;
    this.pnlValues = pnlValues;
    this.txtHeader = txtHeader;
    this.txtValue = txtValue;
    this.txtValue1 = txtValue1;
  }

  /**
   * Narrows the root to RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsfiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsfiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root, not the parent,
    // while still using a non-null parent for layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_momentsfilters, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsfiltersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the view that was
    // missing, and success returns from inside it, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.btnBack;
      // The generic lookup is cast to the declared local type; a view with the right id but
      // another class throws ClassCastException here, before any null check.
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

      // Lookups stop at the first absence: if every view up to btnReset exists but
      // keyboardDetector does not, the error names keyboardDetector and the remaining ids are
      // never searched.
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

      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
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

      return new FragmentMomentsfiltersBinding((RelativeLayout) rootView, btnBack, btnClearLanguage,
          btnClearLocation, btnConfirm, btnReset, keyboardDetector, pnlCategories, pnlHeader,
          pnlHudRoot, pnlLanguage, pnlLocation, pnlValue, pnlValues, txtHeader, txtValue, txtValue1);
    }
    // getResourceName maps the numeric id to a package:type/entry name such as
    // <package>:id/pnlHeader, and throws Resources.NotFoundException for an id without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
