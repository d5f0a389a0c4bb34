/*
 * Binds the medal info dialog layout, rooted at a LinearLayout, to an ImageView, three
 * ControlTextViews and a Button. Both inflate overloads end in bind, which can also wrap a root
 * inflated elsewhere. bind resolves ivImage, tvName, tvText, tvTitle and viewAction in that order
 * and stops at the first that is absent, throwing a NullPointerException that names it, so a
 * returned binding holds five non-null views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final Button viewAction;

  /**
   * Only bind calls this, after each of the five lookups has returned a view.
   */
  private DialogMedalInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle, @NonNull Button viewAction) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The optional parent only shapes the root's layout
    // params, and addView attaches it when asked, so bind gets the layout root itself.
    View root = inflater.inflate(R.layout.dialog_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.viewAction;
      // The lookup result is cast to the variable's type, so a viewAction id on a view that is not
      // a Button fails with ClassCastException rather than the missing-view exception.
      Button viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      return new DialogMedalInfoBinding((LinearLayout) rootView, ivImage, tvName, tvText, tvTitle,
          viewAction);
    }
    // getResourceName gives the entry's full name, and that name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
