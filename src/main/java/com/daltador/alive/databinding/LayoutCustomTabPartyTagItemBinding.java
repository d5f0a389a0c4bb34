/*
 * Wraps a layout whose root is itself a TextView. The binding holds that one view twice, as the
 * private root and as tvTabTitle, with no child lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutCustomTabPartyTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutCustomTabPartyTagItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabPartyTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabPartyTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab_party_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabPartyTagItemBinding bind(@NonNull View rootView) {
    // No child lookup exists here that could fail, so a null root is caught explicitly and throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. Otherwise both fields refer to the
    // same object, so a change made through tvTabTitle is visible through getRoot().
    TextView tvTabTitle = (TextView) rootView;

    return new LayoutCustomTabPartyTagItemBinding((TextView) rootView, tvTabTitle);
  }
}
