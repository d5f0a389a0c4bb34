/*
 * Binds fragment_club_review, a FrameLayout root with a RecyclerView and a ControlTextView;
 * inflate passes the root to bind, which finds both by ID and throws a NullPointerException naming
 * the first one missing.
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

public final class FragmentClubReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewApproveAll;

  private FragmentClubReviewBinding(@NonNull FrameLayout rootView,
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
  public static FragmentClubReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what gets bound; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_club_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ID is recycler_view while the field is recyclerView, so a failure here is
      // reported under the name recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up only if the list was found; for example, a root with a list but no
      // viewApproveAll breaks out with id equal to R.id.viewApproveAll.
      id = R.id.viewApproveAll;
      ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentClubReviewBinding((FrameLayout) rootView, recyclerView, viewApproveAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
