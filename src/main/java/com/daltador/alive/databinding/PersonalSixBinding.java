/*
 * Wraps the personal_six layout, exposing two LinearLayout containers and three text views as
 * typed, non-null fields. Callers inflate through one of the inflate methods or hand an existing
 * view to bind, which resolves all five views and builds the object only when each one is found;
 * otherwise it throws naming the first ID that failed.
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

public final class PersonalSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a layout change that gives this ID another view class would make the
   * lookup in bind fail at runtime, not at compile time.
   */
  @NonNull
  public final LinearLayout llJoined;

  @NonNull
  public final LinearLayout llLocalTime;

  @NonNull
  public final ControlTextView tvJoinedTime;

  @NonNull
  public final ControlTextView tvLocalTime;

  @NonNull
  public final ControlTextView tvSixOccupation;

  /**
   * Private so only bind builds instances, which means every field was checked non-null before it
   * was stored.
   */
  private PersonalSixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJoined,
      @NonNull LinearLayout llLocalTime, @NonNull ControlTextView tvJoinedTime,
      @NonNull ControlTextView tvLocalTime, @NonNull ControlTextView tvSixOccupation) {
    this.rootView = rootView;
    this.llJoined = llJoined;
    this.llLocalTime = llLocalTime;
    this.tvJoinedTime = tvJoinedTime;
    this.tvLocalTime = tvLocalTime;
    this.tvSixOccupation = tvSixOccupation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, so bind always
    // receives the root of this layout, never parent.
    View root = inflater.inflate(R.layout.personal_six, parent, false);
    // parent is used without a null check, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalSixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order; if tvJoinedTime is missing, id is left at R.id.tvJoinedTime and
    // neither tvLocalTime nor tvSixOccupation is checked.
    missingId: {
      id = R.id.llJoined;
      LinearLayout llJoined = ViewBindings.findChildViewById(rootView, id);
      if (llJoined == null) {
        break missingId;
      }

      id = R.id.llLocalTime;
      LinearLayout llLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (llLocalTime == null) {
        break missingId;
      }

      id = R.id.tvJoinedTime;
      ControlTextView tvJoinedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedTime == null) {
        break missingId;
      }

      id = R.id.tvLocalTime;
      ControlTextView tvLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tvSixOccupation;
      ControlTextView tvSixOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvSixOccupation == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups, so a root of another view class fails
      // with ClassCastException rather than the missing-view message.
      return new PersonalSixBinding((LinearLayout) rootView, llJoined, llLocalTime, tvJoinedTime,
          tvLocalTime, tvSixOccupation);
    }
    // Reached only by a break from the block above, so id always names a lookup that actually
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
