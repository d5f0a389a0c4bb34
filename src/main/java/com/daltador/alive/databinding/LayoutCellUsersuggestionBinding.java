/*
 * Binds a suggestion cell made of an avatar image and a name text view under a LinearLayout root.
 * inflate builds the layout and passes it to bind. bind looks up the avatar first and the name
 * second and throws on the first one it cannot find, so a returned instance holds both children.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutCellUsersuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ControlTextView txtName;

  private LayoutCellUsersuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAva, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. The root is
    // attached afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cell_usersuggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imgAva;
      // The lookup result is assigned to RoundedImageView, so a view of another type under this ID
      // fails with ClassCastException here rather than at the null check.
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both children were found, so a root of another type
      // is reported only once both lookups succeed.
      return new LayoutCellUsersuggestionBinding((LinearLayout) rootView, imgAva, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
