/*
 * Binds the nine children of the fragment_personal_setting_verify layout to typed final fields on
 * a LinearLayout root. Either inflate overload builds the tree from the layout resource and passes
 * its root to bind. Bind looks up each id in field order beneath that root and calls the private
 * constructor only when all nine are present; otherwise it throws, naming the first missing id. An
 * instance's references stay fixed, and getRoot hands back the root for the caller to display.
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
import com.daltador.alive.ui.personal_center.view.VerifyItem;

public final class FragmentPersonalSettingVerifyBinding implements ViewBinding {
  /**
   * The root that bind was given. It is distinct from the two LinearLayout children llFont and
   * llHoldingId, which are found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHoldingId;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llHoldingId;

  @NonNull
  public final ControlTextView tvPrefix;

  /**
   * The VerifyItem fields get their class from the lookup's generic result, so a view with a
   * matching id but another class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final VerifyItem viID;

  @NonNull
  public final VerifyItem viName;

  @NonNull
  public final VerifyItem viNationality;

  private FragmentPersonalSettingVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFront, @NonNull ImageView ivHoldingId,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llHoldingId,
      @NonNull ControlTextView tvPrefix, @NonNull VerifyItem viID, @NonNull VerifyItem viName,
      @NonNull VerifyItem viNationality) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivHoldingId = ivHoldingId;
    this.llFont = llFont;
    this.llHoldingId = llHoldingId;
    this.tvPrefix = tvPrefix;
    this.viID = viID;
    this.viName = viName;
    this.viNationality = viNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean nothing is attached and no parent layout params apply; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and is reported.
    int id;
    // Example: if ivBack, ivFront and ivHoldingId are found but llFont is not, the break leaves id
    // at R.id.llFont and the exception message names that resource.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivHoldingId;
      ImageView ivHoldingId = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldingId == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llHoldingId;
      LinearLayout llHoldingId = ViewBindings.findChildViewById(rootView, id);
      if (llHoldingId == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      ControlTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.viID;
      VerifyItem viID = ViewBindings.findChildViewById(rootView, id);
      if (viID == null) {
        break missingId;
      }

      id = R.id.viName;
      VerifyItem viName = ViewBindings.findChildViewById(rootView, id);
      if (viName == null) {
        break missingId;
      }

      id = R.id.viNationality;
      VerifyItem viNationality = ViewBindings.findChildViewById(rootView, id);
      if (viNationality == null) {
        break missingId;
      }

      return new FragmentPersonalSettingVerifyBinding((LinearLayout) rootView, ivBack, ivFront,
          ivHoldingId, llFont, llHoldingId, tvPrefix, viID, viName, viNationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
