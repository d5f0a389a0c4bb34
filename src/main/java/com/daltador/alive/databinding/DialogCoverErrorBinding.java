/*
 * Gives typed access to the two buttons and two tip labels of the dialog_cover_error layout, whose
 * root is a LinearLayout. inflate creates the layout, optionally attaches it, and passes the root
 * to bind. bind finds all four children in order and fails with an exception naming the first
 * absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogCoverErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Called only from bind after all four lookups have succeeded, so every field is non-null for
   * the life of the binding.
   */
  private DialogCoverErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextView tvTipContent, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvTipContent = tvTipContent;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the result is detached, and root
    // attributes that need a parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoverErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, which bind later casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_cover_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btnCancel, btnOk, tvTipContent, tvTipInfo; if both btnOk and
      // tvTipInfo were absent, the message would name btnOk.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      return new DialogCoverErrorBinding((LinearLayout) rootView, btnCancel, btnOk, tvTipContent,
          tvTipInfo);
    }
    // Reached only by a break, when id is the last id assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
