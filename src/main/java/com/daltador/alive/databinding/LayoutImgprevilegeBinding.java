/*
 * Wraps a layout whose root is a single ImageView, exposing it both as the root and as
 * imgPrivilege, so both fields refer to the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutImgprevilegeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgPrivilege;

  private LayoutImgprevilegeBinding(@NonNull ImageView rootView, @NonNull ImageView imgPrivilege) {
    this.rootView = rootView;
    this.imgPrivilege = imgPrivilege;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgprevilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgprevilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_imgprevilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgprevilegeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below silently and produce a binding
    // that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id because the root is the image itself, so a root of another type
    // throws a ClassCastException here.
    ImageView imgPrivilege = (ImageView) rootView;

    return new LayoutImgprevilegeBinding((ImageView) rootView, imgPrivilege);
  }
}
