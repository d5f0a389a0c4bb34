/*
 * Gives typed access to the layout_phrasebookslist layout: under a LinearLayout root it holds a
 * ControlTextView named btnDownloadMore, an image view, a RecyclerView for items, and two
 * ControlTextViews for the header and the language. inflate inflates the layout and passes it to
 * bind, which can also bind a view inflated elsewhere. bind fetches the five children by ID in
 * order and throws with the first missing ID, so a returned binding never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutPhrasebookslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnDownloadMore;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtPbLanguage;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * it.
   */
  private LayoutPhrasebookslistBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnDownloadMore, @NonNull ImageView imageView14,
      @NonNull RecyclerView lvItems, @NonNull ControlTextView txtHeader,
      @NonNull ControlTextView txtPbLanguage) {
    this.rootView = rootView;
    this.btnDownloadMore = btnDownloadMore;
    this.imageView14 = imageView14;
    this.lvItems = lvItems;
    this.txtHeader = txtHeader;
    this.txtPbLanguage = txtPbLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhrasebookslistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhrasebookslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_phrasebookslist, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent is true only when a caller passes it
      // explicitly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhrasebookslistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so leaving the block early keeps the ID of the first
    // missing view for the error path.
    missingId: {
      id = R.id.btnDownloadMore;
      ControlTextView btnDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMore == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.lvItems;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtPbLanguage;
      ControlTextView txtPbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtPbLanguage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; another root type fails with
      // ClassCastException rather than the missing-ID error.
      return new LayoutPhrasebookslistBinding((LinearLayout) rootView, btnDownloadMore, imageView14,
          lvItems, txtHeader, txtPbLanguage);
    }
    // Example: if btnDownloadMore and imageView14 are found but lvItems is not, id is R.id.lvItems
    // and the message ends in id/lvItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
