/*
 * Holds typed references to the views of layout_live_broadcast_lucky_bag_item, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind casts the
 * root into flContainer, looks up four child views by ID, and builds the object only when all four
 * are found. Otherwise it throws with the resource name of the first missing ID, so no field of a
 * built instance is null.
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
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveBroadcastLuckyBagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up: bind fills it with the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLuckyBagNum;

  @NonNull
  public final SpecialNicknameView tvUserName;

  private LayoutLiveBroadcastLuckyBagItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvGo, @NonNull TextView tvLuckyBagNum,
      @NonNull SpecialNicknameView tvUserName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvGo = tvGo;
    this.tvLuckyBagNum = tvLuckyBagNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBroadcastLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBroadcastLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the item
    // root. The parent only supplies layout params, and addView below does the attaching, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_broadcast_lucky_bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBroadcastLuckyBagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_num;
      TextView tvLuckyBagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutLiveBroadcastLuckyBagItemBinding((LinearLayout) rootView, flContainer,
          ivAvatar, tvGo, tvLuckyBagNum, tvUserName);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if ivAvatar and
    // tvGo were found but tv_lucky_bag_num was not, the message carries the name of
    // tv_lucky_bag_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
