/*
 * Inflates the dialog_personal_mobile_success layout and binds three ControlTextView views,
 * tvAction, tvText and tvTitle, to one immutable object. The inflate overloads produce the view
 * tree and delegate to bind. bind finds each view under the root in turn, casts the root to
 * FrameLayout and builds the binding. It throws a NullPointerException that names the first
 * missing view, so a binding always holds all three views.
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

public final class DialogPersonalMobileSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogPersonalMobileSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalMobileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalMobileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params while letting
    // the caller choose whether to attach; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_personal_mobile_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalMobileSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Order of the checks sets which id is reported: with tvText and tvTitle both absent, tvText
      // is named because it is checked first.
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view passed to bind must be a FrameLayout for this cast to succeed.
      return new DialogPersonalMobileSuccessBinding((FrameLayout) rootView, tvAction, tvText,
          tvTitle);
    }
    // id was last set by the lookup that broke out, so this resolves that view's resource name,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
