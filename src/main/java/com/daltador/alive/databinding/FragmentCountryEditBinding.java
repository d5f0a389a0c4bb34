/*
 * Binds the country edit layout: a ConstraintLayout root and five required children found beneath
 * it. The inflate overloads produce the view tree and pass its root to bind. bind is the only
 * caller of the constructor; it finds the children by id in order and fails at the first missing
 * one, naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentCountryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewAvatar;

  /**
   * Only bind calls this, after confirming that each child exists, so none of the fields are null.
   */
  private FragmentCountryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvAction,
      @NonNull TextView tvCountry, @NonNull ControlTextView tvTip,
      @NonNull LinearLayout viewAvatar) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvAction = tvAction;
    this.tvCountry = tvCountry;
    this.tvTip = tvTip;
    this.viewAvatar = viewAvatar;
  }

  /**
   * Returns the concrete ConstraintLayout type, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root inflated from the matching layout: children are searched beneath rootView, and
   * the final cast assumes rootView is a ConstraintLayout.
   */
  @NonNull
  public static FragmentCountryEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      return new FragmentCountryEditBinding((ConstraintLayout) rootView, ivCountry, tvAction,
          tvCountry, tvTip, viewAvatar);
    }
    // For example, if ivCountry and tvAction are found but tvCountry is not, id holds tvCountry's
    // id here, and the later lookups for tvTip and viewAvatar never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
