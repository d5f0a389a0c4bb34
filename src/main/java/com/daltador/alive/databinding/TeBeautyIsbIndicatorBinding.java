/*
 * Gives typed access to the views of the te_beauty_isb_indicator layout. The layout has a project
 * ArrowView, an inner LinearLayout and a TextView, inside a LinearLayout root. The inflate
 * overloads create the tree and call bind. bind resolves the three ids in fixed order and builds
 * the binding from them. A missing id ends bind with a NullPointerException naming the first one
 * not found.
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
import com.daltador.alive.beauty.view.widget.indicatorseekbar.ArrowView;

public final class TeBeautyIsbIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowView indicatorArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView isbProgress;

  private TeBeautyIsbIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowView indicatorArrow, @NonNull LinearLayout indicatorContainer,
      @NonNull TextView isbProgress) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
    this.indicatorContainer = indicatorContainer;
    this.isbProgress = isbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeBeautyIsbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeBeautyIsbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is attached only by the addView call below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.te_beauty_isb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeBeautyIsbIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.indicator_arrow;
      // The lookup is generic, so the view found under indicator_arrow must be an ArrowView or
      // subclass for this assignment to hold.
      ArrowView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.isb_progress;
      TextView isbProgress = ViewBindings.findChildViewById(rootView, id);
      if (isbProgress == null) {
        break missingId;
      }

      return new TeBeautyIsbIndicatorBinding((LinearLayout) rootView, indicatorArrow,
          indicatorContainer, isbProgress);
    }
    // Reached only via a break, so id names the failed lookup: for example, with indicator_arrow
    // present but indicator_container missing, isb_progress is never searched and
    // indicator_container is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
