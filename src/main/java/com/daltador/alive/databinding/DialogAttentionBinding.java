/*
 * Exposes the views of the dialog_attention layout as typed fields. Inflation builds the tree and
 * bind fills the binding by looking up eight required children by ID in a fixed order, stopping at
 * the first one it cannot find. That failure is raised as a NullPointerException naming the
 * missing resource, so a returned binding has every view present.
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

public final class DialogAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText found by ID; the view with this ID in the layout must be an EditText or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvApply;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * A LinearLayout found below the root, separate from rootView because the lookup does not match
   * the root itself.
   */
  @NonNull
  public final LinearLayout viewEdit;

  private DialogAttentionBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivAction, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvApply, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle, @NonNull LinearLayout viewEdit) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvApply = tvApply;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with false so the root comes back detached; attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Eight lookups run from edInput through viewEdit; at each null the block is left with id
    // naming that view, e.g. a missing ivBack means ivImage and the four views after it are never
    // searched.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      LinearLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      // All eight views were found; the root is cast and must be a LinearLayout.
      return new DialogAttentionBinding((LinearLayout) rootView, edInput, ivAction, ivBack, ivImage,
          tvApply, tvText, tvTitle, viewEdit);
    }
    // The numeric ID still in id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
