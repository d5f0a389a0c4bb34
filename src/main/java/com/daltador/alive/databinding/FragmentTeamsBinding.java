/*
 * Binds fragment_teams, rooted at a FrameLayout, to a RecyclerView and an included layout found
 * under the id viewEmpty. bind finds both views by id and wraps the included view in its own
 * LayoutListEmptyBinding. The viewEmpty field therefore holds that nested binding rather than a
 * plain View.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutListEmptyBinding viewEmpty;

  private FragmentTeamsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up by the id recycler_view while the field is named recyclerView, so
      // renaming the id in the layout means changing this line, not the field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Only the binding returned by LayoutListEmptyBinding.bind is kept, not the raw view; an
      // exception from that call passes straight out of this method, since the missing-id handling
      // below covers only the two lookups above.
      LayoutListEmptyBinding binding_viewEmpty = LayoutListEmptyBinding.bind(viewEmpty);

      return new FragmentTeamsBinding((FrameLayout) rootView, recyclerView, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
