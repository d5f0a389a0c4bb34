/*
 * Binds the dialog_top_up_guardian layout, whose root is a ConstraintLayout holding a RecyclerView
 * and four ControlTextView texts. inflate creates the tree from that layout and passes its root to
 * bind. bind resolves each child by id and stops at the first absent one. Otherwise it keeps all
 * five views in final fields next to the root. The list's adapter and the texts' contents are not
 * set here.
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

public final class DialogTopUpGuardianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once built, since bind never constructs the object with a view missing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final ControlTextView tvTermOfPurchase;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogTopUpGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvPurchase, @NonNull ControlTextView tvTermOfPurchase,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDateline = tvDateline;
    this.tvPurchase = tvPurchase;
    this.tvTermOfPurchase = tvTermOfPurchase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout's own root, which bind needs.
    // When attachToParent is true, the root is then added with addView, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.dialog_top_up_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpGuardianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If the view with id tvPurchase is missing, id is R.id.tvPurchase at the break, and the
    // thrown message ends with the resource name id/tvPurchase.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTermOfPurchase;
      ControlTextView tvTermOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfPurchase == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTopUpGuardianBinding((ConstraintLayout) rootView, recyclerView, tvDateline,
          tvPurchase, tvTermOfPurchase, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
