/*
 * Binds the dialog_remover_user layout, rooted in a LinearLayout, to three required text views:
 * btnCancel, btnOk and tvTipInfo. inflate creates the layout and calls bind. bind either returns a
 * binding with all three set or throws a NullPointerException naming the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRemoverUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOk;

  public final TextView tvTipInfo;

  private DialogRemoverUserBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
      TextView tvTipInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRemoverUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRemoverUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens after inflation, so bind works on
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_remover_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRemoverUserBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Both buttons are TextView lookups, so the layout can use any TextView subclass for them.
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

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // All three views are non-null at this point. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new DialogRemoverUserBinding((LinearLayout) rootView, btnCancel, btnOk, tvTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing only tvTipInfo produces a message with the tvTipInfo resource
    // name, after btnCancel and btnOk were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
