/*
 * Binds the contribution layout, a LinearLayout root that holds a header frame, a TabLayout, two
 * TextViews and a ViewPager2, to typed fields. inflate creates the tree, and bind resolves the
 * five ids beneath the root in order, throwing with the resource name of the first absent one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomUserContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomUserContributionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull TextView tvGift,
      @NonNull TextView tvWater, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvGift = tvGift;
    this.tvWater = tvWater;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attaching is
    // asked for, addView just below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_user_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; children are searched below it in the order
   * pnlHeader, tabs, tvGift, tvWater, viewpager, and the first absent one in that order is
   * reported.
   */
  @NonNull
  public static FragmentRoomUserContributionBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the LinearLayout cast fails if another kind
      // of root was passed.
      return new FragmentRoomUserContributionBinding((LinearLayout) rootView, pnlHeader, tabs,
          tvGift, tvWater, viewpager);
    }
    // Here id holds the first missing view's id, and the message gives its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
