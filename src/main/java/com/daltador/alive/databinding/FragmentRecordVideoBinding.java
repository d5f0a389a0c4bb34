/*
 * Binds the fragment_record_video layout, a FrameLayout root with five required children, to
 * typed, final fields. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the children by id in a fixed order and calls the private constructor only when all
 * five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.CountDownView;

public final class FragmentRecordVideoBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as FrameLayout; bind casts the root to that type, so the layout's
   * top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout viewAction;

  /**
   * Typed as the app's CountDownView; the generic result of findChildViewById is cast on
   * assignment, so a different view class under this id fails with a ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  public final CountDownView viewCountDown;

  private FragmentRecordVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBeauty,
      @NonNull ImageView ivClose, @NonNull FrameLayout videoContainer,
      @NonNull ConstraintLayout viewAction, @NonNull CountDownView viewCountDown) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivClose = ivClose;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, so bind gets the right
    // view.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Order matters only for reporting: if ivClose and viewCountDown are both absent, the
      // message names ivClose.
      id = R.id.ivBeauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      CountDownView viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentRecordVideoBinding((FrameLayout) rootView, ivBeauty, ivClose,
          videoContainer, viewAction, viewCountDown);
    }
    // Converts the numeric id left in id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
