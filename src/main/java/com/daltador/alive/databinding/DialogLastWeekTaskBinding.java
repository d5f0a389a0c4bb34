/*
 * Binds the dialog_last_week_task layout, whose root is a LinearLayout, to an ImageWithTextView
 * and a RecyclerView found under it. inflate creates the tree and delegates to bind; bind fails
 * with the id of the first view it cannot find, checking imgTxt5 before rvRask.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogLastWeekTaskBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  @NonNull
  public final RecyclerView rvRask;

  private DialogLastWeekTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt5, @NonNull RecyclerView rvRask) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
    this.rvRask = rvRask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastWeekTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastWeekTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent.
    View root = inflater.inflate(R.layout.dialog_last_week_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastWeekTaskBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.rvRask;
      RecyclerView rvRask = ViewBindings.findChildViewById(rootView, id);
      if (rvRask == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the cast fails if the root is not a LinearLayout.
      return new DialogLastWeekTaskBinding((LinearLayout) rootView, imgTxt5, rvRask);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
