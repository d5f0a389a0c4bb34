/*
 * Wraps the dialog_start_broadcasting_confirm layout so callers reach its LinearLayout root and
 * three required children as typed fields. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each child by id and constructs the instance, and it can also be
 * called on a tree that is already inflated.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogStartBroadcastingConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTipTitle;

  private DialogStartBroadcastingConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivClose, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartBroadcastingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartBroadcastingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while still
    // returning the layout's own root. Passing true would return the parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_start_broadcasting_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartBroadcastingConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Children are checked in the order btnOk, ivClose, tvTipTitle. If both ivClose and tvTipTitle
    // are absent, the exception names only ivClose.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new DialogStartBroadcastingConfirmBinding((LinearLayout) rootView, btnOk, ivClose,
          tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
