/*
 * Binds the control_chatcell_game_info layout and checks that its two bubble panels, two text
 * views and a view stub are all present. Inflate loads the layout and passes its root to bind,
 * which runs the lookups in field order and builds a holder with final fields. The root itself
 * also serves as pnlRoot. The first view not found ends bind with a NullPointerException naming
 * its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellGameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlBubble;

  @NonNull
  public final LinearLayout pnlBubbleRoot;

  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  public final ControlTextView txtSystem;

  /**
   * Refers to the stub as found during bind. Once the stub is inflated it is replaced in the
   * hierarchy, so this field no longer points at a shown view.
   */
  @NonNull
  public final ViewStub viewStubSysInfo;

  private ControlChatcellGameInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlBubble, @NonNull LinearLayout pnlBubbleRoot,
      @NonNull LinearLayout pnlRoot, @NonNull ControlTextView txt,
      @NonNull ControlTextView txtSystem, @NonNull ViewStub viewStubSysInfo) {
    this.rootView = rootView;
    this.pnlBubble = pnlBubble;
    this.pnlBubbleRoot = pnlBubbleRoot;
    this.pnlRoot = pnlRoot;
    this.txt = txt;
    this.txtSystem = txtSystem;
    this.viewStubSysInfo = viewStubSysInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.control_chatcell_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellGameInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pnlBubble;
      LinearLayout pnlBubble = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.pnlBubbleRoot;
      LinearLayout pnlBubbleRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubbleRoot == null) {
        break missingId;
      }

      // There is no lookup or null check here because findChildViewById searches only below the
      // root, so pnlRoot is the root cast directly. A root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-id error.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtSystem;
      ControlTextView txtSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtSystem == null) {
        break missingId;
      }

      id = R.id.viewStubSysInfo;
      ViewStub viewStubSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSysInfo == null) {
        break missingId;
      }

      return new ControlChatcellGameInfoBinding((LinearLayout) rootView, pnlBubble, pnlBubbleRoot,
          pnlRoot, txt, txtSystem, viewStubSysInfo);
    }
    // id still holds the failing lookup's id; for example, a layout without txtSystem passes the
    // first three checks and reports txtSystem's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
