/*
 * Turns the dialog_need_cer layout into a typed holder. inflate builds the view tree and passes
 * its root to bind, which finds the two text views and stores them with the root. Callers then use
 * tvNo, tvYes and getRoot() without further lookups.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNeedCerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvNo;

  @NonNull
  public final ControlTextView tvYes;

  private DialogNeedCerBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvNo,
      @NonNull ControlTextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedCerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedCerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. So root is the
    // layout's own top view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_need_cer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedCerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvNo;
      ControlTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      ControlTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout.
      return new DialogNeedCerBinding((FrameLayout) rootView, tvNo, tvYes);
    }
    // id still holds the first lookup that failed, so a missing tvYes yields a message with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
