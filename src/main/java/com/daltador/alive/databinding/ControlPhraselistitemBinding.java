/*
 * Gives typed access to a phrase list item: a FrameLayout root holding a favorites image and a
 * name text. Inflating goes through bind, which looks up the image first and the text second. It
 * throws a NullPointerException naming whichever is missing first, so callers get either a
 * complete binding or an exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlPhraselistitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFavorites;

  @NonNull
  public final ControlTextView txtName;

  private ControlPhraselistitemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFavorites, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgFavorites = imgFavorites;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPhraselistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPhraselistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only provides layout params. The root is added to parent
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.control_phraselistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPhraselistitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If both children are absent, only imgFavorites is named, because the break happens at the
    // first failure.
    missingId: {
      id = R.id.imgFavorites;
      ImageView imgFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorites == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ControlPhraselistitemBinding((FrameLayout) rootView, imgFavorites, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
