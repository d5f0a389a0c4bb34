/*
 * Gives typed access to the live cover dialog layout. inflate creates the view tree, and bind
 * collects seven required children into final fields: two images, an error-tip container with its
 * text, a cover list, a start label and an avatar card. Every construction path goes through bind,
 * which either returns a complete holder or throws for the first child it cannot find. The binding
 * keeps only references; showing or hiding parts such as the error tip is left to the code that
 * holds it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llErrorTip;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final ControlTextView tvErrorTip;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final CardView viewAvatar;

  private DialogLiveCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llErrorTip,
      @NonNull RecyclerView rvCover, @NonNull ControlTextView tvErrorTip,
      @NonNull TextView txtStart, @NonNull CardView viewAvatar) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.llErrorTip = llErrorTip;
    this.rvCover = rvCover;
    this.tvErrorTip = tvErrorTip;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent affects only the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_live_cover, parent, false);
    // Attachment is a separate step; parent must be non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCoverBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // llErrorTip is a nested LinearLayout found beneath the root, so it is a different object
      // from the root returned by getRoot.
      id = R.id.llErrorTip;
      LinearLayout llErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTip == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      // The lookup's type is taken from this declaration, so a plain TextView with this ID would
      // fail with ClassCastException, not with the missing-view message.
      ControlTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      // viewAvatar must be a CardView, while ivAvatar above is looked up separately, so both IDs
      // must exist in the layout.
      id = R.id.viewAvatar;
      CardView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, because getRoot returns it as that type.
      return new DialogLiveCoverBinding((LinearLayout) rootView, ivAlarm, ivAvatar, llErrorTip,
          rvCover, tvErrorTip, txtStart, viewAvatar);
    }
    // id names whichever lookup broke out of the block. For example, a layout without txtStart
    // reports txtStart, and viewAvatar is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
