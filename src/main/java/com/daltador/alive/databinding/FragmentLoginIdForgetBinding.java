/*
 * Binds the fragment_login_id_forget layout, whose root and two of whose children are
 * LinearLayouts, to typed fields. inflate creates the tree and hands it to bind. bind checks six
 * child ids in order and stops at the first one missing, throwing with that id's resource name.
 * Only when all are found does it cast the root and call the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginIdForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewContactUs;

  @NonNull
  public final LinearLayout viewVerifyEmail;

  /**
   * Reached only from bind, so each argument has already been found under the root.
   */
  private FragmentLoginIdForgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewContactUs, @NonNull LinearLayout viewVerifyEmail) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
    this.viewContactUs = viewContactUs;
    this.viewVerifyEmail = viewVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the check below adds the root to parent only on
    // request, so a null parent must come with false.
    View root = inflater.inflate(R.layout.fragment_login_id_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdForgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id changes before each lookup, so a break leaves it naming the failed view. If pnlHeader and
    // tvTitle are found but viewAppBar is not, the message names viewAppBar.
    missingId: {
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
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

      id = R.id.viewContactUs;
      LinearLayout viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.viewVerifyEmail;
      LinearLayout viewVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyEmail == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout and throws ClassCastException for
      // any other type.
      return new FragmentLoginIdForgetBinding((LinearLayout) rootView, pnlHeader, tvTitle,
          viewAppBar, viewBack, viewContactUs, viewVerifyEmail);
    }
    // Turns the saved id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
