/*
 * Gives typed access to the views of the dialog_fans_club_exit_tip layout, whose root is a
 * ConstraintLayout. Both inflate methods create the tree from that layout and hand it to bind.
 * bind looks up the nine required children, throws at the first one missing, and otherwise builds
 * the binding through the private constructor, so every public field is non-null once a binding
 * exists.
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

public final class DialogFansClubExitTipBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Seven fields share the app's ControlTextView type; each lookup's typed assignment throws
   * ClassCastException if the layout uses another view class for that ID.
   */
  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvConfirm;

  @NonNull
  public final ControlTextView tvIntimacy;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Reachable only from bind, after all nine lookups have returned views.
   */
  private DialogFansClubExitTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBtn, @NonNull ControlTextView tvCancel,
      @NonNull ControlTextView tvConfirm, @NonNull ControlTextView tvIntimacy,
      @NonNull ControlTextView tvLevel, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvTip, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIntimacy = tvIntimacy;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static DialogFansClubExitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the root's layout params during inflation. Attachment
   * happens separately through addView, and only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static DialogFansClubExitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fans_club_exit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView in order from ivCover to tvTitle; once an earlier view is
   * missing, the later ones are never looked up.
   */
  @NonNull
  public static DialogFansClubExitTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id at the value of the failed lookup, which the lines after the block
    // turn into the error message.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ControlTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      ControlTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogFansClubExitTipBinding((ConstraintLayout) rootView, ivCover, llBtn, tvCancel,
          tvConfirm, tvIntimacy, tvLevel, tvTime, tvTip, tvTitle);
    }
    // Example: if tvTime is the first missing view, the message ends with the resource name for
    // id/tvTime, and tvTip and tvTitle were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
