/*
 * Gives typed, null-checked access to the ten text views of the clubs leader item layout, so
 * callers set text through fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or hand an already inflated
 * root straight to bind. bind resolves every view once and throws before construction if any is
 * absent, so a returned instance always holds all ten references. The binding keeps no other
 * state.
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

public final class LayoutClubsLeaderItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the layout's root
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharmGame;

  @NonNull
  public final TextView tvCharmLuxuryGifts;

  @NonNull
  public final TextView tvCharmSpecialGifts;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvEffectiveBroadcaster;

  @NonNull
  public final TextView tvGuardingCharm;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLuckCharm;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutClubsLeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvEffectiveBroadcaster, @NonNull TextView tvGuardingCharm,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharm) {
    this.rootView = rootView;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvEffectiveBroadcaster = tvEffectiveBroadcaster;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharm = tvLuckCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubsLeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container; use the
    // three-argument overload when the item will sit inside a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubsLeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachment is
    // left false and done by hand below, so that bind always receives the item's own root rather
    // than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.layout_clubs_leader_item, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubsLeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a view is missing and control breaks out
    // of this block, id still names that view. Lookups run in field order, and the first absent
    // view stops the rest.
    missingId: {
      id = R.id.tvCharmGame;
      TextView tvCharmGame = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmGame == null) {
        break missingId;
      }

      id = R.id.tvCharmLuxuryGifts;
      TextView tvCharmLuxuryGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLuxuryGifts == null) {
        break missingId;
      }

      id = R.id.tvCharmSpecialGifts;
      TextView tvCharmSpecialGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmSpecialGifts == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEffectiveBroadcaster;
      TextView tvEffectiveBroadcaster = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveBroadcaster == null) {
        break missingId;
      }

      id = R.id.tvGuardingCharm;
      TextView tvGuardingCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardingCharm == null) {
        break missingId;
      }

      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvLiveNumber;
      TextView tvLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumber == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLuckCharm;
      TextView tvLuckCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckCharm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here, after all ten lookups have passed.
      return new LayoutClubsLeaderItemBinding((LinearLayout) rootView, tvCharmGame,
          tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvEffectiveBroadcaster,
          tvGuardingCharm, tvLiveDuration, tvLiveNumber, tvLiveStreaming, tvLuckCharm);
    }
    // Reached only through a break. Example: if tvDateline is absent, id holds R.id.tvDateline and
    // the message becomes "Missing required view with ID: " followed by a name of the form
    // package:id/tvDateline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
