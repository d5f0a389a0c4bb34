/*
 * Exposes the progress bar and the two text views of a single LinearLayout-rooted item layout. It
 * is used on its own through inflate or, as the section binding does, by calling bind on an
 * included item's root view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsMomentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  private LayoutSettingsMomentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView txtName, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.progress = progress;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsMomentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsMomentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated item stays detached and must be added by the caller;
    // with true, parent cannot be null.
    View root = inflater.inflate(R.layout.layout_settings_moments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsMomentsItemBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.progress;
      // The search covers only views below rootView, so when several items sit in one screen each
      // binding picks up the progress bar inside its own item.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new LayoutSettingsMomentsItemBinding((LinearLayout) rootView, progress, txtName,
          txtNumber);
    }
    // Turns the failed id into its resource name for the message; a missing txtNumber is named as
    // such because id was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
