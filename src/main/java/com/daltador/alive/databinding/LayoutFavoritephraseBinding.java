/*
 * Binds a RelativeLayout row holding an image and a text view. inflate creates it from
 * R.layout.layout_favoritephrase, and bind returns the binding once both children are found.
 * Otherwise bind throws a NullPointerException naming the missing id.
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

public final class LayoutFavoritephraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRecent;

  @NonNull
  public final TextView txt;

  private LayoutFavoritephraseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRecent, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgRecent = imgRecent;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritephraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritephraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the RelativeLayout itself instead of parent, as the
    // cast in bind expects.
    View root = inflater.inflate(R.layout.layout_favoritephrase, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritephraseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgRecent is checked first, so if both children are absent only R.id.imgRecent is
      // reported.
      id = R.id.imgRecent;
      ImageView imgRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgRecent == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutFavoritephraseBinding((RelativeLayout) rootView, imgRecent, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
