/*
 * Wraps dialog_send_fans_club_gift_tips, exposing its root LinearLayout, an ImageView ivClose and
 * two TextViews, tvInfo and tvJoin. Either inflate overload builds the tree and calls bind. bind
 * looks up the three children in that order and either returns an instance or throws a
 * NullPointerException naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogSendFansClubGiftTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvInfo and tvJoin are plain TextView, so the lookups accept any TextView subclass under these
   * ids.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJoin;

  private DialogSendFansClubGiftTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvInfo, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFansClubGiftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFansClubGiftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled below so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_send_fans_club_gift_tips, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFansClubGiftTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Example: if ivClose is absent, bind stops at the first lookup with id equal to R.id.ivClose,
    // so the message names ivClose even if tvInfo and tvJoin are missing too.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after all three views were found.
      return new DialogSendFansClubGiftTipsBinding((LinearLayout) rootView, ivClose, tvInfo, tvJoin);
    }
    // getResourceName turns the failing id into its package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
