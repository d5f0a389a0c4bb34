/*
 * Wraps dialog_safe_hint, exposing its root FrameLayout and three ControlTextView children:
 * tvAction, tvText and tvTitle. The inflate overloads create the tree and pass it to bind. bind
 * resolves the children in that order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class DialogSafeHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three fields share the ControlTextView type, so the constructor and the call in bind must
   * keep the tvAction, tvText, tvTitle order. Swapped arguments would compile but point fields at
   * the wrong views.
   */
  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogSafeHintBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTitle) {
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
  public static DialogSafeHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so bind always receives
    // this layout's root.
    View root = inflater.inflate(R.layout.dialog_safe_hint, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafeHintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Example: if tvAction is found but tvText is not, bind stops at the second lookup with id
    // still R.id.tvText, so the message ends with id/tvText and tvTitle is never searched.
    missingId: {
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

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogSafeHintBinding((FrameLayout) rootView, tvAction, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
