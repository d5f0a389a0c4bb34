/*
 * Binds the fragment_login_setting layout, a LinearLayout root with eight required children: two
 * EditTexts, a password image, a header frame, an action text, a ControlTextView title, an app bar
 * and a back image. The inflate overloads create the tree without attaching it, attach it by hand
 * if asked, and then call bind. bind finds each child by id and returns a populated instance. If a
 * child is absent it stops and throws a NullPointerException carrying that id's resource name.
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

public final class FragmentLoginSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editNickname and editPassword share the EditText type, so nothing but their ids keeps them
   * apart in bind and in the constructor.
   */
  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  /**
   * Uses the app's ControlTextView type; the view with id tvTitle must be of that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentLoginSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNickname, @NonNull EditText editPassword,
      @NonNull ImageView ivPassword, @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.ivPassword = ivPassword;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container contributes layout params and nothing is attached.
   */
  @NonNull
  public static FragmentLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root rather than the parent. Attachment is
    // done separately below, only when requested.
    View root = inflater.inflate(R.layout.fragment_login_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, since addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids starting with editNickname, keeping the current id in id so that a break
   * reports the first one missing. Example: if only tvTitle is absent, the first five lookups
   * succeed and the break leaves id as R.id.tvTitle.
   */
  @NonNull
  public static FragmentLoginSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editNickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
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

      // The argument order must match the constructor, where editNickname precedes editPassword;
      // the root must be a LinearLayout for the cast to hold.
      return new FragmentLoginSettingBinding((LinearLayout) rootView, editNickname, editPassword,
          ivPassword, pnlHeader, tvAction, tvTitle, viewAppBar, viewBack);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
