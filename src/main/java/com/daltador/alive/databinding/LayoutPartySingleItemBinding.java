/*
 * Gives typed access to the nine child views of the layout_party_single_item layout under a
 * ConstraintLayout root: an AvatarFrameView, a CardView, a label container, two image views, three
 * ControlTextViews and a plain TextView. The inflate overloads inflate the layout and pass the
 * result to bind, which can equally bind a view inflated by other code. bind fetches each child by
 * ID in field order and creates the binding only after all nine are found. Otherwise it throws
 * with the missing ID, so a constructed binding never holds null views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutPartySingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivStand;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutPartySingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull CardView cardRoot,
      @NonNull FrameLayout containerLabel, @NonNull ImageView ivLabel, @NonNull ImageView ivStand,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvTitle, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivLabel = ivLabel;
    this.ivStand = ivStand;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately below, so bind
    // always receives the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_party_single_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate passes null together with false, so
      // it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartySingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID, so a break out of this block leaves id
    // pointing at the first view that could not be found.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails with ClassCastException rather than the missing-ID error.
      return new LayoutPartySingleItemBinding((ConstraintLayout) rootView, avatarFrameView, cardRoot,
          containerLabel, ivLabel, ivStand, tvName, tvOnline, tvTitle, tvTypeTitle);
    }
    // Example: if the first eight views exist but tvTypeTitle does not, id is R.id.tvTypeTitle
    // here and the message ends in id/tvTypeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
