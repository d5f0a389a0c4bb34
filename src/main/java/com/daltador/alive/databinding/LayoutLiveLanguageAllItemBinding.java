/*
 * Binds the layout_live_language_all_item layout and holds its FrameLayout root, a country image,
 * a text label and an inner LinearLayout called viewRoot. The inflate overloads build the view
 * tree and pass it to bind. bind resolves the three children by ID and builds the holder only if
 * all of them are found; otherwise it throws, naming the missing view's resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveLanguageAllItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvText;

  /**
   * An inner child found by ID, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutLiveLanguageAllItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, so bind can cast it
    // to FrameLayout.
    View root = inflater.inflate(R.layout.layout_live_language_all_item, parent, false);
    // A non-null parent is required here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below names the first child that was not found.
    int id;
    missingId: {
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

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails on the cast.
      return new LayoutLiveLanguageAllItemBinding((FrameLayout) rootView, ivCountry, tvText,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
