/*
 * Binds the layout_login_area_phone tree: a phone-number EditText, an area-code part made of two
 * images and a ControlTextView, and a plain View. inflate passes the inflated root to bind, which
 * looks up children in a fixed order. It stops at the first missing child and throws a
 * NullPointerException with that child's resource name. The root RelativeLayout is exposed twice,
 * through getRoot and as rlAreaCode.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLoginAreaPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than looking
   * it up by id.
   */
  @NonNull
  public final RelativeLayout rlAreaCode;

  @NonNull
  public final ControlTextView tvAreaCode;

  @NonNull
  public final View view;

  private LayoutLoginAreaPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputPhone, @NonNull ImageView ivArea, @NonNull ImageView ivDownArrow,
      @NonNull RelativeLayout rlAreaCode, @NonNull ControlTextView tvAreaCode,
      @NonNull View view) {
    this.rootView = rootView;
    this.etInputPhone = etInputPhone;
    this.ivArea = ivArea;
    this.ivDownArrow = ivDownArrow;
    this.rlAreaCode = rlAreaCode;
    this.tvAreaCode = tvAreaCode;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params. The method still returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_login_area_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      // rlAreaCode is taken from the root by a cast rather than by id. findChildViewById searches
      // only the root's descendants and would never return the root itself.
      RelativeLayout rlAreaCode = (RelativeLayout) rootView;

      id = R.id.tvAreaCode;
      ControlTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // Lookups run in the order etInputPhone, ivArea, ivDownArrow, tvAreaCode, view. If both
      // tvAreaCode and view are missing, the error names tvAreaCode.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutLoginAreaPhoneBinding((RelativeLayout) rootView, etInputPhone, ivArea,
          ivDownArrow, rlAreaCode, tvAreaCode, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
