/*
 * Binds the fragment_loginpreview layout, a RelativeLayout root holding register and sign-in
 * texts, a menu container, a Space and an included pager section. bind looks up each id in order
 * and stops at the first absent one with a NullPointerException naming it. The included section is
 * itself bound by handing its view to LayoutPagerGetStartedBinding.bind. The result is a binding
 * nested inside this one, rather than a raw View.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentLoginpreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSignIn;

  /**
   * Holds a nested binding, so callers reach the included layout's views through pagerGetStarted.
   */
  @NonNull
  public final LayoutPagerGetStartedBinding pagerGetStarted;

  @NonNull
  public final RelativeLayout rlMenuStart;

  /**
   * Typed as the androidx.legacy Space, so the view with id sCenter must be that class and not
   * another Space implementation.
   */
  @NonNull
  public final Space sCenter;

  private FragmentLoginpreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRegister, @NonNull TextView btnSignIn,
      @NonNull LayoutPagerGetStartedBinding pagerGetStarted,
      @NonNull RelativeLayout rlMenuStart, @NonNull Space sCenter) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.pagerGetStarted = pagerGetStarted;
    this.rlMenuStart = rlMenuStart;
    this.sCenter = sCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout's own root; parent, when non-null, only
   * shapes its layout params.
   */
  @NonNull
  public static FragmentLoginpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loginpreview, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginpreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // The found view is kept as a plain View because it is handed whole to the nested binding
      // below rather than cast to a widget type.
      id = R.id.pagerGetStarted;
      View pagerGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (pagerGetStarted == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the rlMenuStart and sCenter lookups.
      LayoutPagerGetStartedBinding binding_pagerGetStarted =
          LayoutPagerGetStartedBinding.bind(pagerGetStarted);

      id = R.id.rlMenuStart;
      RelativeLayout rlMenuStart = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuStart == null) {
        break missingId;
      }

      id = R.id.sCenter;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw pager view, and requires the root to be a
      // RelativeLayout.
      return new FragmentLoginpreviewBinding((RelativeLayout) rootView, btnRegister, btnSignIn,
          binding_pagerGetStarted, rlMenuStart, sCenter);
    }
    // Reports the first id that was not found by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
