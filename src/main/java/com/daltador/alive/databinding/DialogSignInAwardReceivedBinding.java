/*
 * Inflates the dialog_sign_in_award_received layout, whose root is a LinearLayout, and holds typed
 * references to seven children: two images at the top, three ControlTextViews, a close image and a
 * content frame. inflate builds the tree and passes the root to bind. bind checks the children in
 * a fixed order and returns the holder only when all seven exist; otherwise it throws, naming the
 * first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSignInAwardReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBeanLabel;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ControlTextView tvBeans;

  @NonNull
  public final ControlTextView tvDaily;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * The parameter order must match bind's call. tvBeans, tvDaily and tvExpire share a type, and so
   * do ivBeanLabel, ivTopBg and viewClose, so swapping any of them compiles but misassigns views.
   */
  private DialogSignInAwardReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBeanLabel, @NonNull ImageView ivTopBg, @NonNull ControlTextView tvBeans,
      @NonNull ControlTextView tvDaily, @NonNull ControlTextView tvExpire,
      @NonNull ImageView viewClose, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.ivBeanLabel = ivBeanLabel;
    this.ivTopBg = ivTopBg;
    this.tvBeans = tvBeans;
    this.tvDaily = tvDaily;
    this.tvExpire = tvExpire;
    this.viewClose = viewClose;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only takes layout params from parent. addView
    // below performs the attach on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_award_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInAwardReceivedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be named in the error.
    int id;
    // The order is ivBeanLabel, ivTopBg, tvBeans, tvDaily, tvExpire, viewClose, viewContent. For
    // example, with tvBeans and viewContent both missing, the error names tvBeans and viewContent
    // is never looked up.
    missingId: {
      id = R.id.ivBeanLabel;
      ImageView ivBeanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBeanLabel == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvBeans;
      ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvBeans == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      ControlTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewContent;
      // Declared as a FrameLayout, so a view with this id of another type fails at this assignment
      // rather than at the null check.
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new DialogSignInAwardReceivedBinding((LinearLayout) rootView, ivBeanLabel, ivTopBg,
          tvBeans, tvDaily, tvExpire, viewClose, viewContent);
    }
    // The message comes from the resource name of the one id that failed, not from a list of every
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
