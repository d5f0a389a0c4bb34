/*
 * Binds the activity_ins_upload layout's LinearLayout root and ten required children, including an
 * EditText and a CircleImageView, into final fields. Both inflate methods end in bind. bind looks
 * up btnIns through viewUser in a fixed order and passes them to the private constructor only when
 * every lookup returns a view. If any lookup fails, bind stops at that view and throws a
 * NullPointerException with its resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the view class declared in the layout, or be a supertype of it.
   * The result of findChildViewById is assigned straight to that type, and a mismatch throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView btnIns;

  @NonNull
  public final EditText editTextInsUrl;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPostingIns;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private ActivityInsUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnIns,
      @NonNull EditText editTextInsUrl, @NonNull CircleImageView ivAvatar,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvPostingIns,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.btnIns = btnIns;
    this.editTextInsUrl = editTextInsUrl;
    this.ivAvatar = ivAvatar;
    this.pnlHeader = pnlHeader;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvPostingIns = tvPostingIns;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater. When it is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ins_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsUploadBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup being attempted, so the code after the block knows which view
    // failed. If tvId and tvTitle are both absent, the fifth lookup breaks first, and only
    // R.id.tvId is reported.
    missingId: {
      id = R.id.btnIns;
      TextView btnIns = ViewBindings.findChildViewById(rootView, id);
      if (btnIns == null) {
        break missingId;
      }

      id = R.id.editTextInsUrl;
      EditText editTextInsUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsUrl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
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

      id = R.id.tvPostingIns;
      ControlTextView tvPostingIns = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingIns == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast requires a LinearLayout root.
      return new ActivityInsUploadBinding((LinearLayout) rootView, btnIns, editTextInsUrl, ivAvatar,
          pnlHeader, tvId, tvNickname, tvPostingIns, tvTitle, viewBack, viewUser);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
