/*
 * Binds a layout whose LinearLayout root serves as the suggestions panel and holds a RecyclerView
 * with id listSuggestions. inflate creates the layout and hands its root to bind. bind looks up
 * the list first, then casts the root, and builds the binding with the root stored in both
 * rootView and pnlSuggestions.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMomentsuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSuggestions;

  @NonNull
  public final LinearLayout pnlSuggestions;

  private LayoutMomentsuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSuggestions, @NonNull LinearLayout pnlSuggestions) {
    this.rootView = rootView;
    this.listSuggestions = listSuggestions;
    this.pnlSuggestions = pnlSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentsuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentsuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_momentsuggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentsuggestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If listSuggestions is missing, the break leaves id equal to R.id.listSuggestions. The
      // error path then reports it through getResourceName as an entry ending in
      // id/listSuggestions.
      id = R.id.listSuggestions;
      RecyclerView listSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (listSuggestions == null) {
        break missingId;
      }

      // Taken by a cast, since findChildViewById skips the root. Unlike the load-more binding, the
      // cast runs after the lookup here, so a missing list is reported before a wrong root type
      // would be.
      LinearLayout pnlSuggestions = (LinearLayout) rootView;

      return new LayoutMomentsuggestionsBinding((LinearLayout) rootView, listSuggestions, pnlSuggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
