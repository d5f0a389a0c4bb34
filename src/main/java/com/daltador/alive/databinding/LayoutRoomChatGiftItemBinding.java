/*
 * Holds typed references to the ten child views of the layout_room_chat_gift_item layout, which
 * sit under a ConstraintLayout root. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every child by id and only then builds the instance through the private constructor. If any
 * child is absent, bind throws instead of returning a partial binding, so each public field is set
 * once and is never null afterwards.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomChatGiftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivGiftLabel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvReceiveName;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LinearLayout viewReceive;

  /**
   * A LinearLayout found among the root's descendants, so despite its name it is a different
   * object from rootView.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomChatGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGiftImage,
      @NonNull ImageView ivGiftLabel, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvNum, @NonNull ControlTextView tvReceiveName,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull LinearLayout viewReceive, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftLabel = ivGiftLabel;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvReceiveName = tvReceiveName;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewReceive = viewReceive;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, so the result carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater still uses parent for layout params while
    // returning the inflated view itself rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_room_chat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the first missing view. The checks run in field order, so if both ivAvatar and tvNum
    // are absent, the error names ivAvatar.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiftImage;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivGiftLabel;
      ImageView ivGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReceiveName;
      ControlTextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewReceive;
      LinearLayout viewReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewReceive == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutRoomChatGiftItemBinding((ConstraintLayout) rootView, ivAvatar, ivGiftImage,
          ivGiftLabel, tvNickname, tvNum, tvReceiveName, viewIco, viewLevel, viewReceive, viewRoot);
    }
    // Turns the numeric id into its package:type/name resource name, so the exception message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
