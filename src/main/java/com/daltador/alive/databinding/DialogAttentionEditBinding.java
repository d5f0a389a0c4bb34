/*
 * Maps the dialog_attention_edit layout to three typed child views plus its root. The inflate
 * methods create the tree and pass its root to bind, which finds each child by ID in order and
 * only then builds the binding. If a child is missing, bind throws with that child's resource name
 * instead of returning.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAttentionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so the view with this ID must be an EditText or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlTextView tvApply;

  private DialogAttentionEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivClose, @NonNull ControlTextView tvApply) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout parameters and is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate; it is done just below only if asked for, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_attention_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Looks up edInput, ivClose, tvApply in that order; a missing ivClose leaves id at
    // R.id.ivClose and tvApply is not searched.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Every lookup returned a view; the root itself must be a LinearLayout for this cast.
      return new DialogAttentionEditBinding((LinearLayout) rootView, edInput, ivClose, tvApply);
    }
    // The ID of the failed lookup is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
