/*
 * Binds the text comment cell, a RelativeLayout root holding close and repeat images, two EditText
 * fields, their two panels, a progress bar and a header. inflate builds the view from
 * layout_cell_comment_text and passes it to bind. bind looks the eight children up in order and
 * returns a binding only when all of them are found; otherwise it throws an exception naming the
 * first missing id. Callers work with the public final fields directly, and getRoot returns the
 * inflated root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutCellCommentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextTransaltion;

  @NonNull
  public final RelativeLayout pnlInput;

  @NonNull
  public final RelativeLayout pnlTextTranslation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView txtHeader;

  /**
   * The constructor is private and is called only from bind once every lookup has succeeded, so
   * each field holds a found view.
   */
  private LayoutCellCommentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnRepeat, @NonNull EditText editText,
      @NonNull EditText editTextTransaltion, @NonNull RelativeLayout pnlInput,
      @NonNull RelativeLayout pnlTextTranslation, @NonNull ProgressBar progress,
      @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRepeat = btnRepeat;
    this.editText = editText;
    this.editTextTransaltion = editTextTransaltion;
    this.pnlInput = pnlInput;
    this.pnlTextTranslation = pnlTextTranslation;
    this.progress = progress;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's root rather than the parent. The
    // optional addView below attaches it afterwards, and bind then works on that root.
    View root = inflater.inflate(R.layout.layout_cell_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so it always names the view being searched. If btnClose
    // and btnRepeat are found but editText is not, the block exits with id set to R.id.editText,
    // and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.editText;
      // The view is cast to the variable's type, so a view under this id that is not an EditText
      // throws ClassCastException here rather than being treated as missing.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextTransaltion;
      EditText editTextTransaltion = ViewBindings.findChildViewById(rootView, id);
      if (editTextTransaltion == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      RelativeLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlTextTranslation;
      RelativeLayout pnlTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (pnlTextTranslation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, since only the
      // children were checked above.
      return new LayoutCellCommentTextBinding((RelativeLayout) rootView, btnClose, btnRepeat,
          editText, editTextTransaltion, pnlInput, pnlTextTranslation, progress, txtHeader);
    }
    // The message carries the full resource name from getResourceName, which makes a layout and
    // binding mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
