/*
 * Binds the fragment_num_fix layout, whose LinearLayout root holds a RecyclerView and a TextView.
 * Callers either use inflate, which inflates and then calls bind, or call bind on an existing
 * root. bind finds both children by id and throws, naming the id, if either is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentNumFixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView viewCancel;

  /**
   * Private, so instances come only from bind after both views were found.
   */
  private FragmentNumFixBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView viewCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root; attaching, if
    // requested, is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_num_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumFixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is recycler_view while the field is recyclerView, so renaming the id in
      // the layout means changing this reference, not the field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it is reached only when both lookups
      // succeeded.
      return new FragmentNumFixBinding((LinearLayout) rootView, recyclerView, viewCancel);
    }
    // If, say, viewCancel is missing, id still holds R.id.viewCancel, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
