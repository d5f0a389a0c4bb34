/*
 * Gives typed access to the views of the starter_rewards_bundle_item layout, so callers do not
 * repeat id lookups. Both inflate overloads end in bind. bind looks up four child views in a fixed
 * order and passes them, with the root LinearLayout, to the private constructor. The instance only
 * holds those references. If any id is absent, bind throws a NullPointerException naming the first
 * missing one, so a layout edit that drops or renames an id fails on first inflation.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class StarterRewardsBundleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout viewCheck;

  private StarterRewardsBundleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ProgressBar progress, @NonNull TextView txtTitle,
      @NonNull RelativeLayout viewCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.progress = progress;
    this.txtTitle = txtTitle;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarterRewardsBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarterRewardsBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.starter_rewards_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarterRewardsBundleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      RelativeLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new StarterRewardsBundleItemBinding((LinearLayout) rootView, imgCheck, progress,
          txtTitle, viewCheck);
    }
    // Reached only through a break, so id holds the first lookup that came back null: if imgCheck
    // and progress are found but txtTitle is not, viewCheck is never searched and the message
    // names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
