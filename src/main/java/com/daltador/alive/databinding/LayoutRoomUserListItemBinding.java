/*
 * Holds typed references to the views of the room user list item layout, so callers do not repeat
 * id lookups. Callers either call an inflate overload, which ends in bind, or pass an already
 * inflated root straight to bind. bind resolves eight children by id in a fixed order and throws
 * on the first one it cannot find. The root is exposed twice: through getRoot and as viewRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class LayoutRoomUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull GenderView genderView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull SpecialNicknameView tvNickname,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.genderView = genderView;
    this.imgTxtGold = imgTxtGold;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvNickname = tvNickname;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so parent only supplies
    // layout params for the root. Attaching happens below as a separate addView call.
    View root = inflater.inflate(R.layout.layout_room_user_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserListItemBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // Each lookup assigns id before searching, so breaking out of the labelled block leaves id
    // naming the view that was not found. For example, if ivAvatar is absent, four assignments
    // run, the fourth lookup returns null, and the message carries the resource name for
    // R.id.ivAvatar. Later views are never searched.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomUserListItemBinding((LinearLayout) rootView, cardAvatar, genderView,
          imgTxtGold, ivAvatar, ivAvatarFrame, tvNickname, viewIco, viewLevel, viewRoot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and the non-null fields surfaces here at bind time, not later
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
