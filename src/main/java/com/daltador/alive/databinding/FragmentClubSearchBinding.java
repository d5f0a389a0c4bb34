/*
 * Binds fragment_club_search. inflate creates the tree, and bind resolves four required children
 * in fixed order: edWord, the two RecyclerViews and the viewRecommend container. It stores them
 * with the LinearLayout root in final public fields. Callers reach the children directly through
 * those fields once one of the static factories returns, and nothing else is computed or held. A
 * layout missing any of the four throws before an instance exists, so a returned binding never
 * holds a null child.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentClubSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  @NonNull
  public final LinearLayout viewRecommend;

  private FragmentClubSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRecommend,
      @NonNull LinearLayout viewRecommend) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_club_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so the error names the first absent view. For example, if edWord
    // and recycler_view are found but recycler_view_recommend is not, id holds
    // R.id.recycler_view_recommend when the break leaves the block, and viewRecommend is never
    // looked up.
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      LinearLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      return new FragmentClubSearchBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewRecommend, viewRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
