/*
 * Wraps the fragmet_live_active_value layout, whose root is a LinearLayout, and exposes a rank
 * image, two linear layouts and four ControlTextView text fields. The two inflate methods build
 * the view tree and pass its root to bind. bind resolves all seven children before it calls the
 * private constructor, so every public field of a returned binding refers to a live view in that
 * tree. If a lookup fails, an exception naming the missing id is thrown instead.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmetLiveActiveValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor. It stays non-null, because bind never constructs with a
   * missing child.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final ControlTextView tvActiveValue;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvRankAfter;

  @NonNull
  public final ControlTextView tvRankPre;

  @NonNull
  public final LinearLayout viewRank;

  private FragmetLiveActiveValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout llRate, @NonNull ControlTextView tvActiveValue,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvRankAfter,
      @NonNull ControlTextView tvRankPre, @NonNull LinearLayout viewRank) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.llRate = llRate;
    this.tvActiveValue = tvActiveValue;
    this.tvRank = tvRank;
    this.tvRankAfter = tvRankAfter;
    this.tvRankPre = tvRankPre;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root has no container
   * layout parameters.
   */
  @NonNull
  public static FragmetLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The unattached inflate returns the layout root itself, which is what bind expects. The
   * optional manual addView requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmetLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmet_live_active_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetLiveActiveValueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Checks follow declaration order: with ivRank found but llRate and viewRank missing, the
    // message names llRate.
    missingId: {
      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.tvActiveValue;
      // The lookup is typed by the assignment. A view with this id that is not a ControlTextView
      // fails with ClassCastException here, not with the missing-id message.
      ControlTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankAfter;
      ControlTextView tvRankAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAfter == null) {
        break missingId;
      }

      id = R.id.tvRankPre;
      ControlTextView tvRankPre = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPre == null) {
        break missingId;
      }

      id = R.id.viewRank;
      LinearLayout viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmetLiveActiveValueBinding((LinearLayout) rootView, ivRank, llRate,
          tvActiveValue, tvRank, tvRankAfter, tvRankPre, viewRank);
    }
    // id still holds the id of the lookup that broke out. getResourceName converts it into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
