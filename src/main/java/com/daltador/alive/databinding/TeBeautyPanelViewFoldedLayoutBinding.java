/*
 * Wraps the folded beauty panel layout. inflate builds the view tree from
 * te_beauty_panel_view_folded_layout and hands its root to bind. bind fetches each required child
 * by id and passes them, with the root, to the private constructor. The root doubles as the
 * background view, so getRoot and tePanelFoldedViewBgView return one object. All fields are final
 * and set once, and a missing child ends in a NullPointerException rather than a partly filled
 * binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class TeBeautyPanelViewFoldedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tePanelFoldedViewBgView;

  @NonNull
  public final Button tePanelFoldedViewCameraBtn;

  @NonNull
  public final ImageView tePanelFoldedViewLeftBottomImg;

  @NonNull
  public final LinearLayout tePanelFoldedViewLeftBottomLayout;

  @NonNull
  public final TextView tePanelFoldedViewLeftBottomText;

  @NonNull
  public final ImageView tePanelFoldedViewRightBottomImg;

  @NonNull
  public final LinearLayout tePanelFoldedViewRightBottomLayout;

  @NonNull
  public final TextView tePanelFoldedViewRightBottomText;

  /**
   * Private and called only from bind, which has already checked that none of the child views is
   * null.
   */
  private TeBeautyPanelViewFoldedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tePanelFoldedViewBgView, @NonNull Button tePanelFoldedViewCameraBtn,
      @NonNull ImageView tePanelFoldedViewLeftBottomImg,
      @NonNull LinearLayout tePanelFoldedViewLeftBottomLayout,
      @NonNull TextView tePanelFoldedViewLeftBottomText,
      @NonNull ImageView tePanelFoldedViewRightBottomImg,
      @NonNull LinearLayout tePanelFoldedViewRightBottomLayout,
      @NonNull TextView tePanelFoldedViewRightBottomText) {
    this.rootView = rootView;
    this.tePanelFoldedViewBgView = tePanelFoldedViewBgView;
    this.tePanelFoldedViewCameraBtn = tePanelFoldedViewCameraBtn;
    this.tePanelFoldedViewLeftBottomImg = tePanelFoldedViewLeftBottomImg;
    this.tePanelFoldedViewLeftBottomLayout = tePanelFoldedViewLeftBottomLayout;
    this.tePanelFoldedViewLeftBottomText = tePanelFoldedViewLeftBottomText;
    this.tePanelFoldedViewRightBottomImg = tePanelFoldedViewRightBottomImg;
    this.tePanelFoldedViewRightBottomLayout = tePanelFoldedViewRightBottomLayout;
    this.tePanelFoldedViewRightBottomText = tePanelFoldedViewRightBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyPanelViewFoldedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, so its layout_
    // attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyPanelViewFoldedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the return value is the
    // layout's own root. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.te_beauty_panel_view_folded_layout, parent, false);
    // With attachToParent true the caller must pass a parent, and the view is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyPanelViewFoldedLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast needs no id and runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up.
      ConstraintLayout tePanelFoldedViewBgView = (ConstraintLayout) rootView;

      // Each lookup sets id before searching, so on a miss id still holds the failing view's id.
      // Lookups run in this order, so if the left bottom image and text are both absent, the error
      // names te_panel_folded_view_left_bottom_img only.
      id = R.id.te_panel_folded_view_camera_btn;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. A view of another type under this id throws ClassCastException on
      // assignment.
      Button tePanelFoldedViewCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewCameraBtn == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_left_bottom_img;
      ImageView tePanelFoldedViewLeftBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewLeftBottomImg == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_left_bottom_layout;
      LinearLayout tePanelFoldedViewLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_left_bottom_text;
      TextView tePanelFoldedViewLeftBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewLeftBottomText == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_right_bottom_img;
      ImageView tePanelFoldedViewRightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewRightBottomImg == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_right_bottom_layout;
      LinearLayout tePanelFoldedViewRightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewRightBottomLayout == null) {
        break missingId;
      }

      id = R.id.te_panel_folded_view_right_bottom_text;
      TextView tePanelFoldedViewRightBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tePanelFoldedViewRightBottomText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the background view, because both name the
      // same ConstraintLayout.
      return new TeBeautyPanelViewFoldedLayoutBinding((ConstraintLayout) rootView,
          tePanelFoldedViewBgView, tePanelFoldedViewCameraBtn, tePanelFoldedViewLeftBottomImg,
          tePanelFoldedViewLeftBottomLayout, tePanelFoldedViewLeftBottomText,
          tePanelFoldedViewRightBottomImg, tePanelFoldedViewRightBottomLayout,
          tePanelFoldedViewRightBottomText);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
