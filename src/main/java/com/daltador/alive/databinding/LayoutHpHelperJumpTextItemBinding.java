/*
 * Binds the views of an item layout that carries an action text alongside an avatar, name, text
 * and dateline, exposing each as a final field. inflate loads layout_hp_helper_jump_text_item and
 * hands its root to bind, and bind may also be called on an already inflated view. All six child
 * lookups must succeed before the private constructor is called, so every field of a returned
 * binding is non-null. The first id missing from the layout is named in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHpHelperJumpTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LinearLayout viewDateline;

  private LayoutHpHelperJumpTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAction = tvAction;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvText = tvText;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpHelperJumpTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; callers needing parent layout params
    // use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpHelperJumpTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_hp_helper_jump_text_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and this is the only place parent is
      // dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpHelperJumpTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first one
    // checked, starting from ivAvatar, is reported.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // tvAction is the one view this layout has that the plain text item layout lacks, and it is
      // just as required as the rest.
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // The ConstraintLayout cast means the layout root must be of that type, or a
      // ClassCastException is thrown here.
      return new LayoutHpHelperJumpTextItemBinding((ConstraintLayout) rootView, ivAvatar, tvAction,
          tvDateline, tvName, tvText, viewDateline);
    }
    // id still holds whichever lookup failed; getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
