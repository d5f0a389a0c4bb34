/*
 * Binds R.layout.layout_feed_cell_reward_panel, a LinearLayout root holding one required TextView,
 * txtAmount. The inflate overloads create the tree and pass its root to bind. bind looks up
 * txtAmount and builds the object, or throws a NullPointerException naming R.id.txtAmount when
 * that view is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutFeedCellRewardPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmount;

  private LayoutFeedCellRewardPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCellRewardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCellRewardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_feed_cell_reward_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCellRewardPanelBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; its id is then reported.
    int id;
    missingId: {
      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another class throws
      // ClassCastException.
      return new LayoutFeedCellRewardPanelBinding((LinearLayout) rootView, txtAmount);
    }
    // Only reachable through the break, so id here is always R.id.txtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
