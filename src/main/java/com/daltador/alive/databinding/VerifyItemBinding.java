/*
 * Binds a verify item row: a LinearLayout root holding an image and two ControlTextView labels.
 * inflate builds the tree from verify_item and passes the root to bind. bind finds ivAssign,
 * tvAssign and tvPrefix by id and wraps them with the root. If any of them is missing, bind throws
 * a NullPointerException naming the first one absent, so a binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class VerifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssign;

  /**
   * The ControlTextView type is enforced at lookup, so a plain TextView under R.id.tvAssign throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ControlTextView tvAssign;

  @NonNull
  public final ControlTextView tvPrefix;

  private VerifyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAssign,
      @NonNull ControlTextView tvAssign, @NonNull ControlTextView tvPrefix) {
    this.rootView = rootView;
    this.ivAssign = ivAssign;
    this.tvAssign = tvAssign;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ivAssign;
      ImageView ivAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivAssign == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      ControlTextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      // tvPrefix is checked last, so it is reported only when ivAssign and tvAssign were both
      // found.
      id = R.id.tvPrefix;
      ControlTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new VerifyItemBinding((LinearLayout) rootView, ivAssign, tvAssign, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
