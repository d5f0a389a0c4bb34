/*
 * Binds the audio recording layout, whose only named view is its FrameLayout root. bind casts the
 * root and stores it both as the root and as pnlContent, so both fields refer to one view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ActivityRecordaudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  private ActivityRecordaudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it right
    // after inflation.
    View root = inflater.inflate(R.layout.activity_recordaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordaudioBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only input rejected
    // with a message here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent is the root cast to FrameLayout. A root of another type throws
    // ClassCastException.
    FrameLayout pnlContent = (FrameLayout) rootView;

    return new ActivityRecordaudioBinding((FrameLayout) rootView, pnlContent);
  }
}
