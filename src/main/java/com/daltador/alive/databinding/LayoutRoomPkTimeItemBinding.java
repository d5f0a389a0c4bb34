/*
 * Binds the room PK time item, whose whole layout is a single ControlTextView. inflate creates it
 * and passes it to bind. bind checks the root for null and uses the root itself as the text field,
 * with no child lookups.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomPkTimeItemBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutRoomPkTimeItemBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only sets layout params; adding the view happens below.
    View root = inflater.inflate(R.layout.layout_room_pk_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvText and rootView are the same view; a root of another type throws ClassCastException
    // here.
    ControlTextView tvText = (ControlTextView) rootView;

    return new LayoutRoomPkTimeItemBinding((ControlTextView) rootView, tvText);
  }
}
