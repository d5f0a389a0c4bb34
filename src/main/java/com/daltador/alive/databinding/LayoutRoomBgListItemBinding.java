/*
 * Binds layout_room_bg_list_item, a ConstraintLayout holding a RecyclerView, a name text, a label
 * view and a LinearLayout. inflate builds the tree and bind checks that each child is present
 * before wrapping them in a holder that does not change afterwards. Callers set up the nested
 * RecyclerView and the other views through the public fields, and use getRoot for the row itself.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomBgListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvName;

  /**
   * Typed as plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View viewLabel;

  @NonNull
  public final LinearLayout viewMore;

  /**
   * Only bind reaches this constructor, with four views already found, so each field is non-null.
   */
  private LayoutRoomBgListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvName, @NonNull View viewLabel,
      @NonNull LinearLayout viewMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.viewLabel = viewLabel;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params. addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_bg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBgListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block with id still set to that view's ID.
    // Checks run as recyclerView, tvName, viewLabel, viewMore, so when viewLabel and viewMore are
    // both missing the error names viewLabel.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.viewMore;
      LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type.
      return new LayoutRoomBgListItemBinding((ConstraintLayout) rootView, recyclerView, tvName,
          viewLabel, viewMore);
    }
    // The failed ID is turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
