/*
 * Binds the room main layout, whose root is a ScrimInsetsFrameLayout that is also exposed as
 * flContainer. The binding also holds a background image and three frames for effects, swipe
 * handling and UI. inflate creates the tree and passes the root to bind. bind casts the root, then
 * searches for the four children in order, and either constructs the binding or throws naming the
 * first missing view.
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
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityRoomMainBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final ScrimInsetsFrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout roomEffectFrame;

  @NonNull
  public final FrameLayout roomSwipeFrame;

  @NonNull
  public final FrameLayout roomUiFrame;

  private ActivityRoomMainBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ScrimInsetsFrameLayout flContainer, @NonNull ImageView ivBg,
      @NonNull FrameLayout roomEffectFrame, @NonNull FrameLayout roomSwipeFrame,
      @NonNull FrameLayout roomUiFrame) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.roomEffectFrame = roomEffectFrame;
    this.roomSwipeFrame = roomSwipeFrame;
    this.roomUiFrame = roomUiFrame;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching waits until after inflation and only
    // happens when attachToParent is true. A null parent in that case fails.
    View root = inflater.inflate(R.layout.activity_room_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, before any id is assigned. A wrongly typed root throws
      // ClassCastException here, before any lookup runs.
      ScrimInsetsFrameLayout flContainer = (ScrimInsetsFrameLayout) rootView;

      // Every break below follows an id assignment, so id is always set when the throw is reached.
      // The cast above needs no id.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.roomEffectFrame;
      FrameLayout roomEffectFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomEffectFrame == null) {
        break missingId;
      }

      // If roomSwipeFrame is missing, id is R.id.roomSwipeFrame at the break, and roomUiFrame is
      // not searched.
      id = R.id.roomSwipeFrame;
      FrameLayout roomSwipeFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomSwipeFrame == null) {
        break missingId;
      }

      id = R.id.roomUiFrame;
      FrameLayout roomUiFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomUiFrame == null) {
        break missingId;
      }

      // rootView and flContainer are the same object, cast twice. Both the root and flContainer
      // give the scrim-aware frame.
      return new ActivityRoomMainBinding((ScrimInsetsFrameLayout) rootView, flContainer, ivBg,
          roomEffectFrame, roomSwipeFrame, roomUiFrame);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
