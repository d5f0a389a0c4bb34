/*
 * Binds the layout_room_admin_list_item layout to typed references: a CircleImageView avatar, two
 * ControlTextView texts, a GenderView and a LiveLevelLayout, all under a LinearLayout root. Both
 * inflate overloads feed bind, which resolves each ID below the root and fails fast on the first
 * one missing. The holder it returns gives callers direct field access to each child and the root
 * through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomAdminListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ControlTextView tvBlock;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Callable only from bind, once all five lookups have returned views; the fields never change
   * after that.
   */
  private LayoutRoomAdminListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvBlock,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBlock = tvBlock;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomAdminListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomAdminListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is never asked to attach. The
    // addView call below attaches the root instead, so attachToParent set to true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_room_admin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomAdminListItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order inside the labeled block, and any null breaks out early with
    // id holding the ID just tried. For example, a tree with an avatar and tvBlock but no
    // tvNickname reports tvNickname.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      ControlTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutRoomAdminListItemBinding((LinearLayout) rootView, ivAvatar, tvBlock,
          tvNickname, viewGender, viewLevel);
    }
    // Reached only by a break from the block above; the ID becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
