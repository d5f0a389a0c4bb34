/*
 * Wraps the views of the fragment_full_screen_progress layout so callers reach the root panel and
 * the progress bar as typed fields. Both inflate methods build the view tree and then hand its
 * root to bind, which finds the progress bar and builds the instance. Callers that already have
 * the view tree can call bind directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentFullScreenProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view into this field instead
   * of looking up a child.
   */
  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final ProgressBar pnlLoadingProfile;

  private FragmentFullScreenProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent, @NonNull ProgressBar pnlLoadingProfile) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlLoadingProfile = pnlLoadingProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build layout parameters, and attaching happens
    // below by hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_full_screen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenProgressBinding bind(@NonNull View rootView) {
    // The root must itself be a RelativeLayout, or this cast throws ClassCastException before any
    // child lookup.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before the lookup, so after a break it still holds the ID that failed.
      id = R.id.pnlLoadingProfile;
      ProgressBar pnlLoadingProfile = ViewBindings.findChildViewById(rootView, id);
      if (pnlLoadingProfile == null) {
        break missingId;
      }

      return new FragmentFullScreenProgressBinding((RelativeLayout) rootView, pnlContent,
          pnlLoadingProfile);
    }
    // getResourceName turns the numeric ID into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
