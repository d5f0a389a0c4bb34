/*
 * Inflates the dialog_sign_in_award layout, with a LinearLayout root, and holds typed references
 * to its six children: a top image, a recycler view, two ControlTextViews, a Button and a close
 * image. The inflate overloads create the tree and call bind. bind finds each child by id inside
 * the root and builds the holder, or throws with the resource name of the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSignInAwardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the same type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvDaily;

  @NonNull
  public final ControlTextView tvDailyTip;

  /**
   * Declared as a Button, unlike the text views here, so the view with id viewCheckIn must be a
   * Button in the layout.
   */
  @NonNull
  public final Button viewCheckIn;

  @NonNull
  public final ImageView viewClose;

  /**
   * The argument order here must match the call in bind. The two ControlTextView parameters,
   * tvDaily and tvDailyTip, could be swapped without a compile error.
   */
  private DialogSignInAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvDaily,
      @NonNull ControlTextView tvDailyTip, @NonNull Button viewCheckIn, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.tvDaily = tvDaily;
    this.tvDailyTip = tvDailyTip;
    this.viewCheckIn = viewCheckIn;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_sign_in_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInAwardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Lookups run in field order: ivTopBg, recyclerView, tvDaily, tvDailyTip, viewCheckIn,
    // viewClose. For example, if only viewClose is missing, five views are found first and the
    // error names viewClose.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      ControlTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvDailyTip;
      ControlTextView tvDailyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTip == null) {
        break missingId;
      }

      id = R.id.viewCheckIn;
      Button viewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckIn == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All six children were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogSignInAwardBinding((LinearLayout) rootView, ivTopBg, recyclerView, tvDaily,
          tvDailyTip, viewCheckIn, viewClose);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
