/*
 * Binds a profile tag edit item layout, a LinearLayout with one ControlTextView child exposed as
 * tvItem. inflate produces the tree and passes it to bind. bind confirms the text child is present
 * before returning a binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * A view binding class for the view: layout_profile_tag_edit_item.xml
 */
public final class LayoutProfileTagEditItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvItem;

  private LayoutProfileTagEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTagEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileTagEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step. A true attachToParent there needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_tag_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTagEditItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup covers only descendants of the root, so the root's own id would not match.
      id = R.id.tvItem;
      ControlTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutProfileTagEditItemBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because tvItem is the only id tried, the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
