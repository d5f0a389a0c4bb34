/*
 * Gives typed access to the four child views of the recharge history row layout under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind can also take a root the
 * caller already has. bind resolves imgTxtGold, tvDateline, tvPayStatus and tvRecharge in that
 * order and stops at the first one missing. The resulting NullPointerException names that id, and
 * no instance is created.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutRechargeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvPayStatus;

  @NonNull
  public final ControlTextView tvRecharge;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private LayoutRechargeHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvPayStatus, @NonNull ControlTextView tvRecharge) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.tvDateline = tvDateline;
    this.tvPayStatus = tvPayStatus;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root for bind, while a given
    // parent still shapes its layout params. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_recharge_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so after a break it names the failed view. For example, if
    // tvDateline and tvRecharge are both absent, the error reports tvDateline because it is
    // checked first.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      ControlTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutRechargeHistoryItemBinding((LinearLayout) rootView, imgTxtGold, tvDateline,
          tvPayStatus, tvRecharge);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
