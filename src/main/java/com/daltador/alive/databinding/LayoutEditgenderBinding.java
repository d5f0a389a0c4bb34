/*
 * Binds `layout_editgender`, which holds two included button layouts and a `LinearLayout` panel.
 * `bind` finds each included root by id and wraps it in its own `LayoutBtnGenderBinding`, so
 * callers reach a button's inner views through `btnFemale` and `btnMale`. The lookups run female,
 * male, then panel, and the first one absent ends the bind.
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

public final class LayoutEditgenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a plain `View`; the included root comes from its `getRoot()`.
   */
  @NonNull
  public final LayoutBtnGenderBinding btnFemale;

  @NonNull
  public final LayoutBtnGenderBinding btnMale;

  @NonNull
  public final LinearLayout pnlGender;

  private LayoutEditgenderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBtnGenderBinding btnFemale, @NonNull LayoutBtnGenderBinding btnMale,
      @NonNull LinearLayout pnlGender) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.pnlGender = pnlGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditgenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditgenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editgender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditgenderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnFemale;
      View btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }
      // The nested bind runs before `btnMale` is looked up, so any exception from
      // `LayoutBtnGenderBinding.bind` propagates from here instead of reaching the missing-id
      // report below.
      LayoutBtnGenderBinding binding_btnFemale = LayoutBtnGenderBinding.bind(btnFemale);

      id = R.id.btnMale;
      View btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }
      LayoutBtnGenderBinding binding_btnMale = LayoutBtnGenderBinding.bind(btnMale);

      id = R.id.pnlGender;
      // Found by id beneath the root, so it is a separate view from `getRoot()`.
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      return new LayoutEditgenderBinding((LinearLayout) rootView, binding_btnFemale, binding_btnMale,
          pnlGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
