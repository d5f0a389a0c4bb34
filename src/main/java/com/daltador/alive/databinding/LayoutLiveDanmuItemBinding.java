/*
 * Binds a FrameLayout inflated from R.layout.layout_live_danmu_item to ten required descendants,
 * plus the root itself, which is exposed a second time as flContainer. Unlike the other fields,
 * flContainer comes from casting rootView rather than from a search, so it can never be reported
 * missing. Both inflate overloads end in bind. bind resolves the ten children in field order and
 * returns a complete instance, or throws NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveDanmuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: getRoot() and flContainer return one FrameLayout.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Bound from R.id.ico_layout. Several fields here use camel case while their ids use
   * underscores: icoLayout (ico_layout), ivAvatar (iv_avatar), tvNickname (tv_nickname) and tvText
   * (tv_text). Search the layout for the underscored id.
   */
  @NonNull
  public final LiveLevelLayout icoLayout;

  /**
   * CircleImageView from the de.hdodenhof library. If the layout uses another class under
   * iv_avatar, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * bind passes the same reference as both rootView and flContainer.
   */
  private LayoutLiveDanmuItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LiveLevelLayout icoLayout,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivTag,
      @NonNull ImageView ivVipLevel, @NonNull TextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvUid, @NonNull LiveIcoLayout viewIco, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icoLayout = icoLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvUid = tvUid;
    this.viewIco = viewIco;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveDanmuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes give no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveDanmuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; true would return parent, and bind would
    // search under it.
    View root = inflater.inflate(R.layout.layout_live_danmu_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveDanmuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id set to the lookup that just failed.
    missingId: {
      // No search is needed because flContainer is the root. The cast also means a root of another
      // type fails here with ClassCastException before any child is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // If ico_layout is found but iv_avatar is not, control leaves with id equal to
      // R.id.iv_avatar, and the message ends in id/iv_avatar.
      id = R.id.ico_layout;
      LiveLevelLayout icoLayout = ViewBindings.findChildViewById(rootView, id);
      if (icoLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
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

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      // Last lookup; after it, all ten searched children are non-null.
      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in flContainer.
      return new LayoutLiveDanmuItemBinding((FrameLayout) rootView, flContainer, icoLayout,
          ivAvatar, ivAvatarFrame, ivTag, ivVipLevel, tvNickname, tvText, tvUid, viewIco,
          viewMedalIco);
    }
    // The resolved name carries the package and type before the entry, so the thrown message
    // points straight at the id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
