/*
 * Gives typed access to the views of layout_clubs_anchor_item, a LinearLayout root with eight
 * plain TextView children. inflate creates the tree and passes it to bind, which resolves the
 * eight children by ID in a fixed order. bind throws a NullPointerException naming the first
 * absent one, or otherwise hands all of them to the private constructor. The public fields are
 * final and non-null, so callers can read them directly without checks.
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

public final class LayoutClubsAnchorItemBinding implements ViewBinding {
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
  public final TextView tvGuardingCharm;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLuckCharm;

  /**
   * Only bind calls this, after every argument has passed its null check; the arguments follow the
   * same order as the public fields.
   */
  private LayoutClubsAnchorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvGuardingCharm, @NonNull TextView tvLiveDuration,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharm) {
    this.rootView = rootView;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharm = tvLuckCharm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubsAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubsAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps the result the inflated root. When
    // attachToParent is true, addView below adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_clubs_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubsAnchorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: with tvCharmGame, tvCharmLuxuryGifts and tvCharmSpecialGifts present but tvDateline
    // absent, id holds R.id.tvDateline at the break and the message names tvDateline. The last
    // four lookups never run.
    missingId: {
      id = R.id.tvCharmGame;
      // Because the target type is TextView, a view with this ID that is not a TextView or a
      // subclass of it makes this assignment throw ClassCastException.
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

      // Requires the root to be a LinearLayout; another root type fails this cast.
      return new LayoutClubsAnchorItemBinding((LinearLayout) rootView, tvCharmGame,
          tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvGuardingCharm, tvLiveDuration,
          tvLiveStreaming, tvLuckCharm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
