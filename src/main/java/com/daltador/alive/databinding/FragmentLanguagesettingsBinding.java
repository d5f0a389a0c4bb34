/*
 * Wraps the fragment_languagesettings layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by ID, wraps three of them in nested
 * LayoutSettingsLanguageBinding objects and hands everything to the private constructor. Callers
 * that already hold an inflated tree can call bind directly. The result is immutable, and getRoot
 * returns the same LinearLayout that bind received.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLanguagesettingsBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows its type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View linePBLanguage;

  @NonNull
  public final View lineTranslateLanguage;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtAboutFull;

  /**
   * The three nested bindings share one type, but each gives typed access to a separate subtree
   * found under a different ID.
   */
  @NonNull
  public final LayoutSettingsLanguageBinding viewLanguage;

  @NonNull
  public final LayoutSettingsLanguageBinding viewPBLanguage;

  @NonNull
  public final LayoutSettingsLanguageBinding viewTransLanguage;

  private FragmentLanguagesettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull View linePBLanguage,
      @NonNull View lineTranslateLanguage, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtAboutFull, @NonNull LayoutSettingsLanguageBinding viewLanguage,
      @NonNull LayoutSettingsLanguageBinding viewPBLanguage,
      @NonNull LayoutSettingsLanguageBinding viewTransLanguage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linePBLanguage = linePBLanguage;
    this.lineTranslateLanguage = lineTranslateLanguage;
    this.pnlHeader = pnlHeader;
    this.txtAboutFull = txtAboutFull;
    this.viewLanguage = viewLanguage;
    this.viewPBLanguage = viewPBLanguage;
    this.viewTransLanguage = viewTransLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, so the root's layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attachment is always false
    // here and done by hand below, so bind always receives the layout root and never the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_languagesettings, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so a caller
      // asking for attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagesettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a failed lookup breaks out of the labeled
    // block it still names that view for the error.
    int id;
    // Each required view is fetched in turn and the first null breaks out, so only the first
    // missing ID in this order is reported, even when several are absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linePBLanguage;
      View linePBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linePBLanguage == null) {
        break missingId;
      }

      id = R.id.lineTranslateLanguage;
      View lineTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineTranslateLanguage == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtAboutFull;
      TextView txtAboutFull = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutFull == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      View viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a found view;
      // anything it throws propagates out of this method unchanged.
      LayoutSettingsLanguageBinding binding_viewLanguage = LayoutSettingsLanguageBinding.bind(viewLanguage);

      id = R.id.viewPBLanguage;
      View viewPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewPBLanguage == null) {
        break missingId;
      }
      LayoutSettingsLanguageBinding binding_viewPBLanguage = LayoutSettingsLanguageBinding.bind(viewPBLanguage);

      id = R.id.viewTransLanguage;
      View viewTransLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewTransLanguage == null) {
        break missingId;
      }
      LayoutSettingsLanguageBinding binding_viewTransLanguage = LayoutSettingsLanguageBinding.bind(viewTransLanguage);

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentLanguagesettingsBinding((LinearLayout) rootView, btnBack, linePBLanguage,
          lineTranslateLanguage, pnlHeader, txtAboutFull, binding_viewLanguage, binding_viewPBLanguage,
          binding_viewTransLanguage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
