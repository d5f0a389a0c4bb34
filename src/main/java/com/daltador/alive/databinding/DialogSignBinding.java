/*
 * Inflates the dialog_sign layout, whose root is a LinearLayout, and holds typed references to two
 * image views, a recycler view and a text view. inflate creates the tree and defers to bind. bind
 * checks the four children in a fixed order and either returns the holder or throws, naming the
 * first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogSignBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSignContent;

  @NonNull
  public final RecyclerView rvSignData;

  @NonNull
  public final TextView tvCheckIn;

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSignContent, @NonNull RecyclerView rvSignData,
      @NonNull TextView tvCheckIn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSignContent = ivSignContent;
    this.rvSignData = rvSignData;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to parent only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    // The lookup order is ivClose, ivSignContent, rvSignData, tvCheckIn. If, for example,
    // ivSignContent and tvCheckIn are both missing, the exception names ivSignContent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSignContent;
      ImageView ivSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSignContent == null) {
        break missingId;
      }

      id = R.id.rvSignData;
      RecyclerView rvSignData = ViewBindings.findChildViewById(rootView, id);
      if (rvSignData == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogSignBinding((LinearLayout) rootView, ivClose, ivSignContent, rvSignData,
          tvCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
