/*
 * Binds a RelativeLayout whose single required child is a Material ChipGroup. inflate creates the
 * tree from view_controller_chip_cloud and passes the root to bind. bind looks up chipCloud by id
 * and wraps it with the root; if it is absent, bind throws a NullPointerException carrying its
 * resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.chip.ChipGroup;

public final class ViewControllerChipCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipCloud;

  private ViewControllerChipCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipCloud) {
    this.rootView = rootView;
    this.chipCloud = chipCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerChipCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes get no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerChipCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the RelativeLayout root; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.view_controller_chip_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerChipCloudBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.chipCloud;
      ChipGroup chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      return new ViewControllerChipCloudBinding((RelativeLayout) rootView, chipCloud);
    }
    // With only one lookup, id here is always R.id.chipCloud, so the message always names the chip
    // group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
