/*
 * Gives typed access to the views of the dialog_room_box_point layout. Both inflate overloads end
 * in bind, and a caller that already holds an inflated root can call bind directly. bind resolves
 * each required child by id and builds an instance only when every one is present. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first id not found.
 * The instance holds only the final view references of the one tree it was bound to.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRoomBoxPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root itself, not by searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout flDialog;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOneMinute;

  /**
   * Bound from the id tv_red_point, not from an id spelled like the field.
   */
  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTwoMinute;

  @NonNull
  public final TextView viewSure;

  /**
   * Private, so every instance comes from bind after all nine child lookups have returned non-null
   * views.
   */
  private DialogRoomBoxPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flDialog, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull LinearLayout llDialog,
      @NonNull ProgressBar progressBar, @NonNull TextView tvOneMinute,
      @NonNull TextView tvRedPoint, @NonNull TextView tvTwoMinute, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.flProgress = flProgress;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llDialog = llDialog;
    this.progressBar = progressBar;
    this.tvOneMinute = tvOneMinute;
    this.tvRedPoint = tvRedPoint;
    this.tvTwoMinute = tvTwoMinute;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a parent
   * and is not attached.
   */
  @NonNull
  public static DialogRoomBoxPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that parent only supplies layout parameters, then adds the root
   * by hand when attachToParent is true. That path needs a non-null parent, or addView throws.
   */
  @NonNull
  public static DialogRoomBoxPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_box_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBoxPointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    ConstraintLayout flDialog = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException, not with the missing-view error.
    int id;
    // Each step stores its id before searching, so a break leaves id on the absent view. For
    // example, if ivClose is missing, flProgress has already passed, id is R.id.ivClose, and the
    // search stops there.
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvOneMinute;
      TextView tvOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMinute == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tvTwoMinute;
      TextView tvTwoMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoMinute == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      return new DialogRoomBoxPointBinding((ConstraintLayout) rootView, flDialog, flProgress,
          ivClose, ivIcon, llDialog, progressBar, tvOneMinute, tvRedPoint, tvTwoMinute, viewSure);
    }
    // getResourceName returns the package:type/entry form, so that case reads "Missing required
    // view with ID: <package>:id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
