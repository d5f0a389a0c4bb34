/*
 * Binds the seven child views of the layout_audio_chat_list_item layout to typed fields on a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind, which
 * checks that every required child exists before constructing the instance. A missing child aborts
 * with an exception naming it, so a half-filled binding is never returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAudioChatListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how callers reach the row to add it to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final SpecialNicknameView tvNickname;

  private LayoutAudioChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivSelf, @NonNull ImageView ivStop,
      @NonNull TextView tvIndex, @NonNull SpecialNicknameView tvNickname) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivSelf = ivSelf;
    this.ivStop = ivStop;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root, which bind
    // requires. Attaching happens separately below and throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.layout_audio_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioChatListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. Only that one id reaches the
    // exception message, so with both ivSelf and ivStop missing, only ivSelf is reported.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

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

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new LayoutAudioChatListItemBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, ivSelf, ivStop, tvIndex, tvNickname);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
