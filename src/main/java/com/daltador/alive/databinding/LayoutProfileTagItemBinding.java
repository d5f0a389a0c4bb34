/*
 * Binds a profile tag item layout whose LinearLayout root holds a tag icon ImageView and a
 * ControlTextView. It also exposes the root itself a second time as viewRoot. inflate builds the
 * tree and calls bind. bind looks up the two children and throws naming the first missing one.
 * viewRoot needs no lookup, so it cannot cause that error.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * A view binding class for the view: layout_profile_tag_item.xml
 */
public final class LayoutProfileTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final ControlTextView tvItem;

  /**
   * This refers to the same object as rootView, so changes made through viewRoot affect the view
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutProfileTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTagIcon, @NonNull ControlTextView tvItem,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvItem = tvItem;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params. A true attachToParent then needs
    // that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.layout_profile_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTagItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ivTagIcon is looked up before tvItem, so when both are missing the message names
      // ivTagIcon.
      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tvItem;
      ControlTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because findChildViewById searches only
      // below the root. A non-LinearLayout root throws ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutProfileTagItemBinding((LinearLayout) rootView, ivTagIcon, tvItem, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
