/*
 * Gives typed access to the children of the control_discover_button layout, whose root is a
 * RelativeLayout. One child, the view with id include, is not stored as a view but wrapped by
 * ControlSettingsDividerBinding.bind, so this binding holds a nested binding for that included
 * layout. inflate and bind follow the same path as the other bindings: build the tree, look up
 * each id in order, throw with the first missing id's name, and otherwise construct.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlDiscoverButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final ControlSettingsDividerBinding include;

  @NonNull
  public final RelativeLayout pnlBackImgLeft;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final ControlTextView txt;

  private ControlDiscoverButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ControlSettingsDividerBinding include, @NonNull RelativeLayout pnlBackImgLeft,
      @NonNull LinearLayout pnlContent, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.include = include;
    this.pnlBackImgLeft = pnlBackImgLeft;
    this.pnlContent = pnlContent;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlDiscoverButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlDiscoverButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's RelativeLayout root even when parent
    // is given.
    View root = inflater.inflate(R.layout.control_discover_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlDiscoverButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its existence is checked here; its typed children are
      // reached through the nested binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before pnlBackImgLeft, pnlContent and txt are looked up, so whatever the nested bind
      // does happens before those checks.
      ControlSettingsDividerBinding binding_include = ControlSettingsDividerBinding.bind(include);

      id = R.id.pnlBackImgLeft;
      RelativeLayout pnlBackImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackImgLeft == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the return type of getRoot.
      return new ControlDiscoverButtonBinding((RelativeLayout) rootView, imgLeft, imgRight,
          binding_include, pnlBackImgLeft, pnlContent, txt);
    }
    // A missing txt, for example, yields a message ending in id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
