/*
 * Binds the views of the layout_teams_item layout, a LinearLayout root holding an avatar ImageView
 * and two ControlTextView children, to final fields so callers need no repeated view lookups. Both
 * inflate overloads end in bind, which looks up each child by id and either builds the binding or
 * throws, naming the first absent view. Instances come only from bind, since the constructor is
 * private.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ControlTextView tvChat;

  @NonNull
  public final ControlTextView tvName;

  private LayoutTeamsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ControlTextView tvChat, @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvChat = tvChat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but never attaches here;
    // attaching through addView keeps the returned view the inflated root rather than parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_teams_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order ivAvatar, tvChat, tvName; if ivAvatar and tvChat are found but
    // tvName is not, id still holds R.id.tvName when the break leaves the block, so the message
    // names that view.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvChat;
      ControlTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root view type throws
      // ClassCastException.
      return new LayoutTeamsItemBinding((LinearLayout) rootView, ivAvatar, tvChat, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
