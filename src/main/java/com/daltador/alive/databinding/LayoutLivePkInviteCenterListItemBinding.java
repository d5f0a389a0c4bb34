/*
 * Binds an inflated layout_live_pk_invite_center_list_item tree to typed fields. inflate builds
 * the tree and passes it to bind. bind can also be called on its own with a view inflated
 * elsewhere. It looks up five required child views by resource ID and passes them, with the
 * LinearLayout root, to the private constructor. Each instance keeps its views in final fields,
 * and bind throws rather than returning a partial binding.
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
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class LayoutLivePkInviteCenterListItemBinding implements ViewBinding {
  /**
   * Root of the item; it must be a LinearLayout, since bind casts the supplied view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final TextView tvValue;

  private LayoutLivePkInviteCenterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel, @NonNull ImageView ivAva,
      @NonNull TextView tvInvite, @NonNull ControlTextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivAva = ivAva;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it.
   */
  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the new root itself rather
    // than the parent. parent is still passed so the root gets layout params from it, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_live_pk_invite_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding bind(@NonNull View rootView) {
    // id holds the resource ID being searched, so the code after the block can name the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first missing view. For example, if
    // iv_ava is absent, id is R.id.iv_ava at the break and tv_invite, tv_name and tv_value are
    // never searched.
    missingId: {
      id = R.id.ivAnchorLevel;
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.iv_ava;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutLivePkInviteCenterListItemBinding((LinearLayout) rootView, ivAnchorLevel,
          ivAva, tvInvite, tvName, tvValue);
    }
    // getResourceName turns the numeric ID into its full resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
