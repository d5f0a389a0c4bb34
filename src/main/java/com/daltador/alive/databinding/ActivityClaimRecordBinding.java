/*
 * Binds the activity_claim_record layout: a LinearLayout root with a header FrameLayout, a back
 * ImageView and a FrameLayout container. inflate builds the tree and hands it to bind, which
 * requires all three children. It returns a holder of them, or throws a NullPointerException
 * naming the first one absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityClaimRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ImageView viewBack;

  private ActivityClaimRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root, not parent, is returned. parent lends only
    // layout parameters and is attached via addView when asked.
    View root = inflater.inflate(R.layout.activity_claim_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id to the error path. A missing pnlHeader, for example, reports
    // pnlHeader even though flContainer was found first.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityClaimRecordBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewBack);
    }
    // getResourceName gives the package-qualified resource name of the failed ID for the message,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
