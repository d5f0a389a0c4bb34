/*
 * Inflates the dialog_pk_invite_center layout and binds its two ViewStub children, vsCall and
 * vsList, into an immutable object. The inflate overloads create the tree and delegate to bind.
 * bind checks that both stubs exist under a FrameLayout root and throws if either is missing. The
 * fields hold the stubs themselves, not the views they inflate into.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * After ViewStub.inflate the stub is replaced in the hierarchy, so this field still points to
   * the detached stub; the inflated view comes from inflate's return value.
   */
  @NonNull
  public final ViewStub vsCall;

  @NonNull
  public final ViewStub vsList;

  private DialogPkInviteCenterBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsCall,
      @NonNull ViewStub vsList) {
    this.rootView = rootView;
    this.vsCall = vsCall;
    this.vsList = vsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached manually only on request, so a null parent works only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.dialog_pk_invite_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteCenterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // vs_call is checked before vs_list, so it is the one named when both are missing.
      id = R.id.vs_call;
      ViewStub vsCall = ViewBindings.findChildViewById(rootView, id);
      if (vsCall == null) {
        break missingId;
      }

      id = R.id.vs_list;
      ViewStub vsList = ViewBindings.findChildViewById(rootView, id);
      if (vsList == null) {
        break missingId;
      }

      // Built only after both stubs were found; the root must be a FrameLayout or the cast throws.
      return new DialogPkInviteCenterBinding((FrameLayout) rootView, vsCall, vsList);
    }
    // id holds the stub whose lookup broke out of the block, and its resource name goes into the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
