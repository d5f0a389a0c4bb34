/*
 * Wraps one inflated copy of the te_beauty_panel_menu_view_layout layout and exposes its fourteen
 * named child views as public final fields, so callers can use them without their own findViewById
 * calls. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * child by id in a fixed order and builds the object only if all of them are found. If any lookup
 * fails, bind throws instead of returning and names the first missing id, so a part-filled binding
 * never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.beauty.view.widget.SwitchLayout;

/**
 * Implements ViewBinding, whose one required member is getRoot; everything else here is public
 * fields and static factories.
 */
public final class TeBeautyPanelMenuViewLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The beauty, lut, makeup and motion entries each have three fields: a RelativeLayout, an
   * ImageView with the Icon suffix and a TextView with the Text suffix, each found by its own id.
   */
  @NonNull
  public final RelativeLayout tePanelMenuLayoutBeautyItem;

  @NonNull
  public final ImageView tePanelMenuLayoutBeautyItemIcon;

  @NonNull
  public final TextView tePanelMenuLayoutBeautyItemText;

  /**
   * Unlike the other entries, the camera item is a single ImageView with no container or text
   * field.
   */
  @NonNull
  public final ImageView tePanelMenuLayoutCameraItem;

  @NonNull
  public final RelativeLayout tePanelMenuLayoutLutItem;

  @NonNull
  public final ImageView tePanelMenuLayoutLutItemIcon;

  @NonNull
  public final TextView tePanelMenuLayoutLutItemText;

  @NonNull
  public final RelativeLayout tePanelMenuLayoutMakeupItem;

  @NonNull
  public final ImageView tePanelMenuLayoutMakeupItemIcon;

  @NonNull
  public final TextView tePanelMenuLayoutMakeupItemText;

  @NonNull
  public final RelativeLayout tePanelMenuLayoutMotionItem;

  @NonNull
  public final ImageView tePanelMenuLayoutMotionItemIcon;

  @NonNull
  public final TextView tePanelMenuLayoutMotionItemText;

  /**
   * SwitchLayout is this app's own widget class. Its id is checked last in bind, so its absence is
   * reported only when all thirteen other views were found.
   */
  @NonNull
  public final SwitchLayout tePanelMenuSwitchLayout;

  /**
   * Private: only bind calls it, and only after every lookup returned non-null, so each field of a
   * built instance holds a view from the same tree.
   */
  private TeBeautyPanelMenuViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout tePanelMenuLayoutBeautyItem,
      @NonNull ImageView tePanelMenuLayoutBeautyItemIcon,
      @NonNull TextView tePanelMenuLayoutBeautyItemText,
      @NonNull ImageView tePanelMenuLayoutCameraItem,
      @NonNull RelativeLayout tePanelMenuLayoutLutItem,
      @NonNull ImageView tePanelMenuLayoutLutItemIcon,
      @NonNull TextView tePanelMenuLayoutLutItemText,
      @NonNull RelativeLayout tePanelMenuLayoutMakeupItem,
      @NonNull ImageView tePanelMenuLayoutMakeupItemIcon,
      @NonNull TextView tePanelMenuLayoutMakeupItemText,
      @NonNull RelativeLayout tePanelMenuLayoutMotionItem,
      @NonNull ImageView tePanelMenuLayoutMotionItemIcon,
      @NonNull TextView tePanelMenuLayoutMotionItemText,
      @NonNull SwitchLayout tePanelMenuSwitchLayout) {
    this.rootView = rootView;
    this.tePanelMenuLayoutBeautyItem = tePanelMenuLayoutBeautyItem;
    this.tePanelMenuLayoutBeautyItemIcon = tePanelMenuLayoutBeautyItemIcon;
    this.tePanelMenuLayoutBeautyItemText = tePanelMenuLayoutBeautyItemText;
    this.tePanelMenuLayoutCameraItem = tePanelMenuLayoutCameraItem;
    this.tePanelMenuLayoutLutItem = tePanelMenuLayoutLutItem;
    this.tePanelMenuLayoutLutItemIcon = tePanelMenuLayoutLutItemIcon;
    this.tePanelMenuLayoutLutItemText = tePanelMenuLayoutLutItemText;
    this.tePanelMenuLayoutMakeupItem = tePanelMenuLayoutMakeupItem;
    this.tePanelMenuLayoutMakeupItemIcon = tePanelMenuLayoutMakeupItemIcon;
    this.tePanelMenuLayoutMakeupItemText = tePanelMenuLayoutMakeupItemText;
    this.tePanelMenuLayoutMotionItem = tePanelMenuLayoutMotionItem;
    this.tePanelMenuLayoutMotionItemIcon = tePanelMenuLayoutMotionItemIcon;
    this.tePanelMenuLayoutMotionItemText = tePanelMenuLayoutMotionItemText;
    this.tePanelMenuSwitchLayout = tePanelMenuSwitchLayout;
  }

  /**
   * Returns the same root view that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams taken from a container and
   * is not attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static TeBeautyPanelMenuViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyPanelMenuViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that suit
    // parent while leaving the view detached; the flag below then decides whether to attach it.
    View root = inflater.inflate(R.layout.te_beauty_panel_menu_view_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent; with null
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under the given root for each required id and returns a binding, or throws
   * NullPointerException naming the first id not found. A view that is found but has the wrong
   * class fails its typed assignment with ClassCastException.
   */
  @NonNull
  public static TeBeautyPanelMenuViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and falls through to
    // the throw below, with id still set to the failing lookup's id.
    missingId: {
      id = R.id.te_panel_menu_layout_beauty_item;
      RelativeLayout tePanelMenuLayoutBeautyItem = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutBeautyItem == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_beauty_item_icon;
      ImageView tePanelMenuLayoutBeautyItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutBeautyItemIcon == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_beauty_item_text;
      TextView tePanelMenuLayoutBeautyItemText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutBeautyItemText == null) {
        break missingId;
      }

      // Example: if te_panel_menu_layout_camera_item is absent, the three beauty lookups succeed,
      // this one returns null and id keeps the camera id. The message then ends with
      // id/te_panel_menu_layout_camera_item, and the later lookups never run.
      id = R.id.te_panel_menu_layout_camera_item;
      ImageView tePanelMenuLayoutCameraItem = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutCameraItem == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_lut_item;
      RelativeLayout tePanelMenuLayoutLutItem = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutLutItem == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_lut_item_icon;
      ImageView tePanelMenuLayoutLutItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutLutItemIcon == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_lut_item_text;
      TextView tePanelMenuLayoutLutItemText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutLutItemText == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_makeup_item;
      RelativeLayout tePanelMenuLayoutMakeupItem = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMakeupItem == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_makeup_item_icon;
      ImageView tePanelMenuLayoutMakeupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMakeupItemIcon == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_makeup_item_text;
      TextView tePanelMenuLayoutMakeupItemText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMakeupItemText == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_motion_item;
      RelativeLayout tePanelMenuLayoutMotionItem = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMotionItem == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_motion_item_icon;
      ImageView tePanelMenuLayoutMotionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMotionItemIcon == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_layout_motion_item_text;
      TextView tePanelMenuLayoutMotionItemText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuLayoutMotionItemText == null) {
        break missingId;
      }

      id = R.id.te_panel_menu_switch_layout;
      SwitchLayout tePanelMenuSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelMenuSwitchLayout == null) {
        break missingId;
      }

      return new TeBeautyPanelMenuViewLayoutBinding((ConstraintLayout) rootView,
          tePanelMenuLayoutBeautyItem, tePanelMenuLayoutBeautyItemIcon,
          tePanelMenuLayoutBeautyItemText, tePanelMenuLayoutCameraItem, tePanelMenuLayoutLutItem,
          tePanelMenuLayoutLutItemIcon, tePanelMenuLayoutLutItemText, tePanelMenuLayoutMakeupItem,
          tePanelMenuLayoutMakeupItemIcon, tePanelMenuLayoutMakeupItemText,
          tePanelMenuLayoutMotionItem, tePanelMenuLayoutMotionItemIcon,
          tePanelMenuLayoutMotionItemText, tePanelMenuSwitchLayout);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
