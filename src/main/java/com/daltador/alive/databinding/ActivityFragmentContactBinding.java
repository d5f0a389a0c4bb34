/*
 * Gives typed access to the views of the activity_fragment_contact layout: a container, a header,
 * the tvTitle text view and two image views, viewAdd and viewBack. inflate turns the layout
 * resource into a view tree and calls bind. bind can also be used alone on an already inflated
 * tree. bind resolves each child by id and only reaches the private constructor when all five are
 * present. Every field of a returned binding is therefore set; any absent child ends in an
 * exception that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityFragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewAdd;

  @NonNull
  public final ImageView viewBack;

  private ActivityFragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewAdd, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewAdd = viewAdd;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no container-derived layout parameters and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters at inflation time, and attaching is left to
    // the next step. Passing attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.activity_fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The first missing child in field order (flContainer, pnlHeader, tvTitle, viewAdd, viewBack)
    // stops the search, so only that one is reported even if later ones are missing too.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      ImageView viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout; a different root class in the
      // layout would throw ClassCastException at this point.
      return new ActivityFragmentContactBinding((LinearLayout) rootView, flContainer, pnlHeader,
          tvTitle, viewAdd, viewBack);
    }
    // Because id is reassigned before each lookup, it names exactly the child whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
