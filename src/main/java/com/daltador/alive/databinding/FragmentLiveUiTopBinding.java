/*
 * Gives typed access to the views of the fragment_live_ui_top layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up fourteen child views by id and stores
 * them in final fields. An instance is returned only when every one of those views is found, so
 * callers can use the fields without null checks. The root is held privately and returned by
 * getRoot as a FrameLayout.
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
import com.daltador.alive.ui.view.live.LiveMicApplyView;
import com.daltador.alive.ui.view.live.PKInviteTimerlinearLayout;

public final class FragmentLiveUiTopBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is exposed only through getRoot, whose return type is narrowed
   * from View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  /**
   * Despite the iv prefix this field is a LinearLayout, as ivGift below is a FrameLayout, so
   * ImageView methods such as setImageResource cannot be called on either.
   */
  @NonNull
  public final LinearLayout ivChat;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final FrameLayout ivGift;

  @NonNull
  public final ImageView ivGiftAction;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivLuckyNum;

  @NonNull
  public final ImageView ivSimpleUi;

  @NonNull
  public final PKInviteTimerlinearLayout tllPk;

  @NonNull
  public final TextView tvLuckyNumTip;

  @NonNull
  public final TextView tvMenuNum;

  @NonNull
  public final FrameLayout viewActionContainer;

  @NonNull
  public final ImageView viewAudio;

  @NonNull
  public final LiveMicApplyView viewMic;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores them.
   */
  private FragmentLiveUiTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull LinearLayout ivChat, @NonNull ImageView ivGame, @NonNull FrameLayout ivGift,
      @NonNull ImageView ivGiftAction, @NonNull ImageView ivLuckyBag, @NonNull ImageView ivLuckyNum,
      @NonNull ImageView ivSimpleUi, @NonNull PKInviteTimerlinearLayout tllPk,
      @NonNull TextView tvLuckyNumTip, @NonNull TextView tvMenuNum,
      @NonNull FrameLayout viewActionContainer, @NonNull ImageView viewAudio,
      @NonNull LiveMicApplyView viewMic) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivChat = ivChat;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivGiftAction = ivGiftAction;
    this.ivLuckyBag = ivLuckyBag;
    this.ivLuckyNum = ivLuckyNum;
    this.ivSimpleUi = ivSimpleUi;
    this.tllPk = tllPk;
    this.tvLuckyNumTip = tvLuckyNumTip;
    this.tvMenuNum = tvMenuNum;
    this.viewActionContainer = viewActionContainer;
    this.viewAudio = viewAudio;
    this.viewMic = viewMic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no parent for the layout attributes on the layout's root
   * element to be resolved against.
   */
  @NonNull
  public static FragmentLiveUiTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. The parent is passed only so the
    // inflater can build matching layout parameters, and inflate then returns the layout's own
    // root rather than the parent. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_live_ui_top, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of fragment_live_ui_top; a root of another type makes
   * the cast in the constructor call throw ClassCastException.
   */
  @NonNull
  public static FragmentLiveUiTopBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    // Each step writes its id before searching, so on a break id still holds the id that was not
    // found. Example: if ivAction is found but ivChat is not, the block exits with id equal to
    // R.id.ivChat. The twelve views after it are never searched, and only ivChat is reported even
    // if others are missing too.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivChat;
      LinearLayout ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivGift;
      FrameLayout ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftAction;
      ImageView ivGiftAction = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAction == null) {
        break missingId;
      }

      // The layout id iv_lucky_bag becomes the field ivLuckyBag; the same snake-case to camelCase
      // mapping turns tll_pk into tllPk below.
      id = R.id.iv_lucky_bag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivLuckyNum;
      ImageView ivLuckyNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNum == null) {
        break missingId;
      }

      id = R.id.ivSimpleUi;
      ImageView ivSimpleUi = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleUi == null) {
        break missingId;
      }

      id = R.id.tll_pk;
      PKInviteTimerlinearLayout tllPk = ViewBindings.findChildViewById(rootView, id);
      if (tllPk == null) {
        break missingId;
      }

      id = R.id.tvLuckyNumTip;
      TextView tvLuckyNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumTip == null) {
        break missingId;
      }

      id = R.id.tvMenuNum;
      TextView tvMenuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNum == null) {
        break missingId;
      }

      id = R.id.viewActionContainer;
      FrameLayout viewActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewActionContainer == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      ImageView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewMic;
      LiveMicApplyView viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentLiveUiTopBinding((FrameLayout) rootView, ivAction, ivChat, ivGame, ivGift,
          ivGiftAction, ivLuckyBag, ivLuckyNum, ivSimpleUi, tllPk, tvLuckyNumTip, tvMenuNum,
          viewActionContainer, viewAudio, viewMic);
    }
    // getResourceName turns the integer id into its full package:id/name form, so the message
    // names the view, for example ending in id/viewMic, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
