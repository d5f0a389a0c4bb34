/*
 * Binds layout_live_gift_title, a RelativeLayout root holding two required text views, tabBadge
 * and tabTitle. bind looks them up in that order and throws a NullPointerException naming the
 * first missing id, and inflate builds the view tree and routes it through bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLiveGiftTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabBadge;

  @NonNull
  public final TextView tabTitle;

  private LayoutLiveGiftTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabBadge, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabTitle = tabTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_live_gift_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftTitleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and lands on the error path with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.tabBadge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type and throws ClassCastException
      // for any other type.
      return new LayoutLiveGiftTitleBinding((RelativeLayout) rootView, tabBadge, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
