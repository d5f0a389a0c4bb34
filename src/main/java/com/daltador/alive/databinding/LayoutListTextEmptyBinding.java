/*
 * Binds the layout_list_text_empty tree: a FrameLayout root and one required ImageWithTextView.
 * Unlike the other empty-list bindings, it looks the child up under the id imgTxt rather than
 * imgTxt5. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class LayoutListTextEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt;

  private LayoutListTextEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTextEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTextEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView below
    // needs the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_list_text_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTextEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break can only come from the imgTxt lookup, so id then holds R.id.imgTxt.
    missingId: {
      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      // The cast requires the root of layout_list_text_empty to be a FrameLayout.
      return new LayoutListTextEmptyBinding((FrameLayout) rootView, imgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
