/*
 * Binds layout_medal_info_indicator_item, a LinearLayout with two ImageViews, ivIcon and
 * ivIndicator. Callers either inflate it, which creates the tree and delegates to bind, or call
 * bind on an existing view. bind throws NullPointerException naming the first view that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMedalInfoIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIndicator;

  private LayoutMedalInfoIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalInfoIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalInfoIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout root, because attachToRoot is false here whatever the caller
    // asked.
    View root = inflater.inflate(R.layout.layout_medal_info_indicator_item, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalInfoIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched. If ivIcon is missing, ivIndicator is not looked up and
    // the error names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Reached only with both image views found. The cast fails if the root is not a
      // LinearLayout.
      return new LayoutMedalInfoIndicatorItemBinding((LinearLayout) rootView, ivIcon, ivIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
