/*
 * Binds the user center info layout, whose root is a LinearLayout, to typed fields for its text
 * views and its grouped LinearLayout rows. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up each of the fourteen ids beneath the root in field order
 * and either constructs the binding or throws, naming the first absent id. The fields are final
 * and set only in the private constructor, so a binding always refers to the tree it was created
 * from.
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

public final class FragmentRoomUserCenterInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvAwesomePoint;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsWater;

  @NonNull
  public final ControlTextView tvCoinsEarnings;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvMicDuration;

  @NonNull
  public final ControlTextView tvNewUser;

  @NonNull
  public final ControlTextView tvRoomData;

  @NonNull
  public final ControlTextView tvUserEarnings;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewDetail1;

  @NonNull
  public final LinearLayout viewDetail2;

  @NonNull
  public final LinearLayout viewDetail3;

  @NonNull
  public final LinearLayout viewDetail4;

  /**
   * Called only from bind, once all fourteen lookups are non-null.
   */
  private FragmentRoomUserCenterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAwesomePoint, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCharmsWater, @NonNull ControlTextView tvCoinsEarnings,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvMicDuration,
      @NonNull ControlTextView tvNewUser, @NonNull ControlTextView tvRoomData,
      @NonNull ControlTextView tvUserEarnings, @NonNull LinearLayout viewDateline,
      @NonNull LinearLayout viewDetail1, @NonNull LinearLayout viewDetail2,
      @NonNull LinearLayout viewDetail3, @NonNull LinearLayout viewDetail4) {
    this.rootView = rootView;
    this.tvAwesomePoint = tvAwesomePoint;
    this.tvCharms = tvCharms;
    this.tvCharmsWater = tvCharmsWater;
    this.tvCoinsEarnings = tvCoinsEarnings;
    this.tvDateline = tvDateline;
    this.tvMicDuration = tvMicDuration;
    this.tvNewUser = tvNewUser;
    this.tvRoomData = tvRoomData;
    this.tvUserEarnings = tvUserEarnings;
    this.viewDateline = viewDateline;
    this.viewDetail1 = viewDetail1;
    this.viewDetail2 = viewDetail2;
    this.viewDetail3 = viewDetail3;
    this.viewDetail4 = viewDetail4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root, not the parent; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_room_user_center_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of fragment_room_user_center_info, since the result
   * casts it.
   */
  @NonNull
  public static FragmentRoomUserCenterInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Checked in field order; if both tvCharms and viewDetail4 are absent, the error names
      // tvCharms.
      id = R.id.tvAwesomePoint;
      // Only descendants of rootView are searched; a view under this id that is not a
      // ControlTextView raises ClassCastException rather than the missing-view error.
      ControlTextView tvAwesomePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesomePoint == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsWater;
      ControlTextView tvCharmsWater = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsWater == null) {
        break missingId;
      }

      id = R.id.tvCoinsEarnings;
      ControlTextView tvCoinsEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsEarnings == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvMicDuration;
      ControlTextView tvMicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMicDuration == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      ControlTextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.tvRoomData;
      ControlTextView tvRoomData = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomData == null) {
        break missingId;
      }

      id = R.id.tvUserEarnings;
      ControlTextView tvUserEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEarnings == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewDetail1;
      LinearLayout viewDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail1 == null) {
        break missingId;
      }

      id = R.id.viewDetail2;
      LinearLayout viewDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail2 == null) {
        break missingId;
      }

      id = R.id.viewDetail3;
      LinearLayout viewDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail3 == null) {
        break missingId;
      }

      // Final lookup; getting past it means every required view was found.
      id = R.id.viewDetail4;
      LinearLayout viewDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail4 == null) {
        break missingId;
      }

      // The LinearLayout cast raises ClassCastException if a different root was passed, even
      // though every child lookup succeeded.
      return new FragmentRoomUserCenterInfoBinding((LinearLayout) rootView, tvAwesomePoint,
          tvCharms, tvCharmsWater, tvCoinsEarnings, tvDateline, tvMicDuration, tvNewUser,
          tvRoomData, tvUserEarnings, viewDateline, viewDetail1, viewDetail2, viewDetail3,
          viewDetail4);
    }
    // The message gives the id's full resource name, for example one ending in id/tvCharms.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
