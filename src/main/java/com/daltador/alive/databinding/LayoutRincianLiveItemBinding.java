/*
 * Turns an inflated layout_rincian_live_item tree into a holder of five typed text views plus its
 * LinearLayout root. Each inflate call ends in bind, which looks up each view by ID, stopping at
 * the first one it cannot find. Once bind returns, callers fill the texts through the public
 * fields and add getRoot to their container.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRincianLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharisma;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLiveTime;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of the five text references
   * can be null.
   */
  private LayoutRincianLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharisma, @NonNull TextView tvCumulativeCharmTitle,
      @NonNull TextView tvDateline, @NonNull TextView tvLiveStreaming,
      @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.tvCharisma = tvCharisma;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvDateline = tvDateline;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRincianLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRincianLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, even when attaching, and then added with addView. Passing
    // parent here still shapes the root's layout params. A null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_rincian_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRincianLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block checks views in the order tvCharisma, tvCumulativeCharmTitle, tvDateline,
    // tvLiveStreaming, tvLiveTime. A null result breaks out with id still set to that view's ID.
    // For example, a tree lacking both tvDateline and tvLiveTime reports only tvDateline.
    missingId: {
      id = R.id.tvCharisma;
      TextView tvCharisma = ViewBindings.findChildViewById(rootView, id);
      if (tvCharisma == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutRincianLiveItemBinding((LinearLayout) rootView, tvCharisma,
          tvCumulativeCharmTitle, tvDateline, tvLiveStreaming, tvLiveTime);
    }
    // The failing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
