/*
 * Binds the layout R.layout.fragment_password_forget, whose root is a LinearLayout, to twelve
 * child views: three EditTexts, three ImageViews, three TextViews, a ControlTextView, a
 * FrameLayout header and an AppBarLayout. inflate builds the layout and passes its root to bind.
 * bind looks up the twelve children one by one in declaration order, keeping the current id. The
 * first lookup that returns null stops the search and throws an exception naming that id. Only
 * when every lookup succeeds does the private constructor receive the views, so each public field
 * is non-null.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordSure;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordSure;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * tvAction is a plain TextView here while tvTitle is a ControlTextView. Each element in the
   * layout must be of the declared type or a subtype, because assigning the result of
   * findChildViewById to a typed local throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * already checked for null.
   */
  private FragmentPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCode, @NonNull EditText editPassword,
      @NonNull EditText editPasswordSure, @NonNull ImageView ivPassword,
      @NonNull ImageView ivPasswordSure, @NonNull FrameLayout pnlHeader,
      @NonNull TextView tvAction, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPasswordSure = editPasswordSure;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so inflate
    // returns the layout root for bind; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordForgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup leaves this labeled block through break with id still set. The block
    // itself can only end in the return at its bottom, so control reaches the throw below only on
    // a missing view.
    missingId: {
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordSure;
      EditText editPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordSure == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordSure;
      ImageView ivPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSure == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPasswordForgetBinding((LinearLayout) rootView, editCode, editPassword,
          editPasswordSure, ivPassword, ivPasswordSure, pnlHeader, tvAction, tvGetCode, tvPhone,
          tvTitle, viewAppBar, viewBack);
    }
    // For example, if the first eight views exist but tvGetCode does not, id is R.id.tvGetCode
    // here. The message then names it, and tvPhone, tvTitle, viewAppBar and viewBack are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
