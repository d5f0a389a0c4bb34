/*
 * Binds the noble top-up broadcast item, a FrameLayout root that also serves as the container
 * field and holds one ControlTextView. inflate creates the tree and passes it to bind. bind takes
 * the root as flContainer, looks up the text view, and throws a NullPointerException naming its id
 * if it is absent.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomNobleTopUpBroadcastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ControlTextView tvText;

  private LayoutRoomNobleTopUpBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the addView below uses it directly.
    View root = inflater.inflate(R.layout.layout_room_noble_top_up_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before the text view is checked.
      FrameLayout flContainer = (FrameLayout) rootView;
      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutRoomNobleTopUpBroadcastItemBinding((FrameLayout) rootView, flContainer,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
