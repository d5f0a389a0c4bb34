/*
 * Wraps a row layout whose RelativeLayout root contains a CheckBox, an ImageView and a
 * ControlTextView. inflate creates the tree and delegates to bind, which is also the entry point
 * for a view inflated elsewhere. bind resolves the three children in the order checkBox, imgValue,
 * txtValue and returns an instance only if all are present. The first absent id stops the search
 * and becomes the subject of the exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTextWithCheckBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final ControlTextView txtValue;

  private ControlTextWithCheckBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imgValue,
      @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTextWithCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTextWithCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the RelativeLayout root rather than the parent, with
    // the parent used only for layout params. The explicit addView attaches it afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_text_with_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTextWithCheckBoxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break the variable holds exactly
      // the id that failed. For example, with checkBox present but imgValue absent, id equals
      // R.id.imgValue at the throw.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      // Because the lookup is generic, a view with this id that is not a ControlTextView makes the
      // assignment throw ClassCastException, not the missing-view exception.
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type surfaces as
      // ClassCastException after all three children were found.
      return new ControlTextWithCheckBoxBinding((RelativeLayout) rootView, checkBox, imgValue,
          txtValue);
    }
    // getResourceName converts the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
