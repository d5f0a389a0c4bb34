/*
 * Binds the layout_room_rank_item tree, whose root must be a LinearLayout, to seven typed
 * child-view fields. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind. Both routes end in bind, which checks each child in turn and
 * throws on the first one not found. Holding a binding therefore means every field refers to a
 * view from the same tree.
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
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomRankItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Reachable only from bind, so every field is set from a successful lookup under the same root.
   */
  private LayoutRoomRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivNoble,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue1, @NonNull ControlTextView tvValue2,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNoble = ivNoble;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the resulting root is left detached for the caller to
   * place.
   */
  @NonNull
  public static LayoutRoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with an explicit addView, so parent must then be non-null; a
   * non-null parent with false only informs the root's layout params.
   */
  @NonNull
  public static LayoutRoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run from ivAvatar to viewLevel. If both tvRank and viewLevel are missing, only the
    // earlier tvRank is reported, since the block is left on the first null.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a wrong root
      // type with missing children reports the missing id first.
      return new LayoutRoomRankItemBinding((LinearLayout) rootView, ivAvatar, ivNoble, tvNickname,
          tvRank, tvValue1, tvValue2, viewLevel);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
