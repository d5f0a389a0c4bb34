/*
 * Binds the layout_notice tree, a LinearLayout root with seven required children, to typed public
 * fields. The children are an image view, a LinearLayout, a RelativeLayout, three TextViews and a
 * ControlTextView. Either inflate overload creates the tree and hands it to bind. bind resolves
 * the children in a fixed order and constructs the binding only when all seven are found. The
 * constructor stores the references it is given, so the fields point at the views inside the
 * inflated hierarchy.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final LinearLayout pnlMessage;

  @NonNull
  public final RelativeLayout rlNoticeAva;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final ControlTextView txtUserName;

  private LayoutNoticeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgAva,
      @NonNull LinearLayout pnlMessage, @NonNull RelativeLayout rlNoticeAva,
      @NonNull TextView txtDate, @NonNull TextView txtMessage, @NonNull TextView txtPost,
      @NonNull ControlTextView txtUserName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.pnlMessage = pnlMessage;
    this.rlNoticeAva = rlNoticeAva;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtPost = txtPost;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; when attachToParent is true the root
    // is added to parent explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    // Lookups run in field order. When several views are missing, the exception names the earliest
    // one: imgAva before pnlMessage, and so on down to txtUserName.
    missingId: {
      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      LinearLayout pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      id = R.id.rlNoticeAva;
      RelativeLayout rlNoticeAva = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeAva == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      ControlTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all seven children were found.
      return new LayoutNoticeBinding((LinearLayout) rootView, imgAva, pnlMessage, rlNoticeAva,
          txtDate, txtMessage, txtPost, txtUserName);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the failure
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
