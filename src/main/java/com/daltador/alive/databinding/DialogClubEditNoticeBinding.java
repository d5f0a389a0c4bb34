/*
 * Binds the dialog_club_edit_notice layout, whose root is a CardView holding an EditText and a
 * ControlTextView. Either inflate method creates the tree and calls bind, which checks edInput and
 * then viewAction before building the object. All references are final once set.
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

public final class DialogClubEditNoticeBinding implements ViewBinding {
  /**
   * Private root; bind casts the incoming view to CardView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView viewAction;

  private DialogClubEditNoticeBinding(@NonNull CardView rootView, @NonNull EditText edInput,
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

  /**
   * Inflates with no parent and without attaching, so the CardView's own layout params from the
   * XML are not applied.
   */
  @NonNull
  public static DialogClubEditNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubEditNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_club_edit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubEditNoticeBinding bind(@NonNull View rootView) {
    int id;
    // edInput is checked before viewAction; if both are missing, only edInput's id is reported,
    // because id is set just before each lookup.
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

      return new DialogClubEditNoticeBinding((CardView) rootView, edInput, viewAction);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
