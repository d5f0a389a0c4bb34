/*
 * Binds layout_settings_key_value_removable, a LinearLayout root with two required children,
 * btnMore and txtMore. inflate creates the tree and hands it to bind, which finds both children or
 * throws with the id of the one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsKeyValueRemovableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final TextView txtMore;

  private LayoutSettingsKeyValueRemovableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMore, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsKeyValueRemovableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsKeyValueRemovableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only triggers the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_key_value_removable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsKeyValueRemovableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnMore is checked before txtMore; if both are absent, only btnMore is named.
    missingId: {
      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutSettingsKeyValueRemovableBinding((LinearLayout) rootView, btnMore, txtMore);
    }
    // Converts the id into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
