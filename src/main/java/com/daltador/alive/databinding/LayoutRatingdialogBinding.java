/*
 * Wraps the layout that holds a single ViewRating inside a RelativeLayout root. inflate builds the
 * view tree and passes it to bind. bind returns an instance when viewRating is found and throws a
 * NullPointerException naming its id when it is not.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewRating;

public final class LayoutRatingdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewRating viewRating;

  private LayoutRatingdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewRating viewRating) {
    this.rootView = rootView;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating with false lets the root take layout params for
    // that parent. It is then added only if attachToParent is set, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_ratingdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingdialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.viewRating;
      ViewRating viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutRatingdialogBinding((RelativeLayout) rootView, viewRating);
    }
    // Only R.id.viewRating can be missing in this method, so that is the name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
