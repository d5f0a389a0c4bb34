/*
 * Binds the tip dialog layout: a ConstraintLayout root with a title, a message text, left and
 * right buttons and a line view. inflate builds the tree and forwards the root to bind. bind
 * resolves the five children by id, in the alphabetical order of their ids, and hands them with
 * the root to the private constructor. If a child is missing, binding stops with a
 * NullPointerException whose message carries that child's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class TeBeautyTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tipDialogLeftBtn;

  /**
   * Plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View tipDialogLine;

  @NonNull
  public final TextView tipDialogMsgTv;

  @NonNull
  public final Button tipDialogRightBtn;

  @NonNull
  public final TextView tipDialogTitle;

  /**
   * Private; bind is the only caller and has already rejected any null child.
   */
  private TeBeautyTipDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tipDialogLeftBtn, @NonNull View tipDialogLine,
      @NonNull TextView tipDialogMsgTv, @NonNull Button tipDialogRightBtn,
      @NonNull TextView tipDialogTitle) {
    this.rootView = rootView;
    this.tipDialogLeftBtn = tipDialogLeftBtn;
    this.tipDialogLine = tipDialogLine;
    this.tipDialogMsgTv = tipDialogMsgTv;
    this.tipDialogRightBtn = tipDialogRightBtn;
    this.tipDialogTitle = tipDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, because LayoutInflater builds
    // layout params only when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is always the dialog root. Attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.te_beauty_tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyTipDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The left button is checked first; if it is missing, the other four are never searched.
      id = R.id.tip_dialog_left_btn;
      Button tipDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.tip_dialog_line;
      View tipDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogLine == null) {
        break missingId;
      }

      id = R.id.tip_dialog_msg_tv;
      TextView tipDialogMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogMsgTv == null) {
        break missingId;
      }

      id = R.id.tip_dialog_right_btn;
      Button tipDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogRightBtn == null) {
        break missingId;
      }

      id = R.id.tip_dialog_title;
      TextView tipDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new TeBeautyTipDialogLayoutBinding((ConstraintLayout) rootView, tipDialogLeftBtn,
          tipDialogLine, tipDialogMsgTv, tipDialogRightBtn, tipDialogTitle);
    }
    // Runs only after a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
