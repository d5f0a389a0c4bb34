/*
 * Bundles the views of the dialog_pk_invite_sure layout (two avatars, two nicknames, cancel and
 * confirm texts, and a tip) into one object with a final field for each. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up every required child by id in a
 * fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Because bind is the only caller of
 * the constructor, a returned binding never holds a null view.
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

public final class DialogPkInviteSureBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as the project's ControlTextView, so a layout whose tvTip is a different view class
   * fails in bind with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ControlTextView tvTip;

  private DialogPkInviteSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull TextView tvCancel, @NonNull TextView tvNickname1,
      @NonNull TextView tvNickname2, @NonNull TextView tvSure, @NonNull ControlTextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.tvCancel = tvCancel;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is created without parent-derived layout
    // params, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false lets it build layout params from parent while leaving
    // attachment to the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pk_invite_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteSureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was absent. For example, if ivAvatar1 and ivAvatar2 are found but
    // tvCancel is not, the third check breaks and the message reports tvCancel's resource name.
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
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every public field is non-null.
      return new DialogPkInviteSureBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, tvCancel,
          tvNickname1, tvNickname2, tvSure, tvTip);
    }
    // Reached only through a break; converts the numeric id into its resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
