/*
 * Maps the dialog_gift_notification layout onto typed fields: four CheckBoxes, two ImageViews and
 * four LinearLayout rows under a LinearLayout root. The inflate overloads produce the view tree
 * and pass the root to bind, which fetches all ten views by id in field order and constructs the
 * holder only when each lookup succeeds. A missing view aborts with a NullPointerException naming
 * it, so all fields of a returned instance are non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGiftNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four CheckBoxes share suffixes with the four LinearLayout rows below (LuckAnim,
   * LuxurySound, PrizeSound, PrizeVibration); the binding stores both but sets no listeners or
   * checked states, so it holds no preference values itself.
   */
  @NonNull
  public final CheckBox cbLuckAnim;

  @NonNull
  public final CheckBox cbLuxurySound;

  @NonNull
  public final CheckBox cbPrizeSound;

  @NonNull
  public final CheckBox cbPrizeVibration;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout viewLuckAnim;

  @NonNull
  public final LinearLayout viewLuxurySound;

  @NonNull
  public final LinearLayout viewPrizeSound;

  @NonNull
  public final LinearLayout viewPrizeVibration;

  private DialogGiftNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLuckAnim, @NonNull CheckBox cbLuxurySound,
      @NonNull CheckBox cbPrizeSound, @NonNull CheckBox cbPrizeVibration,
      @NonNull ImageView ivBack, @NonNull ImageView ivTip, @NonNull LinearLayout viewLuckAnim,
      @NonNull LinearLayout viewLuxurySound, @NonNull LinearLayout viewPrizeSound,
      @NonNull LinearLayout viewPrizeVibration) {
    this.rootView = rootView;
    this.cbLuckAnim = cbLuckAnim;
    this.cbLuxurySound = cbLuxurySound;
    this.cbPrizeSound = cbPrizeSound;
    this.cbPrizeVibration = cbPrizeVibration;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.viewLuckAnim = viewLuckAnim;
    this.viewLuxurySound = viewLuxurySound;
    this.viewPrizeSound = viewPrizeSound;
    this.viewPrizeVibration = viewPrizeVibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout root that bind expects; the
    // manual addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and id keeps that view's id; with cbPrizeSound and ivTip both
    // absent, the checks stop at cbPrizeSound, ivTip is never searched and only cbPrizeSound is
    // named.
    missingId: {
      id = R.id.cbLuckAnim;
      CheckBox cbLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (cbLuckAnim == null) {
        break missingId;
      }

      id = R.id.cbLuxurySound;
      CheckBox cbLuxurySound = ViewBindings.findChildViewById(rootView, id);
      if (cbLuxurySound == null) {
        break missingId;
      }

      id = R.id.cbPrizeSound;
      CheckBox cbPrizeSound = ViewBindings.findChildViewById(rootView, id);
      if (cbPrizeSound == null) {
        break missingId;
      }

      id = R.id.cbPrizeVibration;
      CheckBox cbPrizeVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbPrizeVibration == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.viewLuckAnim;
      LinearLayout viewLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckAnim == null) {
        break missingId;
      }

      id = R.id.viewLuxurySound;
      LinearLayout viewLuxurySound = ViewBindings.findChildViewById(rootView, id);
      if (viewLuxurySound == null) {
        break missingId;
      }

      id = R.id.viewPrizeSound;
      LinearLayout viewPrizeSound = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeSound == null) {
        break missingId;
      }

      id = R.id.viewPrizeVibration;
      LinearLayout viewPrizeVibration = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeVibration == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after every lookup has passed.
      return new DialogGiftNotificationBinding((LinearLayout) rootView, cbLuckAnim, cbLuxurySound,
          cbPrizeSound, cbPrizeVibration, ivBack, ivTip, viewLuckAnim, viewLuxurySound,
          viewPrizeSound, viewPrizeVibration);
    }
    // Converts the recorded id into its resource name for the message; reached only through one of
    // the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
