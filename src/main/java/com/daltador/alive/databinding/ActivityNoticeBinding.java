/*
 * Wraps the inflated activity_notice layout in an object whose final fields hold its root and
 * three required children, so callers reach them without their own lookups. Either inflate
 * overload inflates the layout and hands the root to bind, which looks up each child by id in a
 * fixed order and fails on the first one that is absent. The root is kept both as rootView and as
 * pnlRoot.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, then adds the
    // view by hand; parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // pnlRoot is not looked up: it is the root itself, so pnlRoot and getRoot() return the same
      // object.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      return new ActivityNoticeBinding((LinearLayout) rootView, btnBack, pnlContent, pnlHeader,
          pnlRoot);
    }
    // Example: if btnBack is found but pnlContent is not, id still holds R.id.pnlContent and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
