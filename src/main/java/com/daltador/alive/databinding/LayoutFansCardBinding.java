/*
 * Binds `layout_fans_card`, a `FrameLayout` root with two `ControlTextView` children, `tvInfo` and
 * `tvLevel`. The root is exposed twice, as `getRoot()` and as `flFansCard`. `bind` resolves the
 * two text views by id in that order.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFansCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFansCard;

  @NonNull
  public final ControlTextView tvInfo;

  @NonNull
  public final ControlTextView tvLevel;

  private LayoutFansCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFansCard,
      @NonNull ControlTextView tvInfo, @NonNull ControlTextView tvLevel) {
    this.rootView = rootView;
    this.flFansCard = flFansCard;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fans_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // `flFansCard` is the root cast before any lookup, so a root that is not a `FrameLayout`
      // throws `ClassCastException` before a missing child could be reported. It is the same
      // object `getRoot()` returns.
      FrameLayout flFansCard = (FrameLayout) rootView;

      id = R.id.tvInfo;
      ControlTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reaching this lookup means `tvInfo` exists; if `tvLevel` is absent, the message names
      // `R.id.tvLevel`.
      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutFansCardBinding((FrameLayout) rootView, flFansCard, tvInfo, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
