/*
 * Holds the views of the dialog_pk_random layout: two avatar images, two nickname texts and a
 * cancel control. Every instance is made in bind, either called directly with an existing view or
 * reached through inflate. bind checks all five children by id in a fixed order before the private
 * constructor stores them in final fields. A missing child stops with a NullPointerException
 * carrying that child's resource name, so a returned binding never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkRandomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  /**
   * Here the cancel view is a ControlTextView rather than the plain TextView used in the invite
   * binding. A layout giving tvCancel another view class fails in bind with ClassCastException.
   */
  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  private DialogPkRandomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ControlTextView tvCancel,
      @NonNull TextView tvNickname1, @NonNull TextView tvNickname2) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.tvCancel = tvCancel;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching
    // and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_pk_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkRandomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow the order ivAvatar1, ivAvatar2, tvCancel, tvNickname1, tvNickname2. If, say,
    // both nicknames are absent, only tvNickname1 is reported, because the fourth check breaks
    // before the fifth runs.
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogPkRandomBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, tvCancel,
          tvNickname1, tvNickname2);
    }
    // Runs only after a break; id still holds the failed lookup's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
