/*
 * Binds layout_rank_club_item_footer, a FrameLayout root with a single TextView, tvShowLimit,
 * found by ID. Both inflate overloads feed bind. bind throws NullPointerException naming the ID
 * when the TextView is absent, so a returned holder always has it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRankClubItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShowLimit;

  private LayoutRankClubItemFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShowLimit) {
    this.rootView = rootView;
    this.tvShowLimit = tvShowLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned. The manual addView then requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_club_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tvShowLimit;
      TextView tvShowLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLimit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when tvShowLimit exists.
      return new LayoutRankClubItemFooterBinding((FrameLayout) rootView, tvShowLimit);
    }
    // Here id can only be tvShowLimit, the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
