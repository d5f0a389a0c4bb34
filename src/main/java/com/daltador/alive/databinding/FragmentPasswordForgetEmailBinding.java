/*
 * Binds the layout R.layout.fragment_password_forget_email, whose root is a LinearLayout, to ten
 * child views: two EditTexts, three ImageViews, two TextViews, a ControlTextView, a FrameLayout
 * header and an AppBarLayout. inflate builds the layout and hands the root to bind, or bind is
 * called on a view that already exists. bind searches for the children by id in declaration order
 * and throws on the first one missing, naming its resource. Only a full set of ten views reaches
 * the private constructor, so every field of a returned instance is non-null.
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

public final class FragmentPasswordForgetEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * The constructor is private, so bind is the only way in and every argument has already passed a
   * null check there.
   */
  private FragmentPasswordForgetEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull EditText editPasswordSure,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordSure,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvEmail,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.editPasswordSure = editPasswordSure;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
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
  public static FragmentPasswordForgetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordForgetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false as the attach flag lets the root take parent's layout params
    // while the returned view stays the layout root. The manual addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_forget_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordForgetEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failing lookup breaks out of this block with id still pointing at the view not found. A
    // successful pass returns from inside the block, so only failures reach the code after it.
    missingId: {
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
      // The declared local types must match the layout, because the generic findChildViewById
      // result is cast on assignment. A tvAction that is not a TextView, or a tvTitle that is not
      // a ControlTextView, throws ClassCastException.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // A layout root of any type other than LinearLayout makes this cast throw
      // ClassCastException.
      return new FragmentPasswordForgetEmailBinding((LinearLayout) rootView, editPassword,
          editPasswordSure, ivPassword, ivPasswordSure, pnlHeader, tvAction, tvEmail, tvTitle,
          viewAppBar, viewBack);
    }
    // If, say, only viewAppBar is absent, the nine lookups before it succeed, id is
    // R.id.viewAppBar here and viewBack is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
