/*
 * Binds the layout_live_lucky_bag layout, a FrameLayout root with ivLuckyBag, tv_red_point and
 * tv_timer. Both inflate overloads end in bind, which either returns a binding with all three
 * fields set or throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveLuckyBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTimer;

  private LayoutLiveLuckyBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLuckyBag,
      @NonNull TextView tvRedPoint, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvRedPoint = tvRedPoint;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so with ivLuckyBag present and tv_red_point absent, the break
    // leaves id at R.id.tv_red_point and tv_timer is not searched.
    missingId: {
      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all three lookups have succeeded.
      return new LayoutLiveLuckyBagBinding((FrameLayout) rootView, ivLuckyBag, tvRedPoint, tvTimer);
    }
    // id still holds the failed lookup's value here, because no later assignment runs after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
