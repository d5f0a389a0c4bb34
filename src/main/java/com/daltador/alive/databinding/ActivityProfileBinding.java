/*
 * Binds the activity_profile layout, a FrameLayout root exposed both as getRoot() and as
 * viewContainer, plus one required child, pnlContent. inflate hands the new tree to bind, which
 * fails only if pnlContent is absent or the root is not a FrameLayout.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pnlContent,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so the parent only shapes layout params; a null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // viewContainer is the root itself rather than a looked-up child, so it needs no null check
      // and is always the same object as rootView.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ActivityProfileBinding((FrameLayout) rootView, pnlContent, viewContainer);
    }
    // Only pnlContent can bring control here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
