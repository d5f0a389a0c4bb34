/*
 * Binds the control_chat_recordvoiceroot layout, a RelativeLayout root with a required descendant
 * RelativeLayout, pnlInputRoot. Both inflate overloads end in bind. bind finds pnlInputRoot by id
 * and constructs the binding, or throws a NullPointerException with the resource name when that
 * view is absent.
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

public final class ControlChatRecordvoicerootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id beneath rootView in bind rather than set from the root itself.
   */
  @NonNull
  public final RelativeLayout pnlInputRoot;

  private ControlChatRecordvoicerootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlInputRoot) {
    this.rootView = rootView;
    this.pnlInputRoot = pnlInputRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and that
    // root is what bind receives.
    View root = inflater.inflate(R.layout.control_chat_recordvoiceroot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pnlInputRoot;
      RelativeLayout pnlInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputRoot == null) {
        break missingId;
      }

      // Reached only when pnlInputRoot was found. The root is cast to RelativeLayout, so a root of
      // another type throws ClassCastException.
      return new ControlChatRecordvoicerootBinding((RelativeLayout) rootView, pnlInputRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
