/*
 * Binds the layout_room_add_member_history_item layout, a ConstraintLayout that holds four
 * ControlTextView children. Whether the tree comes from inflate or from a caller, it goes through
 * bind. bind confirms that each child is present and then builds one holder that keeps the
 * references for the life of the holder. Callers set the four texts through the public fields and
 * get the root from getRoot.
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

public final class LayoutRoomAddMemberHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvWealth;

  @NonNull
  public final ControlTextView tvWhere;

  @NonNull
  public final ControlTextView tvWhich;

  /**
   * Only bind calls this constructor, and only with four views it has found, so every field is
   * set.
   */
  private LayoutRoomAddMemberHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvWealth,
      @NonNull ControlTextView tvWhere, @NonNull ControlTextView tvWhich) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvWealth = tvWealth;
    this.tvWhere = tvWhere;
    this.tvWhich = tvWhich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomAddMemberHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomAddMemberHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the next step adds it only when asked. So parent
    // may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.layout_room_add_member_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomAddMemberHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of the labeled block
    // leaves id naming the first view not found. For example, if tvWealth is present but tvWhere
    // is not, the error names tvWhere.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.tvWhich;
      ControlTextView tvWhich = ViewBindings.findChildViewById(rootView, id);
      if (tvWhich == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the tree's root is of another
      // view type.
      return new LayoutRoomAddMemberHistoryItemBinding((ConstraintLayout) rootView, tvDateline,
          tvWealth, tvWhere, tvWhich);
    }
    // The resource name stands in for the raw integer ID in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
