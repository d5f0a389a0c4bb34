/*
 * Binds the fragment_personal_profile_languages layout, whose root must be a LinearLayout, to two
 * handles: the pnlValues LinearLayout and the tvHint ControlTextView. Both inflate methods end in
 * bind, which looks up pnlValues and then tvHint and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalProfileLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ControlTextView tvHint;

  private FragmentPersonalProfileLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ControlTextView tvHint) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added by hand after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentPersonalProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_profile_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout. If both ids are missing, only pnlValues is reported,
   * because it is looked up first.
   */
  @NonNull
  public static FragmentPersonalProfileLanguagesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ControlTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails with a ClassCastException for any
      // other root class.
      return new FragmentPersonalProfileLanguagesBinding((LinearLayout) rootView, pnlValues,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
