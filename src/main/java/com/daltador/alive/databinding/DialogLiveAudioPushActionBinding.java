/*
 * Binds the dialog_live_audio_push_action layout, keeping its LinearLayout root and sixteen child
 * views as final fields. Both inflate overloads build the tree and pass its root to bind, which
 * looks the children up one at a time, in the order the fields are declared. It stops at the first
 * one absent by throwing an exception that names it. No binding is created unless every lookup
 * succeeds, so callers never see a null field.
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

public final class DialogLiveAudioPushActionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; private so callers reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivTaskUi;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final LinearLayout viewAdmin;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  /**
   * Declared as View rather than a layout class, so callers get only the base View methods without
   * a cast.
   */
  @NonNull
  public final View viewEmptyTask;

  @NonNull
  public final LinearLayout viewLuckyNum;

  @NonNull
  public final LinearLayout viewMute;

  @NonNull
  public final LinearLayout viewTask;

  @NonNull
  public final LinearLayout viewWelcome;

  /**
   * Private, so instances come only from bind, after every argument was checked non-null.
   */
  private DialogLiveAudioPushActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivCharmExchange,
      @NonNull ImageView ivChatMessage, @NonNull ImageView ivMute, @NonNull ImageView ivTaskUi,
      @NonNull ImageView ivWelcome, @NonNull TextView tvChatNum, @NonNull ControlTextView tvMute,
      @NonNull LinearLayout viewAdmin, @NonNull LinearLayout viewCharmExchange,
      @NonNull LinearLayout viewChatMessage, @NonNull View viewEmptyTask,
      @NonNull LinearLayout viewLuckyNum, @NonNull LinearLayout viewMute,
      @NonNull LinearLayout viewTask, @NonNull LinearLayout viewWelcome) {
    // Each field is assigned once here and never again, because all are final.
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivCharmExchange = ivCharmExchange;
    this.ivChatMessage = ivChatMessage;
    this.ivMute = ivMute;
    this.ivTaskUi = ivTaskUi;
    this.ivWelcome = ivWelcome;
    this.tvChatNum = tvChatNum;
    this.tvMute = tvMute;
    this.viewAdmin = viewAdmin;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewEmptyTask = viewEmptyTask;
    this.viewLuckyNum = viewLuckyNum;
    this.viewMute = viewMute;
    this.viewTask = viewTask;
    this.viewWelcome = viewWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_live_audio_push_action, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // With sixteen lookups, the failing one is known only through id, which each step sets before
    // searching. For example, if viewChatMessage is absent, id holds R.id.viewChatMessage and the
    // five later views are never searched.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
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
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.viewAdmin;
      LinearLayout viewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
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

      id = R.id.viewEmptyTask;
      // Matched as a plain View, so any view type with this id satisfies the lookup.
      View viewEmptyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTask == null) {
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

      // The root is cast to LinearLayout here, which throws ClassCastException if the inflated or
      // supplied root has another type.
      return new DialogLiveAudioPushActionBinding((LinearLayout) rootView, ivAdmin, ivCharmExchange,
          ivChatMessage, ivMute, ivTaskUi, ivWelcome, tvChatNum, tvMute, viewAdmin,
          viewCharmExchange, viewChatMessage, viewEmptyTask, viewLuckyNum, viewMute, viewTask,
          viewWelcome);
    }
    // Only reached by a break; getResourceName turns id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so the log shows which of the sixteen views the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
