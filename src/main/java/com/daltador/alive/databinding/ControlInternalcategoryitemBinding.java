/*
 * Binds the control_internalcategoryitem layout, a LinearLayout root with one required child,
 * pnlCategorySubItems. inflate produces the view tree, and bind checks for that single child,
 * throwing with its resource name if it is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlInternalcategoryitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlCategorySubItems;

  private ControlInternalcategoryitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlCategorySubItems) {
    this.rootView = rootView;
    this.pnlCategorySubItems = pnlCategorySubItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInternalcategoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInternalcategoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout params for the root, even though attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.control_internalcategoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInternalcategoryitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pnlCategorySubItems;
      LinearLayout pnlCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategorySubItems == null) {
        break missingId;
      }

      // The root and the child share the LinearLayout type but are distinct views. The child is
      // found among the root's descendants by its own id.
      return new ControlInternalcategoryitemBinding((LinearLayout) rootView, pnlCategorySubItems);
    }
    // id can only be R.id.pnlCategorySubItems here, since that is the single lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
