/*
 * Binds a FrameLayout inflated from R.layout.layout_live_danmu to four required item views that
 * alternate between two custom types: item1 and item3 are LiveDanmuItemView, item2 and item4 are
 * NobleDanmuItemView. Both inflate overloads hand their result to bind. bind resolves all four in
 * order and either returns them together or throws.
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
import com.daltador.alive.ui.view.live.LiveDanmuItemView;
import com.daltador.alive.ui.view.live.NobleDanmuItemView;

public final class LayoutLiveDanmuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * item1 and item3 share a type, as do item2 and item4. If the layout put the other class under
   * one of these ids, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LiveDanmuItemView item1;

  @NonNull
  public final NobleDanmuItemView item2;

  @NonNull
  public final LiveDanmuItemView item3;

  @NonNull
  public final NobleDanmuItemView item4;

  /**
   * Only bind constructs instances, after all four lookups succeed.
   */
  private LayoutLiveDanmuBinding(@NonNull FrameLayout rootView, @NonNull LiveDanmuItemView item1,
      @NonNull NobleDanmuItemView item2, @NonNull LiveDanmuItemView item3,
      @NonNull NobleDanmuItemView item4) {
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
  public static LayoutLiveDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built from the root's attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated FrameLayout as the return value instead of parent.
    View root = inflater.inflate(R.layout.layout_live_danmu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveDanmuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id naming the first item not found.
    missingId: {
      id = R.id.item1;
      LiveDanmuItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      NobleDanmuItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LiveDanmuItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all four items are present.
      id = R.id.item4;
      NobleDanmuItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLiveDanmuBinding((FrameLayout) rootView, item1, item2, item3, item4);
    }
    // A missing item3 gives a message ending in id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
