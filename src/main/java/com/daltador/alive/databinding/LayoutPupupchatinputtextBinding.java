/*
 * Binds the layout_pupupchatinputtext layout, whose root must be a FrameLayout, to a holder that
 * exposes one child FrameLayout. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. It looks the child up before calling the private constructor, so
 * every instance it returns has non-null fields.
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

public final class LayoutPupupchatinputtextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrameSmiles;

  private LayoutPupupchatinputtextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrameSmiles) {
    this.rootView = rootView;
    this.contentFrameSmiles = contentFrameSmiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params while
    // the call returns that root rather than parent. Attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_pupupchatinputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.content_frameSmiles;
      FrameLayout contentFrameSmiles = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameSmiles == null) {
        break missingId;
      }

      return new LayoutPupupchatinputtextBinding((FrameLayout) rootView, contentFrameSmiles);
    }
    // Reached only through a break, with id still set to the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
