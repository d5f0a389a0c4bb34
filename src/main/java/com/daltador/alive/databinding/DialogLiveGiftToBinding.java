/*
 * Gives typed access to the gift-recipient dialog layout: one RecyclerView plus the LinearLayout
 * root. inflate creates the tree and passes it to bind. bind looks up only the list by ID and
 * exposes the root a second time as viewRoot. If the list is absent, bind throws with the list's
 * resource name instead of returning a holder.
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

public final class DialogLiveGiftToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewRoot;

  private DialogLiveGiftToBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_live_gift_to, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftToBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // recyclerView is the only child searched for, so it is the only ID that can appear in the
      // missing-view message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // viewRoot is the root view itself, not a lookup, so viewRoot and getRoot() return the same
      // LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new DialogLiveGiftToBinding((LinearLayout) rootView, recyclerView, viewRoot);
    }
    // This is reached only when recyclerView was not found, so the name is always that of
    // R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
