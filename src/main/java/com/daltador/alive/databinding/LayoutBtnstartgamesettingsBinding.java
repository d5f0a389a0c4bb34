/*
 * Binds the layout_btnstartgamesettings layout, a LinearLayout root holding a second LinearLayout
 * btn and a ControlTextView txt. Both inflate overloads end in bind. bind finds btn and then txt
 * by id and builds the binding only when both are present, otherwise it throws with the missing
 * id's name.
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

public final class LayoutBtnstartgamesettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final ControlTextView txt;

  private LayoutBtnstartgamesettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btn, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.btn = btn;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnstartgamesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnstartgamesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's own LinearLayout; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_btnstartgamesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnstartgamesettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup searches below the root, so btn is a nested LinearLayout distinct from the one
      // getRoot returns; it is checked before txt, so if both are missing btn is reported.
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout for this cast.
      return new LayoutBtnstartgamesettingsBinding((LinearLayout) rootView, btn, txt);
    }
    // id holds the first child not found, named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
