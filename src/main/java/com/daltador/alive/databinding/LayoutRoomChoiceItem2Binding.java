/*
 * Gives typed access to the layout_room_choice_item2 layout: a ConstraintLayout root with a
 * RoundedImageView cover and a ControlTextView, tvOnline. Inflating goes through bind, which
 * checks ivCover and then tvOnline. It either builds the binding or throws an exception naming the
 * first missing view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutRoomChoiceItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ControlTextView tvOnline;

  private LayoutRoomChoiceItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ControlTextView tvOnline) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_choice_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCover is checked first, so if both views are missing, the error names ivCover.
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new LayoutRoomChoiceItem2Binding((ConstraintLayout) rootView, ivCover, tvOnline);
    }
    // Resolves id to its resource name for the message; the id is always one of the two looked up
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
