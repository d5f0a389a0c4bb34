/*
 * Holds typed references to the fragment_club_association_item layout: a FrameLayout root holding
 * a RecyclerView and an approve-all text control. inflate builds the layout without attaching it,
 * adds it to the parent only when asked, and hands the root to bind. bind resolves both children
 * by id, in order, and creates the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubAssociationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the layout id recycler_view, whose spelling differs from this field's name; renaming
   * the id in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewApproveAll;

  private FragmentClubAssociationItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView viewApproveAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewApproveAll = viewApproveAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is always the layout's root,
    // whatever the value of attachToParent.
    View root = inflater.inflate(R.layout.fragment_club_association_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubAssociationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If recycler_view is missing, id stays this value and viewApproveAll is never looked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewApproveAll;
      ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching the return type of
      // getRoot.
      return new FragmentClubAssociationItemBinding((FrameLayout) rootView, recyclerView,
          viewApproveAll);
    }
    // Only reachable through a break, so id always belongs to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
