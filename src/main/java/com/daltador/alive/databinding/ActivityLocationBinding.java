/*
 * Binds the location layout, whose RelativeLayout root also serves as pnlRoot and whose
 * FrameLayout pnlContent is the one child looked up. bind throws an exception naming pnlContent's
 * id when that child is absent.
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

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand avoids a double add. If attachToParent
    // is true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // pnlRoot is the root view itself, not a child, so it comes from a cast instead of a lookup;
      // pnlRoot and getRoot() return the same object.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityLocationBinding((RelativeLayout) rootView, pnlContent, pnlRoot);
    }
    // This is reached only through the break above, so id is always R.id.pnlContent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
