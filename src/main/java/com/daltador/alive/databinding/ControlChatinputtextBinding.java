/*
 * Binds the control_chatinputtext layout to five typed child views plus its RelativeLayout root.
 * inflate creates the view tree and hands the root to bind. bind resolves the ids in a fixed order
 * and returns a fully set instance or throws for the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlChatinputtextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so any view class that is not an ImageView under this id makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final LinearLayout pnlInput;

  @NonNull
  public final RelativeLayout pnlInputText;

  /**
   * A plain View, so any view class with the topLine id is accepted.
   */
  @NonNull
  public final View topLine;

  private ControlChatinputtextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSend,
      @NonNull ControlInputText editText, @NonNull LinearLayout pnlInput,
      @NonNull RelativeLayout pnlInputText, @NonNull View topLine) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editText = editText;
    this.pnlInput = pnlInput;
    this.pnlInputText = pnlInputText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatinputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatinputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.control_chatinputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatinputtextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btnSend and editText are found but pnlInput is not, the break leaves id equal to
    // R.id.pnlInput, and pnlInputText and topLine are never looked up.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlInputText;
      RelativeLayout pnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputText == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the layout is not a RelativeLayout.
      return new ControlChatinputtextBinding((RelativeLayout) rootView, btnSend, editText, pnlInput,
          pnlInputText, topLine);
    }
    // Converts the id left by the break into its full package:id/entry resource name, which the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
