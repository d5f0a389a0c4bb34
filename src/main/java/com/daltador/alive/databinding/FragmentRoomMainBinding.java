/*
 * Binds the fragment_room_main layout to typed fields: two image views, a header panel, tabs, a
 * pager and the reload panel's nested binding. inflate builds the tree and hands its root to bind.
 * bind looks up each child in a fixed order and either returns a fully populated binding or throws
 * for the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomMainBinding implements ViewBinding {
  /**
   * getRoot exposes this view. bind requires it to be a LinearLayout because of the cast when the
   * binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull ImageView ivSearch, @NonNull LinearLayout pnlHeader, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, the inflated root itself comes back and is attached below
    // only on request. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_room_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits either by returning a binding or by breaking with id set to the view that
    // was absent.
    missingId: {
      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The reload panel is found as a plain View and then wrapped, so callers use its nested
      // binding instead of the raw view.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentRoomMainBinding((LinearLayout) rootView, ivRank, ivSearch, pnlHeader, tabs,
          binding_viewReload, viewpager);
    }
    // Runs only after a break, so id is always assigned here, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
