/*
 * Binds the dialog_multi_pk_action layout, a LinearLayout root with one required child,
 * viewKickOut. inflate builds the tree and passes it to bind. bind returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogMultiPkActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewKickOut;

  private DialogMultiPkActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewKickOut) {
    this.rootView = rootView;
    this.viewKickOut = viewKickOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_multi_pk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkActionBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the error path can name the id that was not found.
    int id;
    // With a single lookup, a break can only mean viewKickOut is missing.
    missingId: {
      id = R.id.viewKickOut;
      LinearLayout viewKickOut = ViewBindings.findChildViewById(rootView, id);
      if (viewKickOut == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws a ClassCastException.
      return new DialogMultiPkActionBinding((LinearLayout) rootView, viewKickOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
