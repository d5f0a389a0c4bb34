/*
 * Wraps a layout with a FrameLayout root and a single required ImageWithTextView child. bind
 * returns a binding only when that child exists under the root.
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

public final class LayoutInviteMoreEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutInviteMoreEmptyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutInviteMoreEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteMoreEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is this
    // layout's root. It is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_invite_more_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteMoreEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the block is left and the exception names
      // imgTxt5's resource.
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type throws a ClassCastException even
      // when imgTxt5 is found.
      return new LayoutInviteMoreEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
