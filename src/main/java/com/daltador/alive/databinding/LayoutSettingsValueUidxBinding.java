/*
 * Binds layout_settings_value_uidx, giving typed access to its LinearLayout root, a TextView
 * txtValue and a LiveIcoLayout viewIco. Every instance comes out of bind, which confirms both
 * children exist first, so callers may use either field without a null check.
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
import com.daltador.alive.ui.view.live.LiveIcoLayout;

public final class LayoutSettingsValueUidxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtValue;

  /**
   * Typed as LiveIcoLayout, so the lookup in bind assigns the found view to that type directly. A
   * view with this ID but a different class would fail at that assignment with ClassCastException.
   */
  @NonNull
  public final LiveIcoLayout viewIco;

  private LayoutSettingsValueUidxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtValue, @NonNull LiveIcoLayout viewIco) {
    this.rootView = rootView;
    this.txtValue = txtValue;
    this.viewIco = viewIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsValueUidxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsValueUidxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_value_uidx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsValueUidxBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      return new LayoutSettingsValueUidxBinding((LinearLayout) rootView, txtValue, viewIco);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
