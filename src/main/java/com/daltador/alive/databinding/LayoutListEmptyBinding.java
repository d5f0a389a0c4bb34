/*
 * Binds the layout_list_empty tree: a FrameLayout root and one required ImageWithTextView found
 * under the id imgTxt5. It has the same shape and id as the contact binding but inflates a
 * different layout resource. Callers inflate through the static methods or bind an existing tree,
 * then use the final fields.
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

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutListEmptyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the explicit
    // addView below needs the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always leaves id equal to R.id.imgTxt5, which the error message
    // then resolves to its name.
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The cast requires the root of layout_list_empty to be a FrameLayout.
      return new LayoutListEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
