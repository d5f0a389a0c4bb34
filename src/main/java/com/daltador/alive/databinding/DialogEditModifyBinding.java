/*
 * Binds the dialog_edit_modify layout, which has a header panel, an app bar and a FrameLayout
 * container, to typed fields. inflate produces the root detached, attaches it only on request, and
 * hands it to bind. bind looks up six child ids in order and takes viewRoot from the root itself
 * rather than by lookup. A missing child stops bind with an exception naming that id, so the
 * constructor never sees null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogEditModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout here, while the flContainer in DialogEditDateBinding is a LinearLayout.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvAdd;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewBar;

  /**
   * Holds the same object as rootView, so viewRoot and getRoot() return one view, and changes made
   * through either affect both.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private DialogEditModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvAdd, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewBar, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated ConstraintLayout as the returned view, which bind
    // needs for its casts.
    View root = inflater.inflate(R.layout.dialog_edit_modify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditModifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the first missing view;
      // for example, a missing tvAdd reports tvAdd even if viewBar is also absent.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ControlTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      AppBarLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // viewRoot is the root rather than a child, so it is cast instead of looked up and needs no
      // null check; that is why six ids are checked, not seven.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView is cast a second time here, and both casts yield the same ConstraintLayout.
      return new DialogEditModifyBinding((ConstraintLayout) rootView, flContainer, ivBack,
          pnlHeader, tvAdd, tvTitle, viewBar, viewRoot);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
