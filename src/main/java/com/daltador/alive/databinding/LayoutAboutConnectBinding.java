/*
 * Binds the layout_about_connect layout, whose LinearLayout root is exposed both through getRoot
 * and as the pnlConnect field, alongside four ControlTextView children. Inflation and direct
 * binding both pass through bind, which resolves the four text views by id and throws as soon as
 * one is missing.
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

public final class LayoutAboutConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnConnect;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout pnlConnect;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtInfo1;

  @NonNull
  public final ControlTextView txtInfo2;

  private LayoutAboutConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnConnect, @NonNull LinearLayout pnlConnect,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtInfo1,
      @NonNull ControlTextView txtInfo2) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.pnlConnect = pnlConnect;
    this.txtHeader = txtHeader;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding the root to it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.layout_about_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutConnectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path with id
    // still set to the missing view.
    missingId: {
      id = R.id.btnConnect;
      ControlTextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up among its children. Because this cast
      // runs after btnConnect is checked, a root with neither the right type nor btnConnect
      // reports the missing id instead of a ClassCastException.
      LinearLayout pnlConnect = (LinearLayout) rootView;

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInfo1;
      ControlTextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txtInfo2;
      ControlTextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      return new LayoutAboutConnectBinding((LinearLayout) rootView, btnConnect, pnlConnect,
          txtHeader, txtInfo1, txtInfo2);
    }
    // Only reached by a break, so id is always one of the four text view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
