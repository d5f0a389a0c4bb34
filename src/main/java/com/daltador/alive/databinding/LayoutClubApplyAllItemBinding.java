/*
 * Binds a club application item whose root is a CardView and gives typed access to a
 * CircularImageView avatar, an ImageView, six ControlTextView labels and a GenderView. bind checks
 * nine children in declaration order before building, and both inflate overloads end in bind, so
 * every way into the class validates the whole layout. The layout resource must have a CardView
 * root, or the cast in bind fails.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutClubApplyAllItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ivAvatar is a CircularImageView from the shapeimageview library, not the CircleImageView type
   * used in the claim history binding. If the layout declared the other class, the assignment in
   * bind would fail with ClassCastException.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvApprove;

  @NonNull
  public final ControlTextView tvChat;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDeclined;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * viewGender is stored as found; the binding sets no state on it.
   */
  @NonNull
  public final GenderView viewGender;

  private LayoutClubApplyAllItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvApprove, @NonNull ControlTextView tvChat,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDeclined,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvNickname,
      @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvApprove = tvApprove;
    this.tvChat = tvChat;
    this.tvDateline = tvDateline;
    this.tvDeclined = tvDeclined;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubApplyAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only borrowed for layout parameters during inflation. It is added to only when
   * attachToParent is true, which then requires it to be non-null.
   */
  @NonNull
  public static LayoutClubApplyAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_club_apply_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubApplyAllItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are nine sequential checks, each overwriting id before its search. For example, with
    // tvApprove and tvId both absent, the search stops at tvApprove, the third lookup, and the
    // exception names only tvApprove.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      ControlTextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvChat;
      ControlTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDeclined;
      ControlTextView tvDeclined = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclined == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The six ControlTextView arguments share a type, so a swap among them would compile
      // silently. They must stay in the constructor's parameter order for each field to point at
      // the right view.
      return new LayoutClubApplyAllItemBinding((CardView) rootView, ivAvatar, ivCountry, tvApprove,
          tvChat, tvDateline, tvDeclined, tvId, tvNickname, viewGender);
    }
    // The exception carries the full resource name of the first missing ID, resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
