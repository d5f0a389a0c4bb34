/*
 * Binds the room poor-effect layout, a FrameLayout holding two RoomPoorGiftItemView entries, a
 * LinearLayout and a RoomLuckItemView. inflate builds the tree and passes it to bind. bind
 * resolves the four children in a fixed order and throws a NullPointerException naming the first
 * missing id, so a binding only exists when every child is present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RoomLuckItemView;
import com.daltador.alive.ui.view.live.RoomPoorGiftItemView;

public final class LayoutRoomPoorEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomPoorGiftItemView item1;

  @NonNull
  public final RoomPoorGiftItemView item2;

  @NonNull
  public final LinearLayout linearAnim;

  @NonNull
  public final RoomLuckItemView luckItem1;

  private LayoutRoomPoorEffectBinding(@NonNull FrameLayout rootView,
      @NonNull RoomPoorGiftItemView item1, @NonNull RoomPoorGiftItemView item2,
      @NonNull LinearLayout linearAnim, @NonNull RoomLuckItemView luckItem1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.linearAnim = linearAnim;
    this.luckItem1 = luckItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since parent is used without a
    // check.
    View root = inflater.inflate(R.layout.layout_room_poor_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides the error: with item2 and luckItem1 both missing, item1 is found first, the
    // break at item2 reports item2, and luckItem1 is never checked.
    missingId: {
      id = R.id.item1;
      RoomPoorGiftItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RoomPoorGiftItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.linear_anim;
      LinearLayout linearAnim = ViewBindings.findChildViewById(rootView, id);
      if (linearAnim == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      RoomLuckItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new LayoutRoomPoorEffectBinding((FrameLayout) rootView, item1, item2, linearAnim,
          luckItem1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
