/*
 * Binds the full registration layout, whose root is a RelativeLayout. It exposes one content frame
 * and the root again as pnlRoot. inflate creates the tree and delegates to bind. bind finds the
 * content frame by id or throws with its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityRegistrationFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  private ActivityRegistrationFullBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull RelativeLayout pnlRoot) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Layout parameters still come from parent, and the
    // attach is done below when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_registration_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationFullBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means pnlContent was not found.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // pnlRoot is the root view itself, not a separate child. It and rootView end up as the same
      // object in the binding.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityRegistrationFullBinding((RelativeLayout) rootView, pnlContent, pnlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
