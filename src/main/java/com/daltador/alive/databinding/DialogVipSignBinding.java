/*
 * Wraps dialog_vip_sign, whose root LinearLayout holds a close image, a progress bar, one
 * ControlTextView and four TextViews. inflate builds the tree and passes it to bind. bind looks up
 * the seven ids in a fixed order and constructs the binding only when every one is present. The
 * first id that is not found stops the lookup and is thrown as a NullPointerException carrying its
 * resource name. Each field is final and refers to the view that bind found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVipSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentVip;

  @NonNull
  public final ControlTextView tvExpDetail;

  @NonNull
  public final TextView tvNextVip;

  /**
   * Reached only from bind, after all seven lookups have succeeded.
   */
  private DialogVipSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar progress, @NonNull TextView tvCheckIn, @NonNull TextView tvCount,
      @NonNull TextView tvCurrentVip, @NonNull ControlTextView tvExpDetail,
      @NonNull TextView tvNextVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvCheckIn = tvCheckIn;
    this.tvCount = tvCount;
    this.tvCurrentVip = tvCurrentVip;
    this.tvExpDetail = tvExpDetail;
    this.tvNextVip = tvNextVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets matching layout params; attaching is left to the explicit
    // step that follows.
    View root = inflater.inflate(R.layout.dialog_vip_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup jumps out of this block past the return. Because id is reassigned before
    // each lookup, it always holds the view that failed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentVip;
      TextView tvCurrentVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVip == null) {
        break missingId;
      }

      id = R.id.tvExpDetail;
      // The lookup result is cast to ControlTextView on assignment, so a view with this id of
      // another type fails with ClassCastException rather than reaching the null check.
      ControlTextView tvExpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDetail == null) {
        break missingId;
      }

      id = R.id.tvNextVip;
      TextView tvNextVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextVip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new DialogVipSignBinding((LinearLayout) rootView, ivClose, progress, tvCheckIn,
          tvCount, tvCurrentVip, tvExpDetail, tvNextVip);
    }
    // Reached only after a break. For example, if the first five views are found but tvExpDetail
    // is not, id is R.id.tvExpDetail and the message ends with id/tvExpDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
