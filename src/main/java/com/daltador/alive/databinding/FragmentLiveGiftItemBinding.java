/*
 * Binds the fragment_live_gift_item layout, whose NestedScrollableHost root is also exposed as
 * container and holds one required RecyclerView. inflate builds the tree and passes it to bind.
 * bind reuses the root for container, looks up recyclerView, and throws naming that id if it is
 * absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;

public final class FragmentLiveGiftItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLiveGiftItemBinding(@NonNull NestedScrollableHost rootView,
      @NonNull NestedScrollableHost container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; addView below attaches the root instead, so a null parent
    // with true fails there.
    View root = inflater.inflate(R.layout.fragment_live_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // container is the root cast directly, not searched for, so container and getRoot() are the
      // same object. This cast precedes any id assignment, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      NestedScrollableHost container = (NestedScrollableHost) rootView;
      // The resource id is recycler_view while the field is recyclerView; search the layout by the
      // underscored name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts target the same type, so they succeed or
      // fail together.
      return new FragmentLiveGiftItemBinding((NestedScrollableHost) rootView, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
