/*
 * Gives typed access to the three text views of the dialog_club_create_success layout, whose root
 * is a FrameLayout. inflate builds the tree and delegates to bind, and bind checks that tvAction,
 * tvText and tvTitle all exist before the private constructor stores them in final fields.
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

public final class DialogClubCreateSuccessBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; bind casts to FrameLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogClubCreateSuccessBinding(@NonNull FrameLayout rootView,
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

  /**
   * Uses a null parent, so the view is not attached and its root layout params are not applied.
   */
  @NonNull
  public static DialogClubCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, which always gets false; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_club_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubCreateSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvAction, tvText, tvTitle, with id set before each, so the first missing one is
    // the id carried out of the labeled block.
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

      return new DialogClubCreateSuccessBinding((FrameLayout) rootView, tvAction, tvText, tvTitle);
    }
    // Only reached after a failed lookup; the full resource name of that id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
