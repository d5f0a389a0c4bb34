/*
 * Binds the layout_gift_history_item row, a ConstraintLayout with six ControlTextView children, to
 * a typed holder. inflate builds the tree and calls bind. bind finds each text view by id, throws
 * naming the first id it cannot find, and otherwise returns a holder whose fields are all
 * non-null.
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

public final class LayoutGiftHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvPouch;

  @NonNull
  public final ControlTextView tvWealth;

  @NonNull
  public final ControlTextView tvWhere;

  @NonNull
  public final ControlTextView tvWhich;

  private LayoutGiftHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvExp,
      @NonNull ControlTextView tvPouch, @NonNull ControlTextView tvWealth,
      @NonNull ControlTextView tvWhere, @NonNull ControlTextView tvWhich) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvExp = tvExp;
    this.tvPouch = tvPouch;
    this.tvWealth = tvWealth;
    this.tvWhere = tvWhere;
    this.tvWhich = tvWhich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, returned as ConstraintLayout, so its type is fixed by
    // the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the row with the parent's layout params even when the
    // row is not attached. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_gift_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The six lookups run in field order, and only the failing one is reported. For example, a row
    // lacking both tvWealth and tvWhich reports only tvWealth, because the break happens before
    // tvWhich is searched.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvPouch;
      ControlTextView tvPouch = ViewBindings.findChildViewById(rootView, id);
      if (tvPouch == null) {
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

      // Reached only when all six views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutGiftHistoryItemBinding((ConstraintLayout) rootView, tvDateline, tvExp,
          tvPouch, tvWealth, tvWhere, tvWhich);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
