/*
 * Wraps the dialog_team_edit_text layout, giving typed access to an EditText input, a title and
 * two ControlTextView actions under a LinearLayout root. The inflate overloads create the tree and
 * pass it to bind. bind checks the children in a fixed order and either returns a fully populated
 * binding or throws, naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTeamEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a standard EditText, so its text is read and written through the usual EditText API.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView viewAction;

  @NonNull
  public final ControlTextView viewCancel;

  private DialogTeamEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView viewAction,
      @NonNull ControlTextView viewCancel) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvTitle = tvTitle;
    this.viewAction = viewAction;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so the returned root is
    // always the layout's own.
    View root = inflater.inflate(R.layout.dialog_team_edit_text, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Lookup order is edInput, tvTitle, viewAction, viewCancel. A layout missing only viewCancel
    // passes the first three checks and then reports viewCancel.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAction;
      // viewAction and viewCancel are typed as ControlTextView; a plain view with either id fails
      // this implicit cast with ClassCastException.
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ControlTextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout.
      return new DialogTeamEditTextBinding((LinearLayout) rootView, edInput, tvTitle, viewAction,
          viewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
