/*
 * Wraps the dialog_task layout: a LinearLayout root holding a RecyclerView and a viewIntroduce
 * LinearLayout. inflate creates the tree and bind resolves both children, throwing with the first
 * missing one's name. No adapter or layout manager is set on the list here, so callers must attach
 * their own.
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

public final class DialogTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewIntroduce;

  private DialogTaskBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout viewIntroduce) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewIntroduce = viewIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root, not the parent, as the view handed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // recyclerView is resolved first, so if both children are absent the error names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewIntroduce;
      // Assigning to LinearLayout casts the found view; a view with this id of another type throws
      // ClassCastException instead.
      LinearLayout viewIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduce == null) {
        break missingId;
      }

      // Succeeds only when the given root is a LinearLayout.
      return new DialogTaskBinding((LinearLayout) rootView, recyclerView, viewIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
