/*
 * Wraps dialog_video_upload_select and exposes its close image and two ControlTextView entries as
 * typed fields. inflate builds the tree and calls bind. bind resolves the three ids in order and
 * constructs the binding only if each one is found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class DialogVideoUploadSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlTextView viewAlbum;

  @NonNull
  public final ControlTextView viewRecord;

  /**
   * Called only from bind, once all three views are known to exist.
   */
  private DialogVideoUploadSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ControlTextView viewAlbum, @NonNull ControlTextView viewRecord) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewAlbum = viewAlbum;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout params are not resolved against any container.
   */
  @NonNull
  public static DialogVideoUploadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached below only when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_video_upload_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewAlbum;
      // The local variable's type decides the cast of the lookup result, so a view with this id
      // that is not a ControlTextView fails here with ClassCastException rather than with the
      // missing-view error.
      ControlTextView viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      ControlTextView viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      return new DialogVideoUploadSelectBinding((LinearLayout) rootView, ivClose, viewAlbum,
          viewRecord);
    }
    // Reached only via break, so id holds the first failed lookup, such as R.id.viewRecord when
    // ivClose and viewAlbum were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
