/*
 * Wraps the dialog_club_more layout, a LinearLayout root with a single required TextView,
 * tvRemoveFamily. inflate creates the view tree and bind resolves that one child before the
 * private constructor stores it.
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

public final class DialogClubMoreBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the cast in bind fails with ClassCastException unless the
   * root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemoveFamily;

  private DialogClubMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemoveFamily) {
    this.rootView = rootView;
    this.tvRemoveFamily = tvRemoveFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the view is left detached, and its root layout params are not resolved.
   */
  @NonNull
  public static DialogClubMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.dialog_club_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubMoreBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block ends either in construction or in a report of
    // tvRemoveFamily's id.
    missingId: {
      id = R.id.tvRemoveFamily;
      TextView tvRemoveFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFamily == null) {
        break missingId;
      }

      return new DialogClubMoreBinding((LinearLayout) rootView, tvRemoveFamily);
    }
    // Resolves the id name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
