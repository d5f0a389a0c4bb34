/*
 * Binds the mic invite info dialog layout, a LinearLayout root, to a CircularImageView and three
 * ControlTextViews. inflate loads the layout and passes its root to bind, which finds ivAvatar,
 * tvAccept, tvNickname and tvRefuse in that order and throws a NullPointerException naming the
 * first one missing. A returned binding therefore holds four non-null views.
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
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogMicInviteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvAccept;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  /**
   * Private, and bind calls it only once all four views are found.
   */
  private DialogMicInviteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvAccept,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRefuse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root, and when attachToParent is
    // true addView puts it in the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_mic_invite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicInviteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      ControlTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      // tvNickname is checked after tvAccept, so a layout missing both reports tvAccept.
      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and any other root type fails with ClassCastException.
      return new DialogMicInviteInfoBinding((LinearLayout) rootView, ivAvatar, tvAccept, tvNickname,
          tvRefuse);
    }
    // For a missing tvRefuse, reached only after the three earlier views were all found, the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
