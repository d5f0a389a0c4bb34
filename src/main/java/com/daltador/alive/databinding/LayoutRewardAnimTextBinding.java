/*
 * Wraps layout_reward_anim_text, a FrameLayout root holding a CircleImageView, a LinearLayout and
 * two TextViews. The inflate overloads hand the inflated root to bind. bind resolves the four
 * children by their snake_case IDs. It either returns a binding with all four or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRewardAnimTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The generic lookup result is cast to CircleImageView on assignment, so a different view class
   * under iv_avatar fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so bind is the only caller and every field is non-null by the time an instance
   * exists.
   */
  private LayoutRewardAnimTextBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout linearBody,
      @NonNull TextView tvNickname, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.linearBody = linearBody;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardAnimTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes the root's layout params. A true
   * attachToParent needs a non-null parent, or addView throws.
   */
  @NonNull
  public static LayoutRewardAnimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_anim_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardAnimTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_avatar, linear_body, tv_nickname, tv_text. Since id is assigned before each
    // search, a root missing linear_body reports linear_body, and the two text views are never
    // looked up.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after the children were already found.
      return new LayoutRewardAnimTextBinding((FrameLayout) rootView, ivAvatar, linearBody,
          tvNickname, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
