/*
 * Binds the fragment_contact_friends layout, a FrameLayout root holding a RecyclerView and an
 * included layout. bind finds both by ID, then wraps the included root in a
 * LayoutListContactBinding. Its children are therefore reached through viewEmpty rather than
 * directly on this class.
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

public final class FragmentContactFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutListContactBinding viewEmpty;

  private FragmentContactFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutListContactBinding viewEmpty) {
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
  public static FragmentContactFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named recyclerView but the ID searched is recycler_view, so renaming one does
      // not rename the other.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after viewEmpty was found, so the nested bind never receives null.
      LayoutListContactBinding binding_viewEmpty = LayoutListContactBinding.bind(viewEmpty);

      return new FragmentContactFriendsBinding((FrameLayout) rootView, recyclerView,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
