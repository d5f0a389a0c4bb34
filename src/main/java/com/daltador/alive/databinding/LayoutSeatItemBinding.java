/*
 * Holds typed references to the seat item layout: a FrameLayout root containing an avatar frame,
 * an audio-animation ImageView, a circular avatar image and a LinearLayout. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws an exception naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a binding keeps pointing at the views it was created from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSeatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llSeat;

  private LayoutSeatItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAudioAnim, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llSeat) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.llSeat = llSeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so a break reports the first missing view.
    // For example, if flAvatar is found but ivAudioAnim is not, the exception names ivAudioAnim,
    // and ivAvatar and llSeat are never checked.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llSeat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every child was found. A root of another type
      // therefore fails with ClassCastException, not with the missing-id message.
      return new LayoutSeatItemBinding((FrameLayout) rootView, flAvatar, ivAudioAnim, ivAvatar,
          llSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
