/*
 * Gives typed access to the four text views of the layout_rincian_item_head layout. inflate builds
 * the tree and passes its root to bind. bind checks that each text view exists below the root,
 * then stores them in one holder along with the FrameLayout root. The pairs of value and title
 * texts are reached through the public fields, and the whole tree through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRincianItemHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCumulativeCharm;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvValidDurasi;

  @NonNull
  public final TextView tvValidDurasiTitle;

  /**
   * Private, so an instance exists only once bind has found all four views.
   */
  private LayoutRincianItemHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCumulativeCharm, @NonNull TextView tvCumulativeCharmTitle,
      @NonNull TextView tvValidDurasi, @NonNull TextView tvValidDurasiTitle) {
    this.rootView = rootView;
    this.tvCumulativeCharm = tvCumulativeCharm;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvValidDurasi = tvValidDurasi;
    this.tvValidDurasiTitle = tvValidDurasiTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRincianItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRincianItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens in the next step by hand. This
    // means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rincian_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRincianItemHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup. The first one that returns null breaks out, and id
    // still names that view. For example, if only tvValidDurasi is absent, the first two checks
    // pass and the error reports tvValidDurasi.
    missingId: {
      id = R.id.tvCumulativeCharm;
      TextView tvCumulativeCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharm == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvValidDurasi;
      TextView tvValidDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurasi == null) {
        break missingId;
      }

      id = R.id.tvValidDurasiTitle;
      TextView tvValidDurasiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurasiTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind receives a root of another type.
      return new LayoutRincianItemHeadBinding((FrameLayout) rootView, tvCumulativeCharm,
          tvCumulativeCharmTitle, tvValidDurasi, tvValidDurasiTitle);
    }
    // The error path is reached only through a break, so id always holds the ID that failed the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
