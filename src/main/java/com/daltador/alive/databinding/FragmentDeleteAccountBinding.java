/*
 * Wraps a layout with a LinearLayout root so callers get its FrameLayout container and its
 * ControlTextView action label as typed fields. Both inflate methods feed the inflated root into
 * bind, which looks up the two children in turn. bind either builds the object with every field
 * set or throws naming the first view it could not find. Callers can also call bind directly on a
 * view they inflated themselves.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ControlTextView tvAction;

  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. If frameContainer and tvAction are both absent, only
      // frameContainer is reported, because the first miss leaves the block.
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException after both children were found.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, frameContainer, tvAction);
    }
    // getResourceName gives the full resource name in package:type/entry form, so a missing
    // tvAction yields a message ending in id/tvAction. An id unknown to the resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
