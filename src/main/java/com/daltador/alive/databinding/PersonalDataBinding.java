/*
 * Binds the personal_data layout, a LinearLayout root holding five typed children, to final
 * fields. inflate creates the tree from R.layout.personal_data and hands it to bind. bind finds
 * each child by ID in field order, then either builds the binding or throws, naming the first ID
 * that is absent. The constructor is private and reachable only through bind, so every field is
 * non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class PersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageView ivClubLive;

  @NonNull
  public final ImageView ivNationality;

  @NonNull
  public final LiveLevelLayout levelFortune;

  @NonNull
  public final TextView tvNationality;

  private PersonalDataBinding(@NonNull LinearLayout rootView, @NonNull GenderView genderView,
      @NonNull ImageView ivClubLive, @NonNull ImageView ivNationality,
      @NonNull LiveLevelLayout levelFortune, @NonNull TextView tvNationality) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivClubLive = ivClubLive;
    this.ivNationality = ivNationality;
    this.levelFortune = levelFortune;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned; parent only supplies
    // LayoutParams, and the root is added to it by hand below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id at the failed lookup. For example, if levelFortune is
    // missing, genderView, ivClubLive and ivNationality are found first, and the message names
    // levelFortune.
    missingId: {
      id = R.id.genderView;
      // The assignment casts the generic result, so a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivClubLive;
      ImageView ivClubLive = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLive == null) {
        break missingId;
      }

      id = R.id.ivNationality;
      ImageView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.levelFortune;
      LiveLevelLayout levelFortune = ViewBindings.findChildViewById(rootView, id);
      if (levelFortune == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another type.
      return new PersonalDataBinding((LinearLayout) rootView, genderView, ivClubLive, ivNationality,
          levelFortune, tvNationality);
    }
    // Converts the failed ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
