/*
 * Resolves the views of the dialog_app_update layout into typed fields. The inflate methods create
 * the tree, optionally add it to a parent, and then call bind, which walks five IDs in order and
 * returns a binding only if each one is found. A missing ID stops the walk and throws with that
 * ID's resource name, so no partly filled binding is ever returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout and found among the root's descendants, so it is a distinct
   * container inside rootView rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlTextView tvContent;

  @NonNull
  public final ControlTextView tvSure;

  @NonNull
  public final ControlTextView tvVersion;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ivBg, @NonNull ImageView ivClose,
      @NonNull ControlTextView tvContent, @NonNull ControlTextView tvSure,
      @NonNull ControlTextView tvVersion) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; when attachToParent is true it is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order of lookups is ivBg, ivClose, tvContent, tvSure, tvVersion; a layout lacking both
    // tvContent and tvVersion reports tvContent, since the walk stops there.
    missingId: {
      id = R.id.ivBg;
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ControlTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ControlTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      ControlTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all five views were found; the root must be a ConstraintLayout or the
      // cast fails.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, ivBg, ivClose, tvContent,
          tvSure, tvVersion);
    }
    // Turns the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
