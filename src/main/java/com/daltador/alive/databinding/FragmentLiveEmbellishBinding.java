/*
 * Binds the fragment_live_embellish layout, whose FrameLayout root also serves as the flContainer
 * field and holds one required FavorLayout child. inflate builds the tree and passes it to bind,
 * which throws naming viewFavor's id if that child is absent.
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
import com.daltador.alive.ui.view.live.FavorLayout;

public final class FragmentLiveEmbellishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FavorLayout viewFavor;

  private FragmentLiveEmbellishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FavorLayout viewFavor) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewFavor = viewFavor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEmbellishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEmbellishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; addView below attaches instead, so true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_live_embellish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEmbellishBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // flContainer is the root itself, cast rather than looked up, so flContainer and getRoot()
      // return the same object. This cast runs before id is set, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      FrameLayout flContainer = (FrameLayout) rootView;
      id = R.id.viewFavor;
      FavorLayout viewFavor = ViewBindings.findChildViewById(rootView, id);
      if (viewFavor == null) {
        break missingId;
      }

      // With a single lookup, the throw below can only report viewFavor.
      return new FragmentLiveEmbellishBinding((FrameLayout) rootView, flContainer, viewFavor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
