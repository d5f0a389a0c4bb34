/*
 * Binds the control_group_item layout: a LinearLayout root holding two ImageViews, three
 * LinearLayouts, a RelativeLayout and a ControlTextView. Both inflate paths end in bind. Bind
 * fetches the seven children in a fixed order and either constructs the binding with all of them
 * or throws, naming the first one absent.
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

public final class ControlGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Declared as LinearLayout, so content is placed in it as direct child views; no adapter is
   * involved in this binding.
   */
  @NonNull
  public final LinearLayout lvChatItems;

  @NonNull
  public final LinearLayout lvNationalityFlags;

  /**
   * The view with this id must really be a RelativeLayout. The generic lookup result is cast on
   * assignment in bind, so a different type throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final ControlTextView txtName;

  private ControlGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAva,
      @NonNull ImageView imgFlag, @NonNull LinearLayout lvChatItems,
      @NonNull LinearLayout lvNationalityFlags, @NonNull RelativeLayout pnlBackAva,
      @NonNull LinearLayout pnlInfo, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgFlag = imgFlag;
    this.lvChatItems = lvChatItems;
    this.lvNationalityFlags = lvNationalityFlags;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates first without attaching, then adds to parent on request; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.control_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is imgAva, imgFlag, lvChatItems, lvNationalityFlags, pnlBackAva, pnlInfo, txtName. If
    // imgFlag and txtName are both missing, id stops at R.id.imgFlag and only that name is
    // reported.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.lvChatItems;
      LinearLayout lvChatItems = ViewBindings.findChildViewById(rootView, id);
      if (lvChatItems == null) {
        break missingId;
      }

      id = R.id.lvNationalityFlags;
      LinearLayout lvNationalityFlags = ViewBindings.findChildViewById(rootView, id);
      if (lvNationalityFlags == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // All seven children are non-null here, and the root must be a LinearLayout for the cast.
      return new ControlGroupItemBinding((LinearLayout) rootView, imgAva, imgFlag, lvChatItems,
          lvNationalityFlags, pnlBackAva, pnlInfo, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
