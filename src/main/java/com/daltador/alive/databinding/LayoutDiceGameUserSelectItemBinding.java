/*
 * Binds the dice-game user-select item layout. `inflate` builds the tree from
 * `layout_dice_game_user_select_item`, and `bind` resolves the avatar, dice image and text views
 * by id into one holder. Both `inflate` overloads end in `bind`, so a view missing from the layout
 * fails the same way whether the tree was inflated here or passed in.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutDiceGameUserSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivDice;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LinearLayout viewContainer;

  private LayoutDiceGameUserSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivDice,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDice = ivDice;
    this.tvText = tvText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout params from a container and stays detached
    // until the caller adds `getRoot()`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root rather than the
    // parent. `parent` then only supplies layout params, and `attachToParent` true with a null
    // parent fails at `addView`.
    View root = inflater.inflate(R.layout.layout_dice_game_user_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDice;
      ImageView ivDice = ViewBindings.findChildViewById(rootView, id);
      if (ivDice == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // `viewContainer` is the root itself, not a child found by id, so it and `getRoot()` are the
      // same `LinearLayout`.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new LayoutDiceGameUserSelectItemBinding((LinearLayout) rootView, ivAvatar, ivDice,
          tvText, viewContainer);
    }
    // For example, if only `ivDice` is absent, `id` still holds `R.id.ivDice` and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
