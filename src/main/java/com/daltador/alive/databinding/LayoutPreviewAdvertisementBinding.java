/*
 * Binds the layout_preview_advertisement layout, a RelativeLayout root with a close image, a
 * button panel and two ControlTextView labels. Both inflate overloads end in bind, which finds the
 * four required children in order and either builds the binding or throws, naming the first
 * missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutPreviewAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout pnlButtons;

  /**
   * ControlTextView is a project class; bind assigns the found views to this type, so the
   * txtHeader and txtNote ids must belong to ControlTextView instances or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtNote;

  private LayoutPreviewAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout pnlButtons,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pnlButtons = pnlButtons;
    this.txtHeader = txtHeader;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the tree is fully inflated before the optional addView and
    // before bind runs.
    View root = inflater.inflate(R.layout.layout_preview_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnClose is looked up first, so when every id is missing the message names btnClose.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      LinearLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a RelativeLayout.
      return new LayoutPreviewAdvertisementBinding((RelativeLayout) rootView, btnClose, pnlButtons,
          txtHeader, txtNote);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
