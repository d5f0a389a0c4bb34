/*
 * Wraps the image preview layout with one final field per required view: a zoomable image, a zoom
 * value label and a view stub. Callers get an instance from inflate, which creates the layout and
 * passes its root to bind, or from bind on a root they already hold. bind returns only once every
 * required child is found, and throws otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;

public final class LayoutImagepreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlZoomImageView img;

  @NonNull
  public final TextView txtZoomValue;

  /**
   * Holds the stub itself. After a caller inflates it, the stub leaves the hierarchy, but this
   * field still refers to it.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private LayoutImagepreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlZoomImageView img, @NonNull TextView txtZoomValue,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.img = img;
    this.txtZoomValue = txtZoomValue;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, with layout params built for
    // parent, so bind gets the right view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_imagepreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagepreviewBinding bind(@NonNull View rootView) {
    // Tracks the id looked up last, so after a break the exception names the first missing child.
    int id;
    missingId: {
      id = R.id.img;
      ControlZoomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtZoomValue;
      TextView txtZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (txtZoomValue == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      return new LayoutImagepreviewBinding((RelativeLayout) rootView, img, txtZoomValue,
          viewStubProgressInProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
