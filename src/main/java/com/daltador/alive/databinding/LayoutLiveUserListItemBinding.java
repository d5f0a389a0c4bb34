/*
 * Binds the layout_live_user_list_item layout: a LinearLayout root holding an avatar frame, a
 * gender view, an image-with-text view, two ImageViews, a nickname view and three custom layouts.
 * Both inflate overloads build the tree and pass it to bind, which finds nine children by id in
 * field order and throws on the first one missing. The root is exposed twice, through getRoot and
 * through the viewRoot field, which hold the same object.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutLiveUserListItemBinding implements ViewBinding {
  /**
   * The same object as viewRoot; both are set from the one rootView argument in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it always equals the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutLiveUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull GenderView genderView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ImageView ivTag,
      @NonNull ImageView ivVipLevel, @NonNull SpecialNicknameView tvNickname,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull MedalIcoLayout viewMedalIco, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.genderView = genderView;
    this.imgTxtGold = imgTxtGold;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewMedalIco = viewMedalIco;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; if attachToParent is true,
    // parent must be non-null since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_live_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With nine lookups the order decides the message: if ivTag and viewLevel were both missing,
    // the break at ivTag skips viewLevel and only ivTag is reported.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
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

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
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

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found that way and
      // is cast directly instead; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Passes the root twice, once as rootView and once as viewRoot.
      return new LayoutLiveUserListItemBinding((LinearLayout) rootView, avatarFrameView, genderView,
          imgTxtGold, ivTag, ivVipLevel, tvNickname, viewIco, viewLevel, viewMedalIco, viewRoot);
    }
    // Reached only through a break, when id holds the first absent view's id; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
