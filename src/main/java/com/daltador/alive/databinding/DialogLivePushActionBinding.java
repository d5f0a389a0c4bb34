/*
 * Wraps the dialog_live_push_action layout, giving typed references to its root LinearLayout and
 * twenty-four descendants: ten ImageViews, a TextView, a ControlTextView and twelve LinearLayouts.
 * inflate builds the tree and delegates to bind, and bind resolves each id in declaration order.
 * Any absent id aborts with an exception naming it, so a constructed binding always holds every
 * view. The instance keeps no state beyond these final references, and callers attach listeners
 * and set content through them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLivePushActionBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root
   * element must be that class or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each reference is looked up by its own id at any depth below the root, not inside a particular
   * container, so moving a view between containers in the layout does not change this class.
   */
  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivBeautyUi;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPrime;

  @NonNull
  public final ImageView ivTaskUi;

  @NonNull
  public final ImageView ivWelcome;

  /**
   * tvChatNum is a plain TextView while tvMute is a ControlTextView. The lookup's generic result
   * is cast on assignment, so a layout element of an incompatible class fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final ControlTextView tvMute;

  /**
   * Twelve LinearLayout references follow. viewLuckyNum and viewStickers have no ImageView
   * counterpart among the fields above, unlike the other ten.
   */
  @NonNull
  public final LinearLayout viewActive;

  @NonNull
  public final LinearLayout viewAdmin;

  @NonNull
  public final LinearLayout viewBeauty;

  @NonNull
  public final LinearLayout viewCamera;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewLuckyNum;

  @NonNull
  public final LinearLayout viewMute;

  @NonNull
  public final LinearLayout viewPrime;

  @NonNull
  public final LinearLayout viewStickers;

  @NonNull
  public final LinearLayout viewTask;

  @NonNull
  public final LinearLayout viewWelcome;

  /**
   * Private, so bind is the only way to build an instance, and a binding cannot exist with a null
   * view.
   */
  private DialogLivePushActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActive,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivBeautyUi, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCharmExchange, @NonNull ImageView ivChatMessage,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrime, @NonNull ImageView ivTaskUi,
      @NonNull ImageView ivWelcome, @NonNull TextView tvChatNum, @NonNull ControlTextView tvMute,
      @NonNull LinearLayout viewActive, @NonNull LinearLayout viewAdmin,
      @NonNull LinearLayout viewBeauty, @NonNull LinearLayout viewCamera,
      @NonNull LinearLayout viewCharmExchange, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewLuckyNum, @NonNull LinearLayout viewMute,
      @NonNull LinearLayout viewPrime, @NonNull LinearLayout viewStickers,
      @NonNull LinearLayout viewTask, @NonNull LinearLayout viewWelcome) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.ivAdmin = ivAdmin;
    this.ivBeautyUi = ivBeautyUi;
    this.ivCamera = ivCamera;
    this.ivCharmExchange = ivCharmExchange;
    this.ivChatMessage = ivChatMessage;
    this.ivMute = ivMute;
    this.ivPrime = ivPrime;
    this.ivTaskUi = ivTaskUi;
    this.ivWelcome = ivWelcome;
    this.tvChatNum = tvChatNum;
    this.tvMute = tvMute;
    this.viewActive = viewActive;
    this.viewAdmin = viewAdmin;
    this.viewBeauty = viewBeauty;
    this.viewCamera = viewCamera;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewLuckyNum = viewLuckyNum;
    this.viewMute = viewMute;
    this.viewPrime = viewPrime;
    this.viewStickers = viewStickers;
    this.viewTask = viewTask;
    this.viewWelcome = viewWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the layout's own top view, which
    // bind needs, and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_live_push_action, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run from ivActive through viewWelcome. Only the first missing id is reported: if
    // both ivPrime and viewTask are absent, the eight earlier lookups succeed, the break happens
    // at ivPrime, and viewTask is never checked.
    missingId: {
      id = R.id.ivActive;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivBeautyUi;
      ImageView ivBeautyUi = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyUi == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCharmExchange;
      ImageView ivCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmExchange == null) {
        break missingId;
      }

      id = R.id.ivChatMessage;
      ImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPrime;
      ImageView ivPrime = ViewBindings.findChildViewById(rootView, id);
      if (ivPrime == null) {
        break missingId;
      }

      id = R.id.ivTaskUi;
      ImageView ivTaskUi = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskUi == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tvChatNum;
      // Declared as TextView, so the element for this id may be any TextView subclass.
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.viewActive;
      LinearLayout viewActive = ViewBindings.findChildViewById(rootView, id);
      if (viewActive == null) {
        break missingId;
      }

      id = R.id.viewAdmin;
      LinearLayout viewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
        break missingId;
      }

      id = R.id.viewBeauty;
      LinearLayout viewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewBeauty == null) {
        break missingId;
      }

      id = R.id.viewCamera;
      LinearLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.viewCharmExchange;
      LinearLayout viewCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (viewCharmExchange == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewLuckyNum;
      LinearLayout viewLuckyNum = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNum == null) {
        break missingId;
      }

      id = R.id.viewMute;
      LinearLayout viewMute = ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.viewPrime;
      LinearLayout viewPrime = ViewBindings.findChildViewById(rootView, id);
      if (viewPrime == null) {
        break missingId;
      }

      id = R.id.viewStickers;
      LinearLayout viewStickers = ViewBindings.findChildViewById(rootView, id);
      if (viewStickers == null) {
        break missingId;
      }

      id = R.id.viewTask;
      LinearLayout viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      id = R.id.viewWelcome;
      LinearLayout viewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcome == null) {
        break missingId;
      }

      // Many arguments share the LinearLayout or ImageView type, so swapping two of them would
      // still compile but would bind the wrong views. The order must match the constructor's
      // parameter list exactly.
      return new DialogLivePushActionBinding((LinearLayout) rootView, ivActive, ivAdmin, ivBeautyUi,
          ivCamera, ivCharmExchange, ivChatMessage, ivMute, ivPrime, ivTaskUi, ivWelcome, tvChatNum,
          tvMute, viewActive, viewAdmin, viewBeauty, viewCamera, viewCharmExchange, viewChatMessage,
          viewLuckyNum, viewMute, viewPrime, viewStickers, viewTask, viewWelcome);
    }
    // getResourceName turns the stored numeric id into a readable package:type/entry name for the
    // message. The caller sees a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
