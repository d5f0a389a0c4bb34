/*
 * Gives typed access to layout_club_streamer_record_list_empty, a FrameLayout root with one
 * ImageWithTextView child. inflate builds the tree and hands it to bind, which either finds that
 * child and creates the instance or throws naming its ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutClubStreamerRecordListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutClubStreamerRecordListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_club_streamer_record_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutClubStreamerRecordListEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    // With a single lookup, id here is always R.id.imgTxt5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
