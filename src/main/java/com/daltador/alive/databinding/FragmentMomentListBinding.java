/*
 * Binds the fragment_moment_list layout: a ConstraintLayout root holding a button, a header
 * LinearLayout, a TabLayout, a ViewPager2 and an included reload view. bind finds each child by
 * id, wraps the included view in its own LayoutListFailBinding, and passes everything to the
 * private constructor. inflate always funnels into bind. The nested binding is exposed as a field,
 * so callers reach the reload view's children through viewReload rather than through this class.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateMoment;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a binding rather than a View; its root is the view found under R.id.viewReload.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMomentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateMoment, @NonNull LinearLayout pnlHeader, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCreateMoment = btnCreateMoment;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCreateMoment;
      Button btnCreateMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoment == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      // The included layout is looked up as a plain View because only its root id is known here.
      // Its inner views are resolved by LayoutListFailBinding.bind.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The nested bind runs before viewpager is checked. Any exception it raises therefore
      // surfaces first, even when viewpager is also missing.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentMomentListBinding((ConstraintLayout) rootView, btnCreateMoment, pnlHeader,
          tabs, binding_viewReload, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
