/*
 * Gives typed access to the language-filter dialog layout: a filter list, two ControlTextView
 * actions and a TagFlowLayout, all under a FrameLayout root. inflate creates the tree and passes
 * it to bind. bind finds the four children in declaration order and stores them in final fields.
 * Callers fill the list and tag layout and handle clicks on the two texts through these fields.
 * Any absent child stops binding with an exception that names its resource.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogLiveLanguageFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvChoose;

  @NonNull
  public final TagFlowLayout viewTag;

  private DialogLiveLanguageFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewFilter, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvChoose, @NonNull TagFlowLayout viewTag) {
    this.rootView = rootView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.tvAction = tvAction;
    this.tvChoose = tvChoose;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLanguageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLanguageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent only determines the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_live_language_filter, parent, false);
    // parent must be non-null when attachToParent is true, because it receives the view through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLanguageFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      ControlTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.viewTag;
      // viewTag must be a TagFlowLayout; a different view class with this ID fails the cast rather
      // than the null check.
      TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type; otherwise this cast
      // throws.
      return new DialogLiveLanguageFilterBinding((FrameLayout) rootView, recyclerViewFilter,
          tvAction, tvChoose, viewTag);
    }
    // The exception reports the first ID not found in the order recyclerViewFilter, tvAction,
    // tvChoose, viewTag; any later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
