/*
 * Binds an inflated LinearLayout to one object whose final fields point at a ConstraintLayout, an
 * EditText, an ImageView and ten TextViews inside it. Callers inflate through either inflate
 * method or pass an existing view to bind, and both paths look up the thirteen children by id in a
 * fixed order. The first lookup that finds nothing ends binding with a NullPointerException
 * carrying that id's resource name, so a returned binding never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveStreamingHeadBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, so bind's unchecked lookup throws ClassCastException at
   * assignment if the layout uses another class for this id.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSearch;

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
  public final TextView tvLuckCharmGifts;

  private LayoutLiveStreamingHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etName, @NonNull ImageView ivSearch,
      @NonNull TextView tvCharmGame, @NonNull TextView tvCharmLuxuryGifts,
      @NonNull TextView tvCharmSpecialGifts, @NonNull TextView tvDateline,
      @NonNull TextView tvEffectiveBroadcaster, @NonNull TextView tvGuardingCharm,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvLiveNumber,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLuckCharmGifts) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etName = etName;
    this.ivSearch = ivSearch;
    this.tvCharmGame = tvCharmGame;
    this.tvCharmLuxuryGifts = tvCharmLuxuryGifts;
    this.tvCharmSpecialGifts = tvCharmSpecialGifts;
    this.tvDateline = tvDateline;
    this.tvEffectiveBroadcaster = tvEffectiveBroadcaster;
    this.tvGuardingCharm = tvGuardingCharm;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLuckCharmGifts = tvLuckCharmGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout root itself rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_streaming_head, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static LayoutLiveStreamingHeadBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest required lookup, so the error path reports the exact
    // missing view.
    int id;
    // A break from any check jumps past the return to the error lines; reaching the return means
    // all thirteen lookups succeeded.
    missingId: {
      // Lookups search the root's descendants in this order; with tvDateline and tvLuckCharmGifts
      // both absent, the message names tvDateline.
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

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

      id = R.id.tvLuckCharmGifts;
      TextView tvLuckCharmGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckCharmGifts == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which must stay aligned with the field
      // assignments; several share the TextView type, so a swap would still compile.
      return new LayoutLiveStreamingHeadBinding((LinearLayout) rootView, clSearch, etName, ivSearch,
          tvCharmGame, tvCharmLuxuryGifts, tvCharmSpecialGifts, tvDateline, tvEffectiveBroadcaster,
          tvGuardingCharm, tvLiveDuration, tvLiveNumber, tvLiveStreaming, tvLuckCharmGifts);
    }
    // getResourceName gives the package:type/entry name for the message, and it throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
