/*
 * Binds the fragment_pk_main layout, exposing its FrameLayout root and two ImageWithTextView
 * children. Instances come only from inflate or bind, since the constructor is private. bind
 * checks imgTxtInvite before imgTxtRandom and throws a NullPointerException naming the first of
 * them it cannot find.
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

public final class FragmentPkMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtInvite;

  @NonNull
  public final ImageWithTextView imgTxtRandom;

  private FragmentPkMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxtInvite, @NonNull ImageWithTextView imgTxtRandom) {
    this.rootView = rootView;
    this.imgTxtInvite = imgTxtInvite;
    this.imgTxtRandom = imgTxtRandom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root afterwards only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_pk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTxtInvite;
      ImageWithTextView imgTxtInvite = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtInvite == null) {
        break missingId;
      }

      id = R.id.imgTxtRandom;
      ImageWithTextView imgTxtRandom = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtRandom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, else ClassCastException.
      return new FragmentPkMainBinding((FrameLayout) rootView, imgTxtInvite, imgTxtRandom);
    }
    // Reached only through a break, with id still holding the failed lookup, e.g.
    // R.id.imgTxtRandom when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
