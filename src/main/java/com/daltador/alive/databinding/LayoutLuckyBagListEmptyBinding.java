/*
 * Binds layout_lucky_bag_list_empty, whose FrameLayout root holds a single ImageWithTextView under
 * the ID imgTxt5. inflate creates the tree and passes it to bind, which fails fast with a
 * NullPointerException naming the ID if that view is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutLuckyBagListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutLuckyBagListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyBagListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyBagListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_lucky_bag_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyBagListEmptyBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the single check throws directly with the
    // resource name of the missing ID.
    int id = R.id.imgTxt5;
    ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
    if (imgTxt5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutLuckyBagListEmptyBinding((FrameLayout) rootView, imgTxt5);
  }
}
