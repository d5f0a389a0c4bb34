/*
 * Binds the views of the layout_mic_action_bar layout to typed final fields: a FrameLayout root
 * holding three ImageViews and a ControlTextView. A caller gets an instance from inflate, which
 * builds the view tree and passes it to bind, or calls bind directly on a tree inflated elsewhere.
 * bind finds each child by id and either returns a binding with every field set or throws. The
 * constructor is private and bind calls it only after all four lookups succeed, so no field of a
 * returned binding is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMicActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivActionAddi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlTextView tvTitle;

  private LayoutMicActionBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivActionAddi, @NonNull ImageView ivBack, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivActionAddi = ivActionAddi;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent and bind needs the layout's own root. A non-null parent still supplies
    // layout params. Attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_mic_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicActionBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first one that returns null leaves the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivActionAddi;
      ImageView ivActionAddi = ViewBindings.findChildViewById(rootView, id);
      if (ivActionAddi == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LayoutMicActionBarBinding((FrameLayout) rootView, ivAction, ivActionAddi, ivBack,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
