/*
 * Binds `layout_fans_club_item`, a `LinearLayout` row with a circular avatar, a
 * `LiveFansCardLayout`, and two `TextView`s, `tvExit` and `tvName`. `inflate` creates the row, and
 * `bind` looks up the four children by id in declaration order, stopping at the first one absent.
 * The root `LinearLayout` is also kept as `viewRoot`.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFansClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * A custom layout found by id like the plain views; its own children are not bound here.
   */
  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewRoot;

  private LayoutFansClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LiveFansCardLayout liveFansCardLayout,
      @NonNull TextView tvExit, @NonNull TextView tvName, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false so it returns the row's root for `bind`;
    // `attachToParent` true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.layout_fans_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      // The avatar check passed, so a failure here reports `liveFansCardLayout`; the generic
      // lookup casts to `LiveFansCardLayout` on assignment.
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // `viewRoot` aliases the root rather than a child found by id, so it is the same view
      // `getRoot()` returns.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutFansClubItemBinding((LinearLayout) rootView, ivAvatar, liveFansCardLayout,
          tvExit, tvName, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
