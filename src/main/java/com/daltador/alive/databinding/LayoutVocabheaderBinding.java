/*
 * Keeps typed references to the expand/collapse image, the top panel and the name text of the
 * layout_vocabheader layout. inflate creates the tree and hands it to bind. bind finds the image
 * and the text by id, and takes pnlTop from the LinearLayout root itself. As a result, rootView
 * and pnlTop always refer to the same view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVocabheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpandCollapse;

  /**
   * Filled by casting the root in bind, not by a lookup.
   */
  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ControlTextView txtName;

  private LayoutVocabheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpandCollapse, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView handles it on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_vocabheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabheaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a failure can name it.
    int id;
    missingId: {
      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // Needs no search because the root carries this role; the cast throws if the root is not a
      // LinearLayout.
      LinearLayout pnlTop = (LinearLayout) rootView;

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and pnlTop receive the same root object.
      return new LayoutVocabheaderBinding((LinearLayout) rootView, imgExpandCollapse, pnlTop,
          txtName);
    }
    // Reached only when imgExpandCollapse or txtName is missing; the earlier of the two is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
