/*
 * Inflates or wraps the layout_user_reward_item layout and keeps typed references to six children:
 * two circular images, one plain image, two ControlTextView fields and one plain TextView. The
 * inflate overloads feed the inflated root into bind. bind resolves the children one after
 * another, stops at the first missing id and casts the root to LinearLayout only after all six are
 * found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup's result is cast to the variable's type at the assignment in bind. A view
   * with this id that is not a CircleImageView therefore throws ClassCastException there, not a
   * null check.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Declared as a plain TextView, unlike the ControlTextView fields, so callers get only TextView
   * members without a cast.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ControlTextView tvWorth;

  private LayoutUserRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvNickname, @NonNull TextView tvNum,
      @NonNull ControlTextView tvWorth) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind sees the item root; with attachToParent true the caller
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRewardItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is ivAvatar, ivCountry, ivImage, tvNickname, tvNum, tvWorth. For example, if the first
    // four are found but tvNum is absent, id is R.id.tvNum at the break and tvWorth is never
    // looked up.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvWorth;
      ControlTextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the LinearLayout cast can still fail if the
      // root has another type.
      return new LayoutUserRewardItemBinding((LinearLayout) rootView, ivAvatar, ivCountry, ivImage,
          tvNickname, tvNum, tvWorth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
