/*
 * Binds the layout_tabitem layout, whose root is a RelativeLayout, to a badge ImageView, a plain
 * View named selectableBar and a TextView. inflate builds the tree and delegates to bind. bind
 * resolves the three children by id in a fixed order and builds the holder only when all of them
 * are found. getRoot returns the RelativeLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutTabitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  /**
   * Typed as View, so bind accepts any view class found under R.id.selectableBar.
   */
  @NonNull
  public final View selectableBar;

  @NonNull
  public final TextView txt;

  private LayoutTabitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadge,
      @NonNull View selectableBar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.selectableBar = selectableBar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, which
    // is what bind expects. Attachment is done by hand below, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabitemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.selectableBar;
      View selectableBar = ViewBindings.findChildViewById(rootView, id);
      if (selectableBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Lookup order is imgBadge, selectableBar, txt, and the first one missing is named in the
      // exception. The cast requires a RelativeLayout root.
      return new LayoutTabitemBinding((RelativeLayout) rootView, imgBadge, selectableBar, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
