/*
 * Wraps the layout R.layout.fragment_parent, whose root is a RelativeLayout; inflate builds it and
 * passes the root to bind. No child is looked up: the root itself is exposed both through getRoot
 * and as pnlContent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private FragmentParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach, so bind gets the layout root
    // and not parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent and rootView are the same object; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new FragmentParentBinding((RelativeLayout) rootView, pnlContent);
  }
}
