/*
 * Holds typed references to the views of the fragment_personal_data layout: the app bar, header,
 * scroll view, back and edit icons, and the chat and follow controls. Callers can inflate the
 * layout, which then binds it, or bind a view tree that is already inflated. Binding looks up each
 * of the eight required ids in a fixed order. An instance is built only when every one is found,
 * and its final fields then refer to views from that single tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as the app's own NestedScrollViewExtend, so the view under this id must be of that class
   * or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollViewExtend nestedScrollView;

  @NonNull
  public final RelativeLayout pnlHeader;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageWithTextView tvChat;

  @NonNull
  public final ImageWithTextView tvFollow;

  /**
   * Private, so bind is the only path to an instance and every field is known to be non-null once
   * it runs.
   */
  private FragmentPersonalDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull NestedScrollViewExtend nestedScrollView, @NonNull RelativeLayout pnlHeader,
      @NonNull RelativeLayout rlBottom, @NonNull ImageWithTextView tvChat,
      @NonNull ImageWithTextView tvFollow) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.nestedScrollView = nestedScrollView;
    this.pnlHeader = pnlHeader;
    this.rlBottom = rlBottom;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root. Attaching by hand afterwards keeps bind
    // working on that root rather than on the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollViewExtend nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvChat;
      ImageWithTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ImageWithTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentPersonalDataBinding((RelativeLayout) rootView, appbar, ivBack, ivEdit,
          nestedScrollView, pnlHeader, rlBottom, tvChat, tvFollow);
    }
    // Example: if appbar and ivBack are found but ivEdit is not, id still holds R.id.ivEdit, so
    // the message ends with the full resource name for that id, of the form package:id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
