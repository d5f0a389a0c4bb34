/*
 * Binds the layout R.layout.fragment_party_center, whose root is a ConstraintLayout, to a button,
 * a title-bar FrameLayout, a TabLayout, a ViewPager2 and a nested binding for an included view.
 * inflate builds the layout and passes its root to bind. bind looks up the children by id in a
 * fixed order and wraps the included view in LayoutListFailBinding. It constructs the instance
 * only once all five lookups succeed; otherwise it throws, naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPartyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterAudio;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the binding made from the view with id viewReload rather than that view itself.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentPartyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterAudio, @NonNull FrameLayout flTitleBar, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnEnterAudio = btnEnterAudio;
    this.flTitleBar = flTitleBar;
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
  public static FragmentPartyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the layout root for
    // bind and still applies the parent's layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_party_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnEnterAudio;
      Button btnEnterAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterAudio == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The included view must be found before it is wrapped. This wrapping happens before the
      // viewpager lookup, so it has already run even when viewpager then turns out to be missing.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentPartyCenterBinding((ConstraintLayout) rootView, btnEnterAudio, flTitleBar,
          tabs, binding_viewReload, viewpager);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; lookups after
    // it were never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
