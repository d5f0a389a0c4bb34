/*
 * Inflates the dialog_set_address_debug layout and wraps it. inflate builds the view tree and
 * passes its root to bind, which looks up the input field and the action view by id and keeps
 * them, with the root card, in an immutable holder. Callers show getRoot and use the two public
 * fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSetAddressDebugBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it, so getRoot can return that type with no
   * further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView viewAction;

  private DialogSetAddressDebugBinding(@NonNull CardView rootView, @NonNull EditText edInput,
      @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAddressDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAddressDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // parent. Attaching happens below only when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_address_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAddressDebugBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new DialogSetAddressDebugBinding((CardView) rootView, edInput, viewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
