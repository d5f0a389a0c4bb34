/*
 * Binds the layout_guardian_to_history_item layout, rooted in a ConstraintLayout, to four
 * ControlTextView children: tvDateline, tvWealth, tvWhere and tvWhich. The inflate overloads build
 * the view tree and pass its root to bind. bind resolves the four children in that order and
 * either returns a fully populated instance or throws naming the first missing id.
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

public final class LayoutGuardianToHistoryItemBinding implements ViewBinding {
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
   * Called only by bind, after all four lookups have succeeded.
   */
  private LayoutGuardianToHistoryItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuardianToHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianToHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_guardian_to_history_item, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianToHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup exits the block with id naming that view; falling through to the
    // return means all four were found.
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

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException.
      return new LayoutGuardianToHistoryItemBinding((ConstraintLayout) rootView, tvDateline,
          tvWealth, tvWhere, tvWhich);
    }
    // If tvWhere and tvWhich are both missing, tvWhere is reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
