/*
 * Binds a member item whose FrameLayout root contains a circular avatar. The root doubles as the
 * public viewItem field, so viewItem and getRoot return the same view. The inflate overloads
 * inflate the item layout and call bind, which resolves avatarView and then builds the instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClubHeatMemberItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * Same instance as rootView; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout viewItem;

  private LayoutClubHeatMemberItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull FrameLayout viewItem) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubHeatMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubHeatMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a parent only supplies layout params. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_heat_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubHeatMemberItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a non-FrameLayout root throws
      // ClassCastException here before the constructor call.
      FrameLayout viewItem = (FrameLayout) rootView;

      return new LayoutClubHeatMemberItemBinding((FrameLayout) rootView, avatarView, viewItem);
    }
    // Only avatarView can be missing, so this always names that ID when reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
