/*
 * Collects the eight child views of layout_room_chat_text_item, from the avatar and nickname views
 * to viewLine, under a ConstraintLayout root. Callers inflate the layout or pass an existing view
 * to bind, and bind resolves every child by id before calling the private constructor. A missing
 * child stops the lookups at that point and raises a NullPointerException naming it. As a result,
 * a binding with null fields is never returned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class LayoutRoomChatTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView txtText;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Typed as a plain View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * A nested ConstraintLayout found among the root's descendants, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutRoomChatTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvTranslateText, @NonNull ControlTextView txtText,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel, @NonNull View viewLine,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root gets layout params only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent decides the addView call below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_room_chat_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eight lookups, so after a break it holds the id of the
    // first missing view, checked in field order.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout, even when every child was found.
      return new LayoutRoomChatTextItemBinding((ConstraintLayout) rootView, ivAvatar, tvNickname,
          tvTranslateText, txtText, viewIco, viewLevel, viewLine, viewRoot);
    }
    // getResourceName maps the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
