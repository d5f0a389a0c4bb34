/*
 * Holds typed references to three ControlTextView children of a LinearLayout root: an action
 * label, a logout label and a second tip. Inflation and binding follow one path: each inflate
 * overload inflates the layout and hands the root to bind. bind checks the children one by one and
 * only constructs the object once all three exist. Callers that keep the returned object can reach
 * the root through getRoot, which returns the same LinearLayout that was passed in.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentDeleteAccountOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvLogout;

  @NonNull
  public final ControlTextView tvTip2;

  private FragmentDeleteAccountOnBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvLogout,
      @NonNull ControlTextView tvTip2) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvLogout = tvLogout;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is then responsible for
    // placing getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attachment
    // happens after the views are created and before they are bound.
    View root = inflater.inflate(R.layout.fragment_delete_account_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountOnBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    // The order tvAction, tvLogout, tvTip2 decides which name the error reports. With tvLogout and
    // tvTip2 both missing, the message names tvLogout.
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      ControlTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      ControlTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Casting the root needs a LinearLayout root; because this runs after the lookups, a wrong
      // root type fails only once all three children were found.
      return new FragmentDeleteAccountOnBinding((LinearLayout) rootView, tvAction, tvLogout,
          tvTip2);
    }
    // A missing tvTip2 produces a message whose tail is the resource name ending in id/tvTip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
