/*
 * Binds the layout_moment_category_filter layout to typed final fields: a RelativeLayout root
 * holding a MyRoundedImageView, an ImageView and a TextView. inflate creates the tree and forwards
 * it to bind. bind finds the three children by id and only then calls the private constructor, so
 * a returned binding never holds a null view. A layout lacking any of them makes bind throw,
 * naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutMomentCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRoundedImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtValue;

  private LayoutMomentCategoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRoundedImageView img, @NonNull ImageView imgCheck, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because the inflater would otherwise return the parent, not
    // the layout root that bind needs. Attaching is then done by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_moment_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order img, imgCheck, txtValue. The first that returns null ends the
    // block, so if imgCheck and txtValue are both missing, imgCheck is the one named.
    missingId: {
      id = R.id.img;
      MyRoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutMomentCategoryFilterBinding((RelativeLayout) rootView, img, imgCheck,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
