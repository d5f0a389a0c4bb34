/*
 * Binds the layout_live_language_filter_item layout and holds its FrameLayout root, a country
 * image and a text label. Both inflate overloads reach bind. bind finds the image and then the
 * label by ID, and the first one absent aborts construction with a NullPointerException carrying
 * its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveLanguageFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvText;

  private LayoutLiveLanguageFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_live_language_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCountry is checked first, so when both children are missing the error names ivCountry.
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutLiveLanguageFilterItemBinding((FrameLayout) rootView, ivCountry, tvText);
    }
    // Resolves whichever ID the last lookup set into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
