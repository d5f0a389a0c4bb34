/*
 * Binds one claim history row: a LinearLayout root with two CircleImageView images and four
 * ControlTextView labels, so a row can be filled through fields instead of repeated searches. A
 * row comes either from inflate, which produces a fresh view tree and binds it, or from bind on a
 * root inflated elsewhere. Either path checks that all six children exist and throws otherwise.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClaimHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar and ivCountry are typed as CircleImageView, so the layout must declare these IDs with
   * that class or a subclass for the assignments in bind to pass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvWealth;

  private LayoutClaimHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvGift,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvWealth) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvDateline = tvDateline;
    this.tvGift = tvGift;
    this.tvNickname = tvNickname;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form is for callers without a parent: nothing is attached, and the root has no parent
   * layout parameters until it is added somewhere.
   */
  @NonNull
  public static LayoutClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the parent must be non-null,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.layout_claim_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, and the block leaves at the first miss. If tvGift and
    // tvWealth are both missing, the search stops at tvGift, the fourth lookup, so only tvGift is
    // named; tvWealth goes unreported until tvGift is present.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      return new LayoutClaimHistoryItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvDateline, tvGift, tvNickname, tvWealth);
    }
    // The stored id is turned into its resource name for the message, and the failure surfaces as
    // a NullPointerException instead of a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
