/*
 * Gives typed access to the cover image, list and five ControlTextView labels of the
 * dialog_room_member_add layout, whose root is a ConstraintLayout. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up seven children by id in a fixed order and
 * builds the instance only when every lookup returns a view. The first absent id is converted to
 * its resource name and thrown inside a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class DialogRoomMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the RoundedImageView from the shapeimageview library, so the view with id ivCover
   * must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvPrivilege;

  /**
   * Private: bind is the only caller, and it calls this only after all seven children were found.
   */
  private DialogRoomMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvMembers, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogRoomMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMemberAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Order is ivCover, recyclerView, tvId, tvJoin, tvMembers, tvName, tvPrivilege. If tvJoin is
    // the only missing view, id is R.id.tvJoin at the break and the message ends in id/tvJoin.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      ControlTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups, so a root of another type is
      // detected last.
      return new DialogRoomMemberAddBinding((ConstraintLayout) rootView, ivCover, recyclerView,
          tvId, tvJoin, tvMembers, tvName, tvPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
