/*
 * Binds the fragment_live_user_detail layout, whose LinearLayout root holds three ControlTextView
 * children that bind finds by id. The inflate overloads create the tree and pass it to bind. An
 * instance is returned only when all three views exist, so its public fields are never null.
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

public final class FragmentLiveUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  /**
   * Called only from bind, after each view has been checked as found.
   */
  private FragmentLiveUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCoinsEarnings) {
    this.rootView = rootView;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvCharms = tvCharms;
    this.tvCoinsEarnings = tvCoinsEarnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout parameters come from the parent
    // while the returned view stays the layout root. Attaching happens explicitly below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, the root of fragment_live_user_detail, or the cast before the
   * constructor call fails.
   */
  @NonNull
  public static FragmentLiveUserDetailBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported in the exception.
    int id;
    // Lookups run in field order: tvAwesomePoint, then tvCharms, then tvCoinsEarnings. If tvCharms
    // is absent, id stays R.id.tvCharms and tvCoinsEarnings is never checked.
    missingId: {
      id = R.id.tvAwesomePoint;
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarnings;
      ControlTextView tvCoinsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarnings == null) {
        break missingId;
      }

      return new FragmentLiveUserDetailBinding((LinearLayout) rootView, tvAwesomePoint, tvCharms,
          tvCoinsEarnings);
    }
    // The failure surfaces as a NullPointerException carrying the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
