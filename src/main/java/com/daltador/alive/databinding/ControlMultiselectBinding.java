/*
 * Holds typed references to the control_multiselect layout: a RelativeLayout root with nine
 * required children, made up of two buttons, a SectionalListView, two layout containers and four
 * text views of various types. Both inflate overloads end in bind. bind searches for each child in
 * a fixed order and passes all of them to the private constructor only when every one is found. A
 * missing child ends bind with a NullPointerException naming the first absent id. The fields are
 * final, so the binding stays fixed to the tree it was built over.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.UnderlineTextView;
import com.daltador.alive.ui.custom.SectionalListView;

public final class ControlMultiselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Declared as the app's SectionalListView; bind assigns its lookup result to this type, so a
   * view of another class under lvItems would fail with ClassCastException.
   */
  @NonNull
  public final SectionalListView lvItems;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView txtHeader;

  /**
   * An UnderlineTextView, while txtSelection and txtSuggestion use ControlTextView and txtHeader
   * uses plain TextView; each lookup is assigned to its own declared type.
   */
  @NonNull
  public final UnderlineTextView txtReset;

  @NonNull
  public final ControlTextView txtSelection;

  @NonNull
  public final ControlTextView txtSuggestion;

  private ControlMultiselectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull SectionalListView lvItems, @NonNull LinearLayout menuButtons,
      @NonNull RelativeLayout rlMargin, @NonNull TextView txtHeader,
      @NonNull UnderlineTextView txtReset, @NonNull ControlTextView txtSelection,
      @NonNull ControlTextView txtSuggestion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lvItems = lvItems;
    this.menuButtons = menuButtons;
    this.rlMargin = rlMargin;
    this.txtHeader = txtHeader;
    this.txtReset = txtReset;
    this.txtSelection = txtSelection;
    this.txtSuggestion = txtSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached root without the XML's layout
    // params applied and must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so parent only lends layout params; attaching
    // happens in the addView call, which throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only after the root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static ControlMultiselectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error code below; reaching the return means all
    // nine children exist.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lvItems;
      SectionalListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtReset;
      UnderlineTextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txtSelection;
      ControlTextView txtSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      // txtSuggestion is the last lookup, so it is reported only when every earlier child was
      // found.
      id = R.id.txtSuggestion;
      ControlTextView txtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root; another root class fails here with
      // ClassCastException after all lookups pass.
      return new ControlMultiselectBinding((RelativeLayout) rootView, btnCancel, btnOk, lvItems,
          menuButtons, rlMargin, txtHeader, txtReset, txtSelection, txtSuggestion);
    }
    // Converts the failed id into a resource name, for example "<package>:id/rlMargin" if rlMargin
    // was the first absent child, so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
