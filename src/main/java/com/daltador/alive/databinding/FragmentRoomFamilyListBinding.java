/*
 * Binds the room family list layout, a LinearLayout with a TabLayout, a ViewPager2 and an included
 * view that is wrapped in its own LayoutListFailBinding. inflate forwards to bind, which finds the
 * three children in order and builds the binding only when all of them exist. If one is missing,
 * bind throws NullPointerException with that id's name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the binding made from the view with id viewReload, not the view itself, so the included
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomFamilyListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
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
  public static FragmentRoomFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below just when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFamilyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      // This is looked up as a plain View because it is the root of an included layout. The null
      // check covers only that root; its inner views are left to LayoutListFailBinding.bind on the
      // next line.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentRoomFamilyListBinding((LinearLayout) rootView, tabs, binding_viewReload,
          viewpager);
    }
    // id holds whichever of tabs, viewReload or viewpager was searched last, so the message names
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
