/*
 * Binds `layout_fans_club_member_list_item`, a `LinearLayout` row holding an avatar, an index
 * image, a `LiveFansCardLayout`, and index, intimacy and name texts. `bind` checks six children by
 * id in a fixed order: `ivAvatar`, `ivIndex`, `liveFansCardLayout`, `tvIndex`, `tvIntimacy`,
 * `tvName`. The first one absent sets the id reported in the thrown `NullPointerException`, and
 * the root itself is kept as `viewRoot`.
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
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFansClubMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Both `ivIndex` and `tvIndex` are required lookups, so the layout must contain each of them.
   */
  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout viewRoot;

  private LayoutFansClubMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivIndex,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull TextView tvIndex,
      @NonNull TextView tvIntimacy, @NonNull TextView tvName, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIndex = ivIndex;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvIndex = tvIndex;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent, so no container layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this row's root, which `bind` needs; `addView`
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fans_club_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      // For example, with only `tvIntimacy` missing, the break happens here and `tvName` is never
      // checked.
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // `viewRoot` is the root `LinearLayout` itself, taken only after all six lookups succeed.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutFansClubMemberListItemBinding((LinearLayout) rootView, ivAvatar, ivIndex,
          liveFansCardLayout, tvIndex, tvIntimacy, tvName, viewRoot);
    }
    // A layout lacking both `ivIndex` and `tvName` breaks out at `ivIndex`, so only that id is
    // named; adding it back then exposes `tvName` on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
