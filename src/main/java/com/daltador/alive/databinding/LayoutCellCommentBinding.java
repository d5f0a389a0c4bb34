/*
 * Binds the comment entry cell, a RelativeLayout root holding a text input, audio recording
 * controls, action buttons, navigation and input panels, header texts and a HUD view. inflate
 * builds the view from layout_cell_comment and passes it to bind, which resolves each child in a
 * fixed order and constructs the binding only when every lookup succeeds. btnInputAudio and
 * btnInputText are found as plain views and then wrapped by ControlBtninputchatroomBinding.bind,
 * so callers reach their inner views through nested binding objects. A failed lookup leaves the
 * labeled block, and the method throws an exception naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.ControlInputText;

public final class LayoutCellCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClose;

  /**
   * This is a nested binding rather than a view. Its root is the child found under
   * R.id.btnInputAudio, and the views inside it are reached through its own fields.
   */
  @NonNull
  public final ControlBtninputchatroomBinding btnInputAudio;

  /**
   * This is also a nested binding, built in the same way from the child found under
   * R.id.btnInputText.
   */
  @NonNull
  public final ControlBtninputchatroomBinding btnInputText;

  @NonNull
  public final RelativeLayout btnRecordAudio;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout pnlActions;

  @NonNull
  public final RelativeLayout pnlInput;

  @NonNull
  public final TableLayout pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlRecord;

  @NonNull
  public final RelativeLayout pnlText;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtHeader1;

  @NonNull
  public final ControlTextView txtRecordAudio;

  @NonNull
  public final HudRootView viewHud;

  /**
   * The constructor is private and is called only from bind after all lookups have succeeded, so
   * none of these fields is ever null.
   */
  private LayoutCellCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnClose, @NonNull ControlBtninputchatroomBinding btnInputAudio,
      @NonNull ControlBtninputchatroomBinding btnInputText,
      @NonNull RelativeLayout btnRecordAudio, @NonNull ImageView btnSend,
      @NonNull ControlInputText editText, @NonNull ImageView imgRecordAudio,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout pnlActions,
      @NonNull RelativeLayout pnlInput, @NonNull TableLayout pnlInputNavigation,
      @NonNull RelativeLayout pnlRecord, @NonNull RelativeLayout pnlText,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtHeader1,
      @NonNull ControlTextView txtRecordAudio, @NonNull HudRootView viewHud) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnInputAudio = btnInputAudio;
    this.btnInputText = btnInputText;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSend = btnSend;
    this.editText = editText;
    this.imgRecordAudio = imgRecordAudio;
    this.linearLayout3 = linearLayout3;
    this.pnlActions = pnlActions;
    this.pnlInput = pnlInput;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlRecord = pnlRecord;
    this.pnlText = pnlText;
    this.txtHeader = txtHeader;
    this.txtHeader1 = txtHeader1;
    this.txtRecordAudio = txtRecordAudio;
    this.viewHud = viewHud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by hand below, so bind
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.layout_cell_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup so that a break reports the right view. For example,
    // if everything up to editText is found but imgRecordAudio is missing, id is
    // R.id.imgRecordAudio when the block is left, and none of the later views is searched.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInputAudio;
      // This child is fetched as a plain View because its typed children are resolved by the
      // nested binding built on the next line, not by this class.
      View btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above. A missing child under this id is
      // therefore reported by this class's message with btnInputAudio's name, before the nested
      // binding is even created.
      ControlBtninputchatroomBinding binding_btnInputAudio = ControlBtninputchatroomBinding.bind(btnInputAudio);

      id = R.id.btnInputText;
      View btnInputText = ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }
      // The second nested binding follows the same order: the null check comes first, then
      // ControlBtninputchatroomBinding.bind wraps the found view.
      ControlBtninputchatroomBinding binding_btnInputText = ControlBtninputchatroomBinding.bind(btnInputText);

      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      // The type comes from the variable, so a view under this id that is not a ControlInputText
      // throws ClassCastException here rather than giving null.
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pnlActions;
      LinearLayout pnlActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      RelativeLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      // This lookup is typed as TableLayout, so a view with this id of another layout type fails
      // with ClassCastException at this assignment.
      TableLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlRecord;
      RelativeLayout pnlRecord = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecord == null) {
        break missingId;
      }

      id = R.id.pnlText;
      RelativeLayout pnlText = ViewBindings.findChildViewById(rootView, id);
      if (pnlText == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader1 == null) {
        break missingId;
      }

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      id = R.id.viewHud;
      // viewHud is the last lookup. If every other view is present and only this one is absent,
      // the exception names viewHud.
      HudRootView viewHud = ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      // The root's own type is never checked by the lookups, so this cast throws
      // ClassCastException when bind is handed a view that is not a RelativeLayout.
      return new LayoutCellCommentBinding((RelativeLayout) rootView, btnClear, btnClose,
          binding_btnInputAudio, binding_btnInputText, btnRecordAudio, btnSend, editText,
          imgRecordAudio, linearLayout3, pnlActions, pnlInput, pnlInputNavigation, pnlRecord,
          pnlText, txtHeader, txtHeader1, txtRecordAudio, viewHud);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
