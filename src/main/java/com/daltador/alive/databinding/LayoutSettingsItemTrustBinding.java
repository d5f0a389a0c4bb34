/*
 * Holds typed references to the views of the layout_settings_item_trust layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind can also be given an existing root
 * directly. bind looks up nine child ids in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id it could not find. All fields are final,
 * so they keep pointing at the views found at bind time.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsItemTrustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnContextMenu;

  @NonNull
  public final TextView btnProvide;

  @NonNull
  public final ImageView btnSummaryDetails;

  @NonNull
  public final ImageView imgVerifyState;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final TextView txtHeader;

  /**
   * Like viewStubSummary below, this points at the stub itself; after ViewStub.inflate() the stub
   * is removed from its parent, so the field no longer refers to a view in the hierarchy and a
   * second inflate() on it fails.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  @NonNull
  public final ViewStub viewStubSummary;

  private LayoutSettingsItemTrustBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnContextMenu, @NonNull TextView btnProvide,
      @NonNull ImageView btnSummaryDetails, @NonNull ImageView imgVerifyState,
      @NonNull FrameLayout pnlImgHeader, @NonNull LinearLayout pnlValue,
      @NonNull TextView txtHeader, @NonNull ViewStub viewStubBadge,
      @NonNull ViewStub viewStubSummary) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnProvide = btnProvide;
    this.btnSummaryDetails = btnSummaryDetails;
    this.imgVerifyState = imgVerifyState;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlValue = pnlValue;
    this.txtHeader = txtHeader;
    this.viewStubBadge = viewStubBadge;
    this.viewStubSummary = viewStubSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemTrustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemTrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true; the parent is passed only so
    // layout params can be built, and attaching happens by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_settings_item_trust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemTrustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was
    // absent, and later ids are not searched; with btnContextMenu and btnProvide present but
    // btnSummaryDetails absent, id ends as R.id.btnSummaryDetails.
    missingId: {
      id = R.id.btnContextMenu;
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnProvide;
      TextView btnProvide = ViewBindings.findChildViewById(rootView, id);
      if (btnProvide == null) {
        break missingId;
      }

      id = R.id.btnSummaryDetails;
      ImageView btnSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryDetails == null) {
        break missingId;
      }

      id = R.id.imgVerifyState;
      ImageView imgVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyState == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new LayoutSettingsItemTrustBinding((RelativeLayout) rootView, btnContextMenu,
          btnProvide, btnSummaryDetails, imgVerifyState, pnlImgHeader, pnlValue, txtHeader,
          viewStubBadge, viewStubSummary);
    }
    // getResourceName gives a name of the form package:id/entry, so the message ends in
    // id/btnSummaryDetails for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
