/*
 * Gives typed access to the eight views of the fragment_photovideocapture layout, whose root is a
 * RelativeLayout. inflate produces the view tree and bind collects the views by id. bind fails
 * with a NullPointerException that names the first id not found, so the private constructor only
 * receives non-null views. The instance keeps no state beyond these final references.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.camera.v2.chat_camera.ButtonCamera;
import com.daltador.alive.ui.custom.ButtonImage;

public final class FragmentPhotovideocaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCamera btnCamera;

  @NonNull
  public final ButtonImage btnCancel;

  @NonNull
  public final ButtonImage btnFlash;

  @NonNull
  public final ButtonImage btnSwitchCamera;

  @NonNull
  public final FrameLayout pnlVideo;

  @NonNull
  public final SeekBar progressVideo;

  /**
   * Typed as View, unlike progressVideo, which is a SeekBar.
   */
  @NonNull
  public final View progressVideo2;

  @NonNull
  public final TextView txtTutorial;

  private FragmentPhotovideocaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCamera btnCamera, @NonNull ButtonImage btnCancel,
      @NonNull ButtonImage btnFlash, @NonNull ButtonImage btnSwitchCamera,
      @NonNull FrameLayout pnlVideo, @NonNull SeekBar progressVideo, @NonNull View progressVideo2,
      @NonNull TextView txtTutorial) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnFlash = btnFlash;
    this.btnSwitchCamera = btnSwitchCamera;
    this.pnlVideo = pnlVideo;
    this.progressVideo = progressVideo;
    this.progressVideo2 = progressVideo2;
    this.txtTutorial = txtTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when asked, the root is added to the parent afterwards, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_photovideocapture, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so with btnCamera and btnFlash both missing, only btnCamera is
    // reported.
    missingId: {
      id = R.id.btnCamera;
      ButtonCamera btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ButtonImage btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ButtonImage btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ButtonImage btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.pnlVideo;
      FrameLayout pnlVideo = ViewBindings.findChildViewById(rootView, id);
      if (pnlVideo == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      SeekBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.progressVideo2;
      View progressVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo2 == null) {
        break missingId;
      }

      id = R.id.txtTutorial;
      TextView txtTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorial == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentPhotovideocaptureBinding((RelativeLayout) rootView, btnCamera, btnCancel,
          btnFlash, btnSwitchCamera, pnlVideo, progressVideo, progressVideo2, txtTutorial);
    }
    // Looks up the name of the id left by the failed step to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
