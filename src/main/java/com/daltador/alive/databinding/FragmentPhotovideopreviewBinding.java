/*
 * Maps the seven views of the fragment_photovideopreview layout onto final fields. Callers get an
 * instance from one of the inflate overloads, or from bind on an existing view. bind fetches each
 * child by id in field order. It either builds the binding with all of them or throws for the
 * first one that is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ButtonImage;

public final class FragmentPhotovideopreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonImage btnCancel;

  @NonNull
  public final ButtonImage btnComplete;

  @NonNull
  public final ButtonImage btnRepeat;

  @NonNull
  public final ImageView btnVideoPlay;

  @NonNull
  public final View fakeBtnCamera;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views as given; bind guarantees none is null.
   */
  private FragmentPhotovideopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonImage btnCancel, @NonNull ButtonImage btnComplete,
      @NonNull ButtonImage btnRepeat, @NonNull ImageView btnVideoPlay,
      @NonNull View fakeBtnCamera, @NonNull ImageView imageView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnRepeat = btnRepeat;
    this.btnVideoPlay = btnVideoPlay;
    this.fakeBtnCamera = fakeBtnCamera;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root the parent's layout parameters without
    // attaching it, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_photovideopreview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if btnCancel and btnComplete resolve but btnRepeat does not, the block exits
    // with id set to R.id.btnRepeat, and btnVideoPlay onward are never searched.
    missingId: {
      id = R.id.btnCancel;
      ButtonImage btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      ButtonImage btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ButtonImage btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnVideoPlay;
      ImageView btnVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.fakeBtnCamera;
      View fakeBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (fakeBtnCamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast is the only check of the root's type and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentPhotovideopreviewBinding((RelativeLayout) rootView, btnCancel, btnComplete,
          btnRepeat, btnVideoPlay, fakeBtnCamera, imageView, videoView);
    }
    // Converts the remaining id into the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
