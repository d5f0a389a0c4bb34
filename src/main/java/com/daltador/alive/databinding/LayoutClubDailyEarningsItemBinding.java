/*
 * Binds an earnings row whose LinearLayout root holds an avatar, a country image and three text
 * views: a nickname, a charms value and its label. Both inflate overloads inflate the row layout
 * and hand the root to bind. bind resolves all five children before it calls the private
 * constructor, so an instance never exists with a view missing.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubDailyEarningsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsLabel;

  @NonNull
  public final ControlTextView tvNickname;

  private LayoutClubDailyEarningsItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvCharmsLabel,
      @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvCharms = tvCharms;
    this.tvCharmsLabel = tvCharmsLabel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container layout params until someone adds
   * it to a layout.
   */
  @NonNull
  public static LayoutClubDailyEarningsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDailyEarningsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below rather than to the inflater. That branch needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_daily_earnings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDailyEarningsItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // Children are resolved in a fixed order: ivAvatar, ivCountry, tvCharms, tvCharmsLabel,
    // tvNickname. id always holds the last ID tried. For example, if tvCharms is absent, the loop
    // leaves with id equal to R.id.tvCharms, and tvCharmsLabel and tvNickname are never looked up.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsLabel;
      ControlTextView tvCharmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutClubDailyEarningsItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvCharms, tvCharmsLabel, tvNickname);
    }
    // getResourceName turns the numeric ID into its package-qualified name of the form
    // package:id/entry, so the exception names the missing child, e.g. id/tvCharms, rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
