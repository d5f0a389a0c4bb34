/*
 * Wraps the dialog_room_pk_invite layout, exposing its LinearLayout root, a RecyclerView, a
 * ControlTextView and an ImageView as final fields. The inflate overloads create the view tree and
 * pass its root to bind, which finds the three children by ID and builds the binding only if each
 * exists, so callers can use the fields without null checks. This class sets no adapter or layout
 * manager on the RecyclerView; it only hands out the reference.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomPkInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  private DialogRoomPkInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is created
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkInviteBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; a different root type
      // throws ClassCastException after all lookups succeed.
      return new DialogRoomPkInviteBinding((LinearLayout) rootView, recyclerView, tvTitle,
          viewBack);
    }
    // getResourceName turns the numeric id of the first missing view into its resource name for
    // the message, for example one ending in id/viewBack when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
