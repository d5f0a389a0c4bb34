/*
 * Binds a layout with a RelativeLayout root holding one ControlTextView, txtValue. inflate creates
 * the view tree and passes the root to bind. bind finds txtValue by id and builds the instance
 * only when it exists; otherwise it throws, with the resource name of the id in the message.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView txtValue;

  private ControlTextBinding(@NonNull RelativeLayout rootView, @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the RelativeLayout rather than the
    // parent. The parent still sets layout params, and addView attaches the root only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.txtValue;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // ControlTextView, the assignment throws ClassCastException instead of taking the null
      // branch.
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root cast runs only after txtValue is found, so a non-RelativeLayout root is reported
      // by ClassCastException rather than by a missing-id message.
      return new ControlTextBinding((RelativeLayout) rootView, txtValue);
    }
    // The id is resolved to its readable resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
