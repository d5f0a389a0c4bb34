/*
 * Turns the dialog_noble_top_up_success layout into a typed holder of its ConstraintLayout root,
 * one ImageView and five ControlTextViews. The inflate overloads build the tree and hand its root
 * to bind. bind looks up every view and either throws on the first one missing or passes all of
 * them to the private constructor, so the public fields are set once and never null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNobleTopUpSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvNobleSend;

  @NonNull
  public final ControlTextView tvNobleText;

  @NonNull
  public final ControlTextView tvNobleTip;

  private DialogNobleTopUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoble, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvNobleSend,
      @NonNull ControlTextView tvNobleText, @NonNull ControlTextView tvNobleTip) {
    this.rootView = rootView;
    this.ivNoble = ivNoble;
    this.tvAction = tvAction;
    this.tvExpire = tvExpire;
    this.tvNobleSend = tvNobleSend;
    this.tvNobleText = tvNobleText;
    this.tvNobleTip = tvNobleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so root is the layout's top view in both
    // cases. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_noble_top_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each view's id is stored in id just before its lookup, so the first null leaves id on that
    // view. If ivNoble and tvAction are found but tvExpire is not, the exception names tvExpire.
    missingId: {
      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvNobleSend;
      ControlTextView tvNobleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleSend == null) {
        break missingId;
      }

      id = R.id.tvNobleText;
      ControlTextView tvNobleText = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleText == null) {
        break missingId;
      }

      id = R.id.tvNobleTip;
      ControlTextView tvNobleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all six lookups succeed.
      return new DialogNobleTopUpSuccessBinding((ConstraintLayout) rootView, ivNoble, tvAction,
          tvExpire, tvNobleSend, tvNobleText, tvNobleTip);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
