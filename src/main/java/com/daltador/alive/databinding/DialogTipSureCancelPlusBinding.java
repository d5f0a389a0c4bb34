/*
 * Binds the dialog_tip_sure_cancel_plus layout, a sure/cancel tip dialog that also has a title and
 * a detail text. inflate builds the tree, and bind checks six child ids beneath the root in the
 * order llButton, tvTipDetail, tvTipInfo, tvTitle, viewCancel, viewSure. The views are stored in
 * final fields only when all six are found. The first one missing raises a NullPointerException
 * naming its resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogTipSureCancelPlusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewSure;

  private DialogTipSureCancelPlusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvTipDetail, @NonNull TextView tvTipInfo,
      @NonNull TextView tvTitle, @NonNull TextView viewCancel, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvTipDetail = tvTipDetail;
    this.tvTipInfo = tvTipInfo;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSureCancelPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSureCancelPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand after inflation,
    // so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_tip_sure_cancel_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSureCancelPlusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in the listed order, so if both tvTitle and viewSure are absent, the message
    // names tvTitle, the first one tried.
    missingId: {
      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvTipDetail;
      TextView tvTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetail == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The cast to FrameLayout holds only when the layout's root element is that type.
      return new DialogTipSureCancelPlusBinding((FrameLayout) rootView, llButton, tvTipDetail,
          tvTipInfo, tvTitle, viewCancel, viewSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
