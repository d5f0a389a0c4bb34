/*
 * Binds the layout_live_attention layout to a typed holder over its FrameLayout root and four
 * LiveAttentionItemView children, item1 through item4. inflate creates the tree and passes it to
 * bind. bind resolves the four ids in numeric order and constructs the binding only when every one
 * is found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveAttentionItemView;

public final class LayoutLiveAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAttentionItemView item1;

  @NonNull
  public final LiveAttentionItemView item2;

  @NonNull
  public final LiveAttentionItemView item3;

  @NonNull
  public final LiveAttentionItemView item4;

  private LayoutLiveAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull LiveAttentionItemView item1, @NonNull LiveAttentionItemView item2,
      @NonNull LiveAttentionItemView item3, @NonNull LiveAttentionItemView item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand just below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAttentionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.item1;
      LiveAttentionItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // id is reassigned before each lookup. With item1 present but item2 missing, the break here
      // leaves id equal to R.id.item2 for the message.
      id = R.id.item2;
      LiveAttentionItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LiveAttentionItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      LiveAttentionItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The four fields are assigned in order, so item1 maps to R.id.item1 and so on. A root that
      // is not a FrameLayout throws ClassCastException on this cast.
      return new LayoutLiveAttentionBinding((FrameLayout) rootView, item1, item2, item3, item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
