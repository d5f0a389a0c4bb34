/*
 * Gives typed access to the fragment_bottom_sheet_add_language layout: a LinearLayout root with a
 * Button, a RatingBar, two ControlTextViews and three nested LinearLayouts. The inflate overloads
 * create the tree and hand it to bind. bind looks up all seven children before building the object
 * and throws on the first absent one, so a caller never receives a partly filled binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentBottomSheetAddLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ControlTextView btnSelect;

  @NonNull
  public final LinearLayout llAddLanguageLayout;

  @NonNull
  public final LinearLayout pnlLang;

  @NonNull
  public final LinearLayout pnlLanguageButtons;

  @NonNull
  public final RatingBar rbLanguage;

  @NonNull
  public final ControlTextView tVFluencyTitle;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null.
   */
  private FragmentBottomSheetAddLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ControlTextView btnSelect,
      @NonNull LinearLayout llAddLanguageLayout, @NonNull LinearLayout pnlLang,
      @NonNull LinearLayout pnlLanguageButtons, @NonNull RatingBar rbLanguage,
      @NonNull ControlTextView tVFluencyTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.llAddLanguageLayout = llAddLanguageLayout;
    this.pnlLang = pnlLang;
    this.pnlLanguageButtons = pnlLanguageButtons;
    this.rbLanguage = rbLanguage;
    this.tVFluencyTitle = tVFluencyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetAddLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetAddLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added through addView
    // afterwards, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetAddLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup is guarded the same way: a null result breaks out of this block to the shared
    // error path.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type on assignment, so a view of another class
      // under this ID raises ClassCastException rather than taking the missing-view path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.llAddLanguageLayout;
      LinearLayout llAddLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddLanguageLayout == null) {
        break missingId;
      }

      id = R.id.pnlLang;
      LinearLayout pnlLang = ViewBindings.findChildViewById(rootView, id);
      if (pnlLang == null) {
        break missingId;
      }

      id = R.id.pnlLanguageButtons;
      LinearLayout pnlLanguageButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguageButtons == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      // Example: if the layout has every view but rbLanguage and tVFluencyTitle, the block exits
      // here, and the exception names rbLanguage.
      RatingBar rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tVFluencyTitle;
      ControlTextView tVFluencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVFluencyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentBottomSheetAddLanguageBinding((LinearLayout) rootView, btnCancel, btnSelect,
          llAddLanguageLayout, pnlLang, pnlLanguageButtons, rbLanguage, tVFluencyTitle);
    }
    // id keeps the value from the failed lookup, and getResourceName expands it to
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
