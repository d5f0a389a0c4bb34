/*
 * Binds layout fragment_user_achievements, whose root is a NestedScrollView, and exposes six
 * required descendants: an ImageView, two RecyclerViews, a TextView and two ControlTextViews.
 * inflate builds the tree and delegates to bind. bind checks the six ids in declaration order and
 * returns a binding only when all are present, so every public field is non-null. getRoot returns
 * the NestedScrollView type directly, so callers need no cast.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentUserAchievementsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final RecyclerView recyclerViewSend;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ControlTextView tvGiftReceiveNone;

  @NonNull
  public final ControlTextView tvGiftSendNone;

  private FragmentUserAchievementsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivDetail, @NonNull RecyclerView recyclerViewReceive,
      @NonNull RecyclerView recyclerViewSend, @NonNull TextView tvDetail,
      @NonNull ControlTextView tvGiftReceiveNone, @NonNull ControlTextView tvGiftSendNone) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.recyclerViewReceive = recyclerViewReceive;
    this.recyclerViewSend = recyclerViewSend;
    this.tvDetail = tvDetail;
    this.tvGiftReceiveNone = tvGiftReceiveNone;
    this.tvGiftSendNone = tvGiftSendNone;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, the type bind cast the root to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches through addView only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentUserAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAchievementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the six lookups, so a break leaves it on the first absent
    // view: with ivDetail and both RecyclerViews present but tvDetail missing, the message names
    // tvDetail and the two ControlTextViews are not searched.
    missingId: {
      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewReceive;
      RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      id = R.id.recyclerViewSend;
      RecyclerView recyclerViewSend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSend == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGiftReceiveNone;
      ControlTextView tvGiftReceiveNone = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceiveNone == null) {
        break missingId;
      }

      id = R.id.tvGiftSendNone;
      ControlTextView tvGiftSendNone = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSendNone == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; any other root type throws ClassCastException here
      // even after all six lookups succeed.
      return new FragmentUserAchievementsBinding((NestedScrollView) rootView, ivDetail,
          recyclerViewReceive, recyclerViewSend, tvDetail, tvGiftReceiveNone, tvGiftSendNone);
    }
    // Only reached by break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
