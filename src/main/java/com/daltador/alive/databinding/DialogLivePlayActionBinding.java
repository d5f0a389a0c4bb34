/*
 * Gives typed access to the eighteen child views of the dialog_live_play_action layout. These
 * include image views, layout containers, a RecyclerView, a TextView and one plain View. Both
 * inflate overloads inflate that layout without attaching it and hand the root to bind. bind looks
 * up the views in field order and creates the binding only if all are present. Otherwise it throws
 * a NullPointerException that names the first absent id. Each binding keeps only the final
 * references that its private constructor receives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogLivePlayActionBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivGiftRate;

  @NonNull
  public final ImageView ivShareUi;

  @NonNull
  public final ImageView ivSimpleUi;

  /**
   * Bound to the layout id ll_pack, not llPack. The field name is the camel-case form, so search
   * the layout for ll_pack when changing it.
   */
  @NonNull
  public final LinearLayout llPack;

  /**
   * The binding only holds this RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerViewActive;

  /**
   * Typed as a plain TextView, unlike the ControlTextView fields in the other dialog bindings, so
   * only the TextView API is available through this field.
   */
  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewGiftRate;

  @NonNull
  public final LinearLayout viewGuardian;

  @NonNull
  public final LinearLayout viewNoble;

  @NonNull
  public final LinearLayout viewShareUi;

  /**
   * Typed as View, so any view class may sit under id viewSimpleEmpty; only its absence can make
   * bind fail.
   */
  @NonNull
  public final View viewSimpleEmpty;

  @NonNull
  public final LinearLayout viewSimpleUi;

  @NonNull
  public final LinearLayout viewSimpleUiFirst;

  /**
   * Private, so instances come only from bind after all eighteen lookups have returned non-null
   * views.
   */
  private DialogLivePlayActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCharmExchange, @NonNull ImageView ivGiftRate,
      @NonNull ImageView ivShareUi, @NonNull ImageView ivSimpleUi, @NonNull LinearLayout llPack,
      @NonNull RecyclerView recyclerViewActive, @NonNull TextView tvChatNum,
      @NonNull LinearLayout viewCharmExchange, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewGiftRate, @NonNull LinearLayout viewGuardian,
      @NonNull LinearLayout viewNoble, @NonNull LinearLayout viewShareUi,
      @NonNull View viewSimpleEmpty, @NonNull LinearLayout viewSimpleUi,
      @NonNull LinearLayout viewSimpleUiFirst) {
    this.rootView = rootView;
    this.ivCharmExchange = ivCharmExchange;
    this.ivGiftRate = ivGiftRate;
    this.ivShareUi = ivShareUi;
    this.ivSimpleUi = ivSimpleUi;
    this.llPack = llPack;
    this.recyclerViewActive = recyclerViewActive;
    this.tvChatNum = tvChatNum;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewContent = viewContent;
    this.viewEvent = viewEvent;
    this.viewGiftRate = viewGiftRate;
    this.viewGuardian = viewGuardian;
    this.viewNoble = viewNoble;
    this.viewShareUi = viewShareUi;
    this.viewSimpleEmpty = viewSimpleEmpty;
    this.viewSimpleUi = viewSimpleUi;
    this.viewSimpleUiFirst = viewSimpleUiFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlayActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent is used only to give the root LayoutParams of the
    // matching type.
    View root = inflater.inflate(R.layout.dialog_live_play_action, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block when its view is absent. The return
    // at the end is reached only when every view was found.
    missingId: {
      id = R.id.ivCharmExchange;
      // findChildViewById searches the root's descendants. A view found under this id but of
      // another class makes the assignment throw ClassCastException, not the missing-id exception.
      ImageView ivCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmExchange == null) {
        break missingId;
      }

      id = R.id.ivGiftRate;
      ImageView ivGiftRate = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRate == null) {
        break missingId;
      }

      id = R.id.ivShareUi;
      ImageView ivShareUi = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUi == null) {
        break missingId;
      }

      id = R.id.ivSimpleUi;
      ImageView ivSimpleUi = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleUi == null) {
        break missingId;
      }

      // The one underscored id in this layout. R.id.ll_pack must exist in the layout resources for
      // this reference to compile.
      id = R.id.ll_pack;
      LinearLayout llPack = ViewBindings.findChildViewById(rootView, id);
      if (llPack == null) {
        break missingId;
      }

      id = R.id.recyclerViewActive;
      RecyclerView recyclerViewActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActive == null) {
        break missingId;
      }

      id = R.id.tvChatNum;
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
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

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewGiftRate;
      LinearLayout viewGiftRate = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftRate == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      LinearLayout viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      LinearLayout viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewShareUi;
      LinearLayout viewShareUi = ViewBindings.findChildViewById(rootView, id);
      if (viewShareUi == null) {
        break missingId;
      }

      id = R.id.viewSimpleEmpty;
      // Because the local is a plain View, this step can fail only when the id is absent, never on
      // a class mismatch.
      View viewSimpleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleEmpty == null) {
        break missingId;
      }

      id = R.id.viewSimpleUi;
      LinearLayout viewSimpleUi = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleUi == null) {
        break missingId;
      }

      id = R.id.viewSimpleUiFirst;
      LinearLayout viewSimpleUiFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleUiFirst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // though every child lookup succeeded.
      return new DialogLivePlayActionBinding((LinearLayout) rootView, ivCharmExchange, ivGiftRate,
          ivShareUi, ivSimpleUi, llPack, recyclerViewActive, tvChatNum, viewCharmExchange,
          viewChatMessage, viewContent, viewEvent, viewGiftRate, viewGuardian, viewNoble,
          viewShareUi, viewSimpleEmpty, viewSimpleUi, viewSimpleUiFirst);
    }
    // For example, if ll_pack is absent, the four image lookups before it pass and id is
    // R.id.ll_pack. The message then ends in id/ll_pack, the layout id rather than the field name
    // llPack. Later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
