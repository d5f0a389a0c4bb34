/*
 * Gives typed access to the views of the activity_fragment_no_title_tab layout. llRoot is the root
 * view itself, and pnlContent is the only child found by id. inflate creates the tree and calls
 * bind, which builds the binding once pnlContent is found and throws if it is not.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityFragmentNoTitleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout pnlContent;

  private ActivityFragmentNoTitleTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull FrameLayout pnlContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the explicit addView below is the only attachment;
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_no_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    LinearLayout llRoot = (LinearLayout) rootView;

    // The root cast sits above the search block, so a root that is not a LinearLayout throws
    // ClassCastException before pnlContent is ever looked up.
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // llRoot and rootView refer to the same object, so getRoot() and the llRoot field return the
      // same view.
      return new ActivityFragmentNoTitleTabBinding((LinearLayout) rootView, llRoot, pnlContent);
    }
    // pnlContent is the only id that reaches this point, so it is always the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
