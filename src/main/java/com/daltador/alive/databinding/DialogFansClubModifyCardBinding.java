/*
 * Gives typed, final references to the four named child views of the dialog_fans_club_modify_card
 * layout and to its LinearLayout root. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the EditText, ImageView, LiveFansCardLayout and TextView by id, then
 * builds the binding through the private constructor. Any missing view stops bind with a
 * NullPointerException naming that view's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class DialogFansClubModifyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private DialogFansClubModifyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull LiveFansCardLayout liveFansCardLayout,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubModifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubModifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself; the parent, when given,
    // only shapes its layout params until addView runs below.
    View root = inflater.inflate(R.layout.dialog_fans_club_modify_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubModifyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // etName is checked first, so if etName and tvSure are both missing, the message names etName
    // only.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The generic lookup result is cast to LiveFansCardLayout on assignment, so a view with this
      // id but another class throws ClassCastException here instead of taking the null path.
      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogFansClubModifyCardBinding((LinearLayout) rootView, etName, ivBack,
          liveFansCardLayout, tvSure);
    }
    // Reached only by breaking out of the block above, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
