/*
 * Turns the search screen layout, whose root is a LinearLayout, into one immutable holder with
 * typed references to its text field, header, list and back image. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already inflated root to bind. Both
 * paths end in bind, which resolves each child by id and builds the holder only when all four are
 * found; otherwise it throws and names the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityClubSteamerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewBack;

  private ActivityClubSteamerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edWord, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubSteamerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubSteamerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_steamer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubSteamerSearchBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, because the
      // holder's root field is typed that way.
      return new ActivityClubSteamerSearchBinding((LinearLayout) rootView, edWord, pnlHeader,
          recyclerView, viewBack);
    }
    // getResourceName yields the full package:type/entry form, so a missing header makes the
    // message end in id/pnlHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
