/*
 * Keeps typed references to the views of the layout_vip_subscription_item layout under a
 * LinearLayout root: a checkbox, seven text views and a detail LinearLayout. inflate builds the
 * tree and passes it to bind. bind looks up all nine children by id in a fixed order, and any
 * missing one makes it throw naming that id. Unlike some sibling layouts, viewDetail is a real
 * child found by id rather than the root itself.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVipSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrizeVibration;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvExpand;

  @NonNull
  public final ControlTextView tvNextDateline;

  @NonNull
  public final ControlTextView tvNextPrice;

  @NonNull
  public final ControlTextView tvPayStatus;

  @NonNull
  public final ControlTextView tvPayWhere;

  @NonNull
  public final ControlTextView tvPrice;

  @NonNull
  public final LinearLayout viewDetail;

  private LayoutVipSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrizeVibration, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvExpand, @NonNull ControlTextView tvNextDateline,
      @NonNull ControlTextView tvNextPrice, @NonNull ControlTextView tvPayStatus,
      @NonNull ControlTextView tvPayWhere, @NonNull ControlTextView tvPrice,
      @NonNull LinearLayout viewDetail) {
    this.rootView = rootView;
    this.cbPrizeVibration = cbPrizeVibration;
    this.tvDateline = tvDateline;
    this.tvExpand = tvExpand;
    this.tvNextDateline = tvNextDateline;
    this.tvNextPrice = tvNextPrice;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWhere = tvPayWhere;
    this.tvPrice = tvPrice;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does it only when asked, so with attachToParent
    // true a non-null parent is required.
    View root = inflater.inflate(R.layout.layout_vip_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipSubscriptionItemBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: checkbox, the seven text views, then viewDetail. If several
      // views are missing, only the earliest in this order is reported.
      id = R.id.cbPrizeVibration;
      CheckBox cbPrizeVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbPrizeVibration == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ControlTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvNextDateline;
      ControlTextView tvNextDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDateline == null) {
        break missingId;
      }

      id = R.id.tvNextPrice;
      ControlTextView tvNextPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrice == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      ControlTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvPayWhere;
      ControlTextView tvPayWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWhere == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Found by id like the others, not taken from the root.
      id = R.id.viewDetail;
      LinearLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout makes this
      // cast throw.
      return new LayoutVipSubscriptionItemBinding((LinearLayout) rootView, cbPrizeVibration,
          tvDateline, tvExpand, tvNextDateline, tvNextPrice, tvPayStatus, tvPayWhere, tvPrice,
          viewDetail);
    }
    // Reached by break only; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
