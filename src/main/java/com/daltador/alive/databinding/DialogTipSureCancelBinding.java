/*
 * Wraps the dialog_tip_sure_cancel layout. inflate builds its view tree and hands the root to
 * bind. bind finds the button row, the tip text and the two choice texts beneath that root and
 * stores them in final fields. Callers then reach those views through the fields, and the whole
 * tree through getRoot, with no further lookups by id.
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

public final class DialogTipSureCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once and is never null, because bind calls the constructor only after
   * all four lookups succeed.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewSure;

  private DialogTipSureCancelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llButton,
      @NonNull TextView tvTipInfo, @NonNull TextView viewCancel, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvTipInfo = tvTipInfo;
    this.viewCancel = viewCancel;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSureCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSureCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can give the root the
    // parent's layout params. Attaching is done afterwards by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip_sure_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSureCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so when a view is absent, id names it. For example,
    // with llButton present but tvTipInfo gone, the break leaves id at R.id.tvTipInfo.
    missingId: {
      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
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

      // The cast needs the inflated root to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new DialogTipSureCancelBinding((FrameLayout) rootView, llButton, tvTipInfo, viewCancel,
          viewSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
