/*
 * Binds the noble user list item layout, whose CardView root holds one required child, tvAction.
 * The inflate overloads build the view tree and pass it to bind. bind looks up tvAction and wraps
 * it with the root in a binding of final fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomUserListNobleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ControlTextView tvAction;

  private LayoutRoomUserListNobleItemBinding(@NonNull CardView rootView,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserListNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserListNobleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_room_user_list_noble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserListNobleItemBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // tvAction is the only required child, so any failure here names R.id.tvAction.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new LayoutRoomUserListNobleItemBinding((CardView) rootView, tvAction);
    }
    // The failing id is turned into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
